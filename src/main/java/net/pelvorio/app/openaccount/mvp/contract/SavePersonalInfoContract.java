/*
 * Declares the personal-info step. The model has three calls: it saves a
 * SavePersonalInfoRequestBean, fetches an OpenAccountEchoBean, and uploads multipart files with
 * type and path text parts. The view gets callbacks for the echo, the save result, a request bean
 * and loading.
 */
package net.pelvorio.app.openaccount.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.OpenAccountEchoBean;
import net.pelvorio.app.bean.SavePersonalInfoBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.SavePersonalInfoRequestBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface SavePersonalInfoContract {
    interface SavePersonalInfoView extends BaseView {
        void showPersonalInfoEcho(OpenAccountEchoBean result);

        void showSaveResult(SavePersonalInfoBean result);

        void showPersonalInfo(SavePersonalInfoRequestBean result);

        void showLoading();
    }

    interface SavePersonalInfoModel {
        Observable<BaseBean<SavePersonalInfoBean>> savePersonalInfo(SavePersonalInfoRequestBean bean);


        Observable<BaseBean<OpenAccountEchoBean>> fetchPersonalInfoEcho();

        /**
         * Has the same upload shape as the image contract: two text RequestBody parts followed by
         * any number of file parts, answered with a list of UploadFileResultBean.
         */
        Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody types, RequestBody picPaths, MultipartBody.Part... file);
    }
}
