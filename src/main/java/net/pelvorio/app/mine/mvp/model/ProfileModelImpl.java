/*
 * Wraps the profile screen's server calls: ending the session, checking the app version, uploading
 * files as multipart parts and saving a new photo url. Logout and photo updates carry the token
 * and device identifier. The version check and file upload send no request bean, so those two do
 * not read TokenHelper. Each method returns the ApiService Observable untouched.
 */
package net.pelvorio.app.mine.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.UpdatePhotoUrlRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.contract.AboutContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 关于的model实现类
 */

public class ProfileModelImpl implements AboutContract.AboutModel {

    /**
     * Injected once; all four calls go through it.
     */
    private ApiService api;

    public ProfileModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean> logout() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.logoutSession(requestBean);
    }

    @Override
    public Observable<BaseBean<VersionBean>> checkVersion() {
        // Takes no arguments, so the version lookup sends neither the token nor the device
        // identifier.
        return api.getAppVersion();
    }

    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody folderPath, RequestBody cover, MultipartBody.Part... fileNames) {
        // The varargs parts go straight through; calling with no parts yields an empty array, not
        // null.
        return api.createOssFile(folderPath, cover, fileNames);
    }

    @Override
    public Observable<BaseBean> updatePhotoUrl(String photoUrl) {
        UpdatePhotoUrlRequestBean requestBean = new UpdatePhotoUrlRequestBean();
        // The photo url is forwarded as given, with no check for null or empty strings.
        requestBean.setPhotoUrl(photoUrl);
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.updatePhotoUrl(requestBean);
    }
}
