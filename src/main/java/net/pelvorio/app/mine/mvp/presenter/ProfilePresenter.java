/*
 * Coordinates the profile screen: ending the session, showing the app version, uploading an avatar
 * and saving a photo url. Logout and url saving set IO and main-thread scheduling explicitly and
 * turn a non-success response into an ApiException passed to the observer's onError. The version
 * and upload calls use RxSchedulers.applyIoMain instead. Nothing here links upload to url saving:
 * the upload only shows the returned url, and updatePhotoUrl needs the url supplied separately.
 */
package net.pelvorio.app.mine.mvp.presenter;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.mine.mvp.contract.AboutContract;
import net.pelvorio.app.presenter.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 关于的presenter
 */

public class ProfilePresenter extends BasePresenter<AboutContract.AboutModel, AboutContract.AboutView> {
    public ProfilePresenter(AboutContract.AboutModel aboutModel, AboutContract.AboutView aboutView) {
        super(aboutModel, aboutView);
    }

    /**
     * A successful logout response leads to showUpdateDialog on the view, and nothing else in this
     * presenter reacts to it.
     */
    public void logout() {
        model.logout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
            @Override
            public void handleResult(BaseBean response) {
                if (response.success()) {
                    ProfilePresenter.this.view.showUpdateDialog();
                } else {
                    Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                    // A non-success response reaches the observer's onError as an ApiException
                    // carrying the server status and message.
                    onError(new ApiException(response.getStatus(), response.getMessage()));
                }
            }
        });
    }

    public void loadVersion() {
        model.checkVersion()
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new ApiObserver<VersionBean>(context, view) {
                    @Override
                    public void handleResult(VersionBean version) {
                        // The VersionBean goes to the view as received; no comparison with the
                        // installed version is made here.
                        ProfilePresenter.this.view.showVersion(version);
                    }
                });
    }

    public void uploadAvatar(MultipartBody.Part... fileNames) {
        // The folder path is a fixed string literal sent as a RequestBody with no media type, and
        // cover is passed as null, so every avatar upload sends the same folder value.
        model.uploadFiles(RequestBody.create(null,"CE909F0DE03E4B80A541E576DB8BC823"),null,fileNames)
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new ApiObserver<List<UploadFileResultBean>>(context, view) {
                    @Override
                    public void handleResult(List<UploadFileResultBean> uploadFileResultBeans) {
                        // Expects at least one result; only the first entry's url is passed to
                        // showMessage, even when several parts were uploaded.
                        ProfilePresenter.this.view.showMessage(uploadFileResultBeans.get(0).getUrl());
                    }
                });
    }

    /**
     * Saves the uploaded photo url. A successful response closes the update dialog that
     * logout opened.
     */
    public void updatePhotoUrl(String photoUrl) {
        model.updatePhotoUrl(photoUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
            @Override
            public void handleResult(BaseBean response) {
                if (response.success()) {
                    ProfilePresenter.this.view.dismissUpdateDialog();
                } else {
                    Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                    // As in logout, a failure is reported through onError, and dismissUpdateDialog
                    // is not called, so the dialog stays open.
                    onError(new ApiException(response.getStatus(), response.getMessage()));
                }
            }
        });
    }
}
