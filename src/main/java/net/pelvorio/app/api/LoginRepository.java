/*
 * Handles verification-code login: requestSmsCode asks ApiService to send a code, then login sends
 * mobile, code and device details to loginByVerifyCode. Both reuse request objects held in fields,
 * so each call overwrites the values set by the one before.
 */
package net.pelvorio.app.api;

import cn.jpush.android.api.JPushInterface;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoginResultBean;
import net.pelvorio.app.bean.request.LoginRequestBean;
import net.pelvorio.app.bean.request.SendSmsRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LoginContract;

import io.reactivex.Observable;

public class LoginRepository implements LoginContract.Model {

    private ApiService api;
    private LoginRequestBean loginRequest = new LoginRequestBean();
    private SendSmsRequestBean smsRequest = new SendSmsRequestBean();
    public LoginRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public io.reactivex.Observable<BaseBean<LoginResultBean>> login(String mobile, String verifyCode, String deviceSn, String appId) {

        loginRequest.setMobile(mobile);
        loginRequest.setVerifyCode(verifyCode);
        loginRequest.setDeviceSys("android");
        loginRequest.setDeviceSn(deviceSn);
        // The app id sent is the JPush registration ID for the application context, read at call
        // time.
        loginRequest.setAppId(JPushInterface.getRegistrationID(BSApplication.getAppContext()));
        // This fixed registration version string is also sent by requestSmsCode.
        loginRequest.setRegVersion("zjxpz");
        return api.loginByVerifyCode(loginRequest);
    }

    @Override
    public Observable<BaseBean> requestSmsCode(String mobile) {
        smsRequest.setMobile(mobile);
        // Type 0 is used here, against 3 in ApplyToUseRepository and 8 in SmsLoginRepository.
        smsRequest.setType(0);
        smsRequest.setRegVersion("zjxpz");
        return api.sendSms(smsRequest);
    }
}
