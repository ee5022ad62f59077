/*
 * Declares a view that shows upload results and a loading state, and an API that uploads multipart
 * files and submits personal and bank details. Both calls return RxJava Observables of a BaseBean.
 */
package net.pelvorio.app.signbuckle.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UploadContract {
    interface UploadView extends BaseView {
        void showUploadResult(List<UploadFileResultBean> datas);
        void showLoading();
        void hideLoading();
    }

    interface UploadApi {
        Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(
                RequestBody key,
                RequestBody policy,
                MultipartBody.Part... parts);

        /**
         * Takes nine String parameters in a row, so the declared order is the only thing that
         * tells them apart. Passing start and end the wrong way round, for example, still
         * compiles.
         */
        Observable<BaseBean> submitInfo(String signName, String cardNumber,
                                        String phone, String bankCardNumber,
                                        String openingBank, String address,
                                        String start, String end, String remark);
    }
}
