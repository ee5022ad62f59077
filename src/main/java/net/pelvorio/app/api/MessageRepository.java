/*
 * Fetches the latest messages from ApiService.getLatestMessages. The request is a new
 * BaseRequestBean holding only the current token and device info.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MessageLatestBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MessageLatestContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

public class MessageRepository implements MessageLatestContract.Model {

    private ApiService api;

    public MessageRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<MessageLatestBean>>> requestLatestMessages() {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The endpoint's Observable is returned untouched, with no paging or filtering added.
        return api.getLatestMessages(bean);
    }
}
