/*
 * Runs the SMS registration flow: requestLoginCode asks ApiService.sendSms for a type 8 code, and
 * verifyLogin submits mobile, code and device details to registerUser. Unlike LoginRepository,
 * both methods build new request objects on every call, and neither sends a token.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoginResultBean;
import net.pelvorio.app.bean.request.LoginRequestBean;
import net.pelvorio.app.bean.request.SendSmsRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LoginVerifyContract;

import io.reactivex.Observable;

public class SmsLoginRepository implements LoginVerifyContract.Model {

    private ApiService api;

    public SmsLoginRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean> requestLoginCode(String mobile) {
        SendSmsRequestBean smsRequest = new SendSmsRequestBean();
        smsRequest.setMobile(mobile);
        smsRequest.setType(8);
        smsRequest.setRegVersion("zjsb");
        return api.sendSms(smsRequest);
    }

    @Override
    public Observable<BaseBean<LoginResultBean>> verifyLogin(String mobile, String verifyCode, String deviceSn) {
        // Only mobile, code, system and device are set; no app id or registration version is sent.
        LoginRequestBean loginRequest = new LoginRequestBean();

        loginRequest.setMobile(mobile);
        loginRequest.setVerifyCode(verifyCode);
        loginRequest.setDeviceSys("android");
        loginRequest.setDeviceSn(deviceSn);

        return api.registerUser(loginRequest);
    }
}
