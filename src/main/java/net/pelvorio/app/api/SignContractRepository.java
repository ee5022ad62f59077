package net.pelvorio.app.api;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.SendSignContractBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ChatContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

/**
 * Every method sends the current token and device serial with the call.
 */
public class SignContractRepository implements ChatContract.Model {

    private ApiService api;

    public SignContractRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean> requestEnableChat(long signId) {
        // Enable and disable build the same bean and differ only in the endpoint they call.
        SendSignContractBean request = new SendSignContractBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        return api.sendSignContract(request);
    }

    @Override
    public Observable<BaseBean> requestDisableChat(long signId) {
        SendSignContractBean request = new SendSignContractBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        // Disabling chat is sent to sendVoice.
        return api.sendVoice(request);
    }

    @Override
    public Observable<BaseBean> requestMarkRead(long signId) {
        // Marking read and recalling use SignIdRequestBean and differ only in the endpoint.
        SignIdRequestBean request = new SignIdRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        // Marking read is sent to waiveSign.
        return api.waiveSign(request);
    }

    @Override
    public Observable<BaseBean> requestRecall(long signId) {
        SignIdRequestBean request = new SignIdRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        // Recall is sent to getSignProcess.
        return api.getSignProcess(request);
    }

    /**
     * 获取聊天Key
     */
    @Override
    public io.reactivex.Observable<BaseBean<ChatKeyBean>> requestChatKey() {
        BaseRequestBean request = new BaseRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getChatKey(request);
    }
}
