/*
 * Requests an SMS code for a given mobile with type 2, then sends the new mobile and a
 * verification code to service.updateMobile. Both request beans are created once in the
 * constructor and refilled on each call.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UpdateMobileResultBean;
import net.pelvorio.app.bean.request.SendSmsRequestBean;
import net.pelvorio.app.bean.request.UpdateMobileRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.UpdateMobileContract;

public class MobileUpdateApi implements UpdateMobileContract.Model {
    private ApiService service;
    /**
     * Shared across calls: a field set on an earlier call, such as mobile, stays in place until a
     * later call overwrites it.
     */
    private SendSmsRequestBean smsBean;
    private UpdateMobileRequestBean updateBean;

    public MobileUpdateApi(ApiService userService) {
        smsBean = new SendSmsRequestBean();
        updateBean = new UpdateMobileRequestBean();
        this.service = userService;
    }

    @Override
    public Observable<BaseBean> requestMobileCode(String mobile) {
        smsBean.setMobile(mobile);
        smsBean.setType(2);
        smsBean.setToken(TokenHelper.getToken());
        smsBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return service.sendSms(smsBean);
    }

    /**
     * Does not check that newMobile matches the mobile passed to requestMobileCode, since the two
     * calls fill separate beans.
     */
    @Override
    public Observable<BaseBean<UpdateMobileResultBean>> updateMobile(String newMobile, String verifyCode) {
        updateBean.setToken(TokenHelper.getToken());
        updateBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        updateBean.setNewMobile(newMobile);
        updateBean.setVerifyCode(verifyCode);
        return service.updateMobile(updateBean);
    }
}
