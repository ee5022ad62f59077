/*
 * Describes the image step. The model uploads multipart files with type and path text parts,
 * returning a list of UploadFileResultBean, and separately saves a SaveImageRequestBean. The view
 * receives a SaveImageRequestBean plus loading callbacks.
 */
package net.pelvorio.app.openaccount.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.SaveImageRequestBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface SaveImageContract {
    interface SaveImageView extends BaseView {
        void showSaveImageResult(SaveImageRequestBean result);

        void showLoading();

        void hideLoading();
    }

    interface SaveImageModel {
        /**
         * The varargs file parameter lets one call carry any number of file parts after the two
         * text parts.
         */
        Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody typeStr, RequestBody picPathStr, MultipartBody.Part... file);

        Observable<BaseBean> saveImage(SaveImageRequestBean mSaveImageRequestBean);
    }
}
