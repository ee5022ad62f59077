/*
 * Groups the signing requests: requesting an SMS code, checking a mobile and code against a
 * signId, waiving or failing a signing, and fetching a chat key. Every method builds a new bean
 * with the current token and device serial, so the calls share no state in this class and may run
 * in any order here.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.CheckMobileBean;
import net.pelvorio.app.bean.request.SendSmsRequestBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BSSignContract;

/**
 * 签约模块
 */
public class SignApi implements BSSignContract.Model {
    private ApiService service;

    public SignApi(ApiService service){
        this.service = service;
    }

    /**
     * Takes signId as a String, while requestWaiveSign and requestCancelSign take it as a long.
     * The value is set on CheckMobileBean as given.
     */
    @Override
    public Observable<BaseBean<BSSignVerifyBean>> verifySign(String mobile, String smsCode, String signId) {
        CheckMobileBean checkMobileBean = new CheckMobileBean();
        checkMobileBean.setToken(TokenHelper.getToken());
        checkMobileBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        checkMobileBean.setMobile(mobile);
        checkMobileBean.setVerifyCode(smsCode);
        checkMobileBean.setSignId(signId);
        return service.checkMobile(checkMobileBean);
    }

    /**
     * Uses SMS type 5 and includes the mobile number, unlike MobileApi.requestSmsCode, which sends
     * type 1 with no mobile.
     */
    @Override
    public Observable<BaseBean> requestSignCode(String mobile) {
        SendSmsRequestBean smsRequestBean = new SendSmsRequestBean();
        smsRequestBean.setToken(TokenHelper.getToken());
        smsRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        smsRequestBean.setMobile(mobile);
        smsRequestBean.setType(5);
        return service.sendSms(smsRequestBean);
    }

    @Override
    public Observable<BaseBean> requestWaiveSign(long signId) {
        SignIdRequestBean bean = new SignIdRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setSignId(signId);
        return service.waiveSign(bean);
    }

    /**
     * Builds the same SignIdRequestBean as requestWaiveSign. Only the target differs:
     * service.failSign instead of service.waiveSign.
     */
    @Override
    public Observable<BaseBean> requestCancelSign(long signId) {
        SignIdRequestBean bean = new SignIdRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setSignId(signId);
        return service.failSign(bean);
    }

    /**
     * Sets only the token and device serial, on a plain BaseRequestBean.
     */
    @Override
    public Observable<BaseBean<ChatKeyBean>> requestChatKey() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return service.getChatKey(bean);
    }
}
