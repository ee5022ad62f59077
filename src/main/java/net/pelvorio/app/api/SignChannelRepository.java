/*
 * Covers the spare-channel signing calls for the BSSignSmsContract model: requesting an SMS code
 * for a channel and sign id, verifying the received code, waiving the sign, and fetching a chat
 * key. Each call builds its own request bean with the token and device info. The send and verify
 * steps therefore share no state here, and the caller supplies channelCode and signId to each of
 * them.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BsVerifyViceChannelRequestBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.request.BsSpareChannelSignRequestBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BSSignSmsContract;

public class SignChannelRepository implements BSSignSmsContract.Model {

    private ApiService api;

    public SignChannelRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<BSSignSendSmsBean>> requestSendSms(String channelCode, long signId) {
        BsSpareChannelSignRequestBean requestBean = new BsSpareChannelSignRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setChannelCode(channelCode);
        requestBean.setSignId(signId);
        return api.sendViceChannelCode(requestBean);
    }

    @Override
    public Observable<BaseBean<BSSignVerifyBean>> verifySignSms(String channelCode, String smcCode, long signId) {
        BsVerifyViceChannelRequestBean requestBean = new BsVerifyViceChannelRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setChannelCode(channelCode);
        requestBean.setSignId(signId);
        // The parameter is spelled smcCode but is stored as the SMS code, and the channel code and
        // sign id are sent again alongside it.
        requestBean.setSmsCode(smcCode);
        return api.verifyViceChannel(requestBean);
    }

    @Override
    public Observable<BaseBean> requestWaiveSign(long signId) {
        // Only the sign id is added to the base fields before waiveSign is called.
        SignIdRequestBean requestBean = new SignIdRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        return api.waiveSign(requestBean);
    }

    @Override
    public Observable<BaseBean<ChatKeyBean>> requestChatKey() {
        // A SignIdRequestBean is built but its sign id is left unset. The call otherwise matches
        // BuckleRepository.requestChatKey, which uses a BaseRequestBean instead.
        SignIdRequestBean requestBean = new SignIdRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getChatKey(requestBean);
    }
}
