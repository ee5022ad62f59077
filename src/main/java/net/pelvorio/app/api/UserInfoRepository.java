/*
 * Serves user info, customer-service WeChat details, a chat key and the unread customer count,
 * each from its own ApiService endpoint. All four methods send the same payload, a new
 * BaseRequestBean holding only the current token and device info, and return the endpoint's
 * Observable unchanged.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.MineUserInfoBean;
import net.pelvorio.app.bean.UnreadCustomerCountBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MineInfoContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

public class UserInfoRepository implements MineInfoContract.Model {

    private ApiService api;

    public UserInfoRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<MineUserInfoBean>> requestUserInfo() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Nothing is cached, so each call goes to getUserInfo again.
        return api.getUserInfo(bean);
    }

    @Override
    public Observable<BaseBean<CustomerServiceWeChatBean>> requestWeChat() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getCustomerServiceWeChat(bean);
    }

    @Override
    public io.reactivex.Observable<BaseBean<ChatKeyBean>> requestChatKey() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Same request and endpoint as SignContractRepository.requestChatKey.
        return api.getChatKey(bean);
    }

    @Override
    public io.reactivex.Observable<BaseBean<UnreadCustomerCountBean>> requestUnreadCount() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Same request and endpoint as AppInfoRepository.requestUnreadCount.
        return api.getUnreadCustomerCount(bean);
    }
}
