/*
 * Builds bank-card signing requests and hands them to ApiService. Each method except uploadFile
 * creates a new request bean, sets the token and device serial, copies its arguments into it and
 * returns ApiService's Observable. Signing steps are addressed either by card and phone
 * (sendSignSms, verifySign) or by a numeric sign id (getBankSignInfo, cancelSign, failSign).
 * Nothing is stored between calls, so any sequencing of these steps is up to the caller.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.VerifyBankCardBean;
import net.pelvorio.app.bean.request.CheckBankCardMobileRequestBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.bean.request.VerifyBankCardRequestBean;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BankSignContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BankSignService implements BankSignContract.Api {

    private ApiService api;

    public BankSignService(ApiService api){
        this.api=api;
    }



    /**
     * The card, phone, verification code, city number, extra1 (sent as the sign address), extra7
     * (the customer's id, none without a customer) and extra8 (the trade number) are copied into
     * the request.
     */
    @Override
    public io.reactivex.Observable<BaseBean<BSSignVerifyBean>> verifySign(String code, String bankPhone, String verifyCode,String cityNo, String extra1,String extra2,String extra3,String extra4,int extra5,String extra6,String extra7,String extra8,String extra9) {
        CheckBankCardMobileRequestBean checkBankCardMobileReq = new CheckBankCardMobileRequestBean();
        checkBankCardMobileReq.setToken(TokenHelper.getToken());
        // The token and serial are read when verifySign is called, so a token that changes between
        // calling and subscribing is not picked up.
        checkBankCardMobileReq.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        checkBankCardMobileReq.setBankCard(code);
        checkBankCardMobileReq.setBankMobile(bankPhone);
        checkBankCardMobileReq.setVerifyCode(verifyCode);
        checkBankCardMobileReq.setCityNo(cityNo);
        checkBankCardMobileReq.setSignAddress(extra1);
        // extra7 must be empty or a decimal long. When TextUtil.isEmpty reports it empty, 0 is
        // sent. "1024" becomes 1024L. A value such as "abc" makes Long.parseLong throw
        // NumberFormatException here, before any Observable is returned, so the caller gets a
        // thrown exception rather than an onError.
        checkBankCardMobileReq.setInCustomerId(TextUtil.isEmpty(extra7) ? 0 : Long.parseLong(extra7));
        checkBankCardMobileReq.setTradeNo(extra8);
        return api.signVerify(checkBankCardMobileReq);
    }

    /**
     * The sign id travels in a SignIdRequestBean to the sign-process endpoint. cancelSign and
     * failSign below build the same bean and differ only in the endpoint called.
     */
    @Override
    public io.reactivex.Observable<BaseBean> getBankSignInfo(long id) {
        SignIdRequestBean baseRequestBean = new SignIdRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        baseRequestBean.setSignId(id);
        return api.getSignProcess(baseRequestBean);
    }

    @Override
    public io.reactivex.Observable<BaseBean> cancelSign(long signId) {
        SignIdRequestBean signIdRequestBean = new SignIdRequestBean();
        signIdRequestBean.setToken(TokenHelper.getToken());
        signIdRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        signIdRequestBean.setSignId(signId);
        return api.waiveSign(signIdRequestBean);
    }

    @Override
    public io.reactivex.Observable<BaseBean> failSign(long signId) {
        SignIdRequestBean signIdRequestBean = new SignIdRequestBean();
        signIdRequestBean.setToken(TokenHelper.getToken());
        signIdRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        signIdRequestBean.setSignId(signId);
        return api.failSign(signIdRequestBean);
    }

    /**
     * Uses the same request type as verifySign but fills the real name and id card instead of the
     * verify code, city, address and trade fields.
     */
    @Override
    public io.reactivex.Observable<BaseBean<BSSignSendSmsBean>> sendSignSms(String code, String phone, String customerIdCard,String customerRealName) {
        CheckBankCardMobileRequestBean checkBankCardMobileRequestBean = new CheckBankCardMobileRequestBean();
        checkBankCardMobileRequestBean.setToken(TokenHelper.getToken());
        checkBankCardMobileRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        checkBankCardMobileRequestBean.setBankCard(code);
        checkBankCardMobileRequestBean.setBankMobile(phone);
        checkBankCardMobileRequestBean.setRealName(customerRealName);
        checkBankCardMobileRequestBean.setIdCard(customerIdCard);
        return api.sendSignSms(checkBankCardMobileRequestBean);
    }

    @Override
    public io.reactivex.Observable<BaseBean<VerifyBankCardBean>> verifyBankCard(String code, String realName) {
        VerifyBankCardRequestBean verifyBankCardRequestBean = new VerifyBankCardRequestBean();
        verifyBankCardRequestBean.setToken(TokenHelper.getToken());
        verifyBankCardRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        verifyBankCardRequestBean.setBankCard(code);
        verifyBankCardRequestBean.setIdCard(realName);
        return api.verifyBankCard(verifyBankCardRequestBean);
    }

    /**
     * Forwards both RequestBody values and the parts to createOssFile without adding a token or
     * serial. Calling it with no parts passes a zero-length array.
     */
    @Override
    public io.reactivex.Observable<BaseBean<List<UploadFileResultBean>>> uploadFile(RequestBody params1, RequestBody params2, MultipartBody.Part... parts) {
        return api.createOssFile(params1,params2,parts);
    }
}
