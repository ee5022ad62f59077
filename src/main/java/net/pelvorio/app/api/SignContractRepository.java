/*
 * Sends the signing requests for one sign id: sending the contract, sending a voice check, waiving
 * the sign and reading its process, plus fetching a chat key. Each method builds a new request
 * holding the current token and device info and calls a single ApiService endpoint. Every method
 * except requestChatKey also sets the sign id. Results come back as the endpoint's Observable,
 * typed as BaseBean or BaseBean<ChatKeyBean>.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.SendSignContractBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IssueContractContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

/**
 * Holds no state besides the ApiService it delegates to, so one instance can serve repeated calls.
 */
public class SignContractRepository implements IssueContractContract.Model {

    private ApiService api;

    public SignContractRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean> requestSendContract(long signId) {
        // Contract and voice check build the same bean and differ only in the endpoint they call.
        SendSignContractBean request = new SendSignContractBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // signId is passed through as given; nothing here checks that it refers to an existing
        // sign.
        request.setSignId(signId);
        return api.sendSignContract(request);
    }

    @Override
    public Observable<BaseBean> requestSendVoice(long signId) {
        SendSignContractBean request = new SendSignContractBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        // The voice check is sent to sendVoice.
        return api.sendVoice(request);
    }

    @Override
    public Observable<BaseBean> requestWaiveSign(long signId) {
        // Waiving and the sign process use SignIdRequestBean and differ only in the endpoint.
        SignIdRequestBean request = new SignIdRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The same signId identifies the record across sendSignContract, sendVoice, waiveSign and
        // getSignProcess.
        request.setSignId(signId);
        // Waiving is sent to waiveSign.
        return api.waiveSign(request);
    }

    @Override
    public Observable<BaseBean> requestSignProcess(long signId) {
        SignIdRequestBean request = new SignIdRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        // The sign process is read from getSignProcess.
        return api.getSignProcess(request);
    }

    /**
     * 获取聊天Key
     */
    @Override
    public io.reactivex.Observable<BaseBean<ChatKeyBean>> requestChatKey() {
        // Only the token and device info are sent. UserInfoRepository builds an identical request
        // for the same getChatKey endpoint.
        BaseRequestBean request = new BaseRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getChatKey(request);
    }
}
