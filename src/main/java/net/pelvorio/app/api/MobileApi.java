/*
 * Wraps the two mobile-validation calls to ApiService. Each call builds a new request bean
 * carrying the current token and device serial, so the calls share nothing.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.SendSmsRequestBean;
import net.pelvorio.app.bean.request.UpdateMobileRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.ValidateMobileContract;

/**
 * Two-step flow: requestSmsCode sends an SMS code, then requestValidateMobile submits that code to
 * service.validateMobile.
 */
public class MobileApi implements ValidateMobileContract.Model{
    private ApiService service;

    public MobileApi(ApiService userService) {
        this.service = userService;
    }

    /**
     * Takes no mobile number: the bean carries only the token, the device serial and SMS type 1,
     * unlike the type 2 used by MobileUpdateApi and the type 5 used by SignApi.
     */
    @Override
    public Observable<BaseBean> requestSmsCode() {
        SendSmsRequestBean smsRequestBean = new SendSmsRequestBean();
        smsRequestBean.setToken(TokenHelper.getToken());
        smsRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        smsRequestBean.setType(1);
        return service.sendSms(smsRequestBean);
    }

    /**
     * Submits the code received through requestSmsCode; the request carries the code but no mobile
     * number.
     */
    @Override
    public Observable<BaseBean> requestValidateMobile(String code) {
        UpdateMobileRequestBean bean = new UpdateMobileRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The caller's code is passed as it is, with no format or null check here.
        bean.setVerifyCode(code);
        return service.validateMobile(bean);
    }
}
