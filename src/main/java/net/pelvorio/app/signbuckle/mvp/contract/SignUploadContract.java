/*
 * Declares a view that shows upload results and a loading state, and an API that uploads multipart
 * files and then submits the sign record. Both calls return RxJava Observables.
 */
package net.pelvorio.app.signbuckle.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface SignUploadContract {
    interface SignUploadView extends BaseView {
        void showUploadResult(List<UploadFileResultBean> datas);
        void showLoading();
        void hideLoading();
    }

    interface SignUploadApi {
        Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(
                RequestBody key,
                RequestBody policy,
                MultipartBody.Part... parts);

        /**
         * Pairs a long contractId with two String URLs in the declared order; the result is a raw
         * BaseBean with an untyped payload.
         */
        Observable<BaseBean> submitSign(long contractId, String imageUrl, String sceneUrl);
    }
}
