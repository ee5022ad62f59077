/*
 * Supplies the operation guide screen with two server calls, the guide list and the customer
 * service WeChat details. Both send a bare BaseRequestBean holding only the token and device
 * identifier. The Observables are returned unsubscribed, so no network work starts until the
 * presenter subscribes.
 */
package net.pelvorio.app.mine.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.OperationGuideBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.contract.GuideContract;

/**
 * 操作指引的model实现类
 */

public class OperationGuideModelImpl implements GuideContract.GuideModel {

    /**
     * Injected through the constructor and shared by both calls.
     */
    private ApiService api;

    public OperationGuideModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<OperationGuideBean>>> loadOperationGuides() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.listManuals(requestBean);
    }

    @Override
    public Observable<BaseBean<CustomerServiceWeChatBean>> loadCustomerService() {
        // Same request shape as the guide list; only the endpoint and result type differ.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getCustomerServiceWeChat(requestBean);
    }
}
