/*
 * Implements the personal-info model over AccountApi. savePersonalInfo and fetchPersonalInfoEcho
 * attach the current token and device value to a request bean before calling the API. uploadFiles
 * hands its text and file parts straight to uploadOss. All three return the API's Observable
 * without subscribing to it or transforming it.
 */
package net.pelvorio.app.openaccount.mvp.repository;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.OpenAccountEchoBean;
import net.pelvorio.app.bean.SavePersonalInfoBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.SavePersonalInfoRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.openaccount.mvp.contract.SavePersonalInfoContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SavePersonalInfoRepository implements SavePersonalInfoContract.SavePersonalInfoModel {
    private AccountApi api;

    public SavePersonalInfoRepository(AccountApi api) {
        this.api = api;
    }

    /**
     * Writes token and device into the caller's own bean, overwriting any values already set
     * there, so the caller need not fill them.
     */
    @Override
    public Observable<BaseBean<SavePersonalInfoBean>> savePersonalInfo(SavePersonalInfoRequestBean bean) {
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.savePersonalInfo(bean);
    }

    /**
     * Sends no token or device value, and uses the same uploadOss endpoint as the image
     * repository.
     */
    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody types, RequestBody picPaths, MultipartBody.Part... file) {
        return api.uploadOss(types, picPaths, file);
    }

    /**
     * Builds its own bare BaseRequestBean, because the echo request carries nothing beyond token
     * and device.
     */
    @Override
    public Observable<BaseBean<OpenAccountEchoBean>> fetchPersonalInfoEcho() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getOpenAccountEcho(bean);
    }
}
