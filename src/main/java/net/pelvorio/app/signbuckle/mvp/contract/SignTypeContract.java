/*
 * Declares the SignType view callbacks and API. Upload, save, chat-key and delete calls each
 * return an RxJava Observable of a BaseBean; showSignTypeInfo and showUploadResult take the same
 * bean types that saveSignType and uploadFiles emit.
 */
package net.pelvorio.app.signbuckle.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.SetSignTypeInfoBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface SignTypeContract {
    interface SignTypeView extends BaseView {
        void showMessage(String message);
        void showSignTypeInfo(SetSignTypeInfoBean data);
        void showUploadResult(List<UploadFileResultBean> datas);
        void showLoading();
        void hideLoading();
        void onSaved();
    }

    interface SignTypeApi {
        /**
         * parts is varargs, so a call with no parts compiles and passes an empty array; key and
         * policy are separate RequestBody values that go ahead of the parts.
         */
        Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(
                RequestBody key,
                RequestBody policy,
                MultipartBody.Part... parts);

        /**
         * contractType is a long and the other five inputs are Strings, taken in the declared
         * order, so swapping two of the Strings still compiles.
         */
        Observable<BaseBean<SetSignTypeInfoBean>> saveSignType(
                long contractType, String bank, String name,
                String scene, String image, String merchantCode);

        Observable<BaseBean<ChatKeyBean>> getChatKey();
        /**
         * Returns a raw BaseBean, so any payload is untyped.
         */
        Observable<BaseBean> deleteSignType(long contractType);
    }
}
