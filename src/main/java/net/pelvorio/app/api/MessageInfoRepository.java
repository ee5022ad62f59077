/*
 * Builds the requests behind the message screen and sends each through ApiService: a page of
 * messages of one type, a mark-all-read for a type, and a read mark for a single message. Every
 * method makes a fresh bean carrying the current token and device info. Nothing is kept between
 * calls except the api reference.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MessageInfoBean;
import net.pelvorio.app.bean.request.IdStringRequestBean;
import net.pelvorio.app.bean.request.MessageRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.MessageInfoContract;

/**
 * Model for the message list and its read state.
 */
public class MessageInfoRepository implements MessageInfoContract.Model {
    /**
     * Set only by the constructor; all three methods call through it.
     */
    private ApiService api;

    public MessageInfoRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<MessageInfoBean>>> requestMessages(int type, long id) {
        MessageRequestBean bean = new MessageRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setMessageType(type);
        // The id parameter is sent as the list offset, so paging continues from that message id.
        bean.setOffset(id);
        return api.listMessages(bean);
    }

    @Override
    public Observable<BaseBean> requestMessageAction(int type) {
        MessageRequestBean bean = new MessageRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // No id is set, so the request names only a type and applies to every message of that
        // type; requestMessageRead handles a single message.
        bean.setMessageType(type);
        return api.markAllRead(bean);
    }

    @Override
    public Observable<BaseBean> requestMessageRead(long id) {
        IdStringRequestBean bean = new IdStringRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The id is sent as a String in IdStringRequestBean; 42 becomes "42".
        bean.setId(String.valueOf(id));
        return api.updateReadState(bean);
    }
}
