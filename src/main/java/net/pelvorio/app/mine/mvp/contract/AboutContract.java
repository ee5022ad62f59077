package net.pelvorio.app.mine.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Covers logout, the photo url, file upload and version checks for the About screen.
 */
public interface AboutContract {
    interface AboutView extends BaseView{
        void showMessage(String message);
        void showVersion(VersionBean versionBean);

        /**
         * showUpdateDialog and dismissUpdateDialog are kept as a matching pair.
         */
        void showUpdateDialog();

        void dismissUpdateDialog();
    }

    interface AboutModel{
        Observable<BaseBean> logout();
        /**
         * Sends the photo url as given.
         */
        Observable<BaseBean> updatePhotoUrl(String photoUrl);
        /**
         * Varargs, so any number of file parts may be sent; type and authorization travel as
         * separate request bodies alongside them.
         */
        Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody type, RequestBody authorization, MultipartBody.Part... param);
        /**
         * The VersionBean inside the result is what showVersion receives.
         */
        Observable<BaseBean<VersionBean>> checkVersion();
    }
}
