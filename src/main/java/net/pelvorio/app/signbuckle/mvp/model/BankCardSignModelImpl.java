/*
 * Builds the requests for the bank-card signing flow: card verification, SMS code sending, image
 * upload, full signing verification, two sign-id actions, and fetching a chat key. Every
 * bean-based call stamps the current token and device serial first. The image upload instead sends
 * two plain-text parts. Each method only builds the Observable, and the request runs when a
 * presenter subscribes. sendSmsCode and verifySign share CheckBankCardMobileRequestBean, but the
 * first fills only its card, mobile, name and id fields.
 */
package net.pelvorio.app.signbuckle.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.VerifyBankCardBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.CheckBankCardMobileRequestBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.bean.request.VerifyBankCardRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.signbuckle.mvp.contract.SignBuckleContract;

import okhttp3.RequestBody;

public class BankCardSignModelImpl implements SignBuckleContract.SignBuckleApi {

    /**
     * Set once by the constructor and shared by every request method.
     */
    private ApiService api;

    public BankCardSignModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<VerifyBankCardBean>> verifyBankCard(String bankCardNo) {

        // Only the card number is sent here, along with the token and device serial.
        VerifyBankCardRequestBean request = new VerifyBankCardRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setBankCard(bankCardNo);

        return api.verifyBankCard(request);
    }

    @Override
    public Observable<BaseBean<BSSignSendSmsBean>> sendSmsCode(String bankCardNo, String bankMobile, String idCardNo, String specifiedName) {

        // This is the same bean type verifySign fills later. Here only the card, mobile, real name
        // and id card fields are set, and the rest keep their defaults.
        CheckBankCardMobileRequestBean request = new CheckBankCardMobileRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setBankCard(bankCardNo);
        request.setBankMobile(bankMobile);
        request.setRealName(specifiedName);
        request.setIdCard(idCardNo);
        return api.sendSignSms(request);
    }

    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadImage(String imagePath) {

        // Both parts are built with a null media type. The second part is the imagePath string
        // itself sent as text, so no file is read here.
        return api.createBase64JsonArray(
                RequestBody.create(null, "YOUR_WEB_APP_ID"), RequestBody.create(null, imagePath));
    }

    @Override
    public Observable<BaseBean<BSSignVerifyBean>> verifySign(String realName, String idCard, int gender,
                                                    String birthday, String national, String homeAddress, String signTime, String expireTime,
                                                    int signFrom, String frontUrl, String backUrl, String photoUrl, String bankCard,
                                                    String bankMobile, String smsCode, String cityNo, String address, long merchantId, String agentNo) {

        // The nineteen arguments are mapped onto fields with different names. national goes to
        // ethnicity, signTime to duration, expireTime to authority, signFrom to origin, photoUrl
        // to the head image, merchantId to the customer id and agentNo to the trade number. Most
        // arguments are Strings, so swapping two of them at a call site still compiles and sends
        // wrong data.
        CheckBankCardMobileRequestBean request = new CheckBankCardMobileRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setRealName(realName);
        request.setIdCard(idCard);
        request.setGender(gender);
        request.setBirthDate(birthday);
        request.setEthnicity(national);
        request.setHomeAddress(homeAddress);
        request.setDuration(signTime);
        request.setAuthority(expireTime);
        request.setOrigin(signFrom);
        request.setCardFrontUrl(frontUrl);
        request.setCardBackUrl(backUrl);
        request.setHeadImgUrl(photoUrl);
        request.setBankCard(bankCard);
        request.setBankMobile(bankMobile);
        // smsCode is sent in the verify code field together with the same bank card and mobile
        // fields that sendSmsCode uses.
        request.setVerifyCode(smsCode);
        request.setCityNo(cityNo);
        request.setSignAddress(address);
        request.setInCustomerId(merchantId);
        request.setTradeNo(agentNo);
        return api.signVerify(request);
    }

    @Override
    public Observable<BaseBean> queryPlan(long signId) {

        // The sign id is sent to the API's waiveSign call. SignTypeModelImpl.deleteSignType uses
        // that same call.
        SignIdRequestBean request = new SignIdRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        return api.waiveSign(request);
    }

    @Override
    public Observable<BaseBean> deletePlan(long signId) {

        // The same request shape as queryPlan, but it is sent to the API's failSign call.
        SignIdRequestBean request = new SignIdRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        return api.failSign(request);
    }

    @Override
    public Observable<BaseBean<ChatKeyBean>> getChatKey() {

        // No input beyond the token and device serial. SignTypeModelImpl.getChatKey builds an
        // identical request.
        BaseRequestBean request = new BaseRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getChatKey(request);
    }
}
