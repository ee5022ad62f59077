/*
 * Sends a logout request through ApiService, using one LogoutRequestBean that lives as long as
 * this object and is refilled on every call.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LogoutResultBean;
import net.pelvorio.app.bean.request.LogoutRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.LogoutContract;

public class LogoutApi implements LogoutContract.Model{
    private net.pelvorio.app.api2.ApiService service;
    private LogoutRequestBean logoutBean;

    public LogoutApi(net.pelvorio.app.api2.ApiService userService) {
        this.logoutBean = new LogoutRequestBean();
        this.service = userService;
    }

    @Override
    public Observable<BaseBean<LogoutResultBean>> requestLogout(String deviceId, String deviceSysType) {
        logoutBean.setDeviceSn(deviceId);
        logoutBean.setDeviceSys(deviceSysType);
        logoutBean.setToken(TokenHelper.getToken());
        // Runs after deviceSn is set from deviceId, so the request goes out with the serial from
        // ValidationUtils, not the deviceId argument.
        logoutBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return service.logout(logoutBean);
    }
}
