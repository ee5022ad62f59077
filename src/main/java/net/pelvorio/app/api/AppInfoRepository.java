/*
 * Serves the version check, the unread customer count and the dredge list by delegating each to
 * one ApiService endpoint and returning its Observable unchanged. The version call sends no body;
 * the other two first build a request holding the session token and device info.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UnreadCustomerCountBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.VersionContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

public class AppInfoRepository implements VersionContract.Model {

    private ApiService api;

    public AppInfoRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<VersionBean>> requestVersion() {
        return api.getAppVersion();
    }

    @Override
    public io.reactivex.Observable<BaseBean<UnreadCustomerCountBean>> requestUnreadCount() {
        // A new bean is built for each call, so each request carries the token and device string
        // read at that moment.
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getUnreadCustomerCount(bean);
    }

    @Override
    public Observable<BaseBean<java.util.List<String>>> requestDredges() {
        // Same token and device fields as requestUnreadCount; only the endpoint differs.
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.isDredgeAll(bean);
    }
}
