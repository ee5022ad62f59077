/*
 * Builds the request beans for the policy screen and hands them to the injected ApiService,
 * returning its Observables unsubscribed so the presenter chooses threads and observers. Each
 * request is stamped with the current token from TokenHelper and a device identifier read through
 * the application context at call time, not cached.
 */
package net.pelvorio.app.mine.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MinePolicyBean;
import net.pelvorio.app.bean.request.ManualDeductRequestBean;
import net.pelvorio.app.bean.request.PageRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.contract.PolicyContract;

/**
 * 我的保单的model实现类
 */

public class MinePolicyModelImpl implements PolicyContract.PolicyModel {

    /**
     * Set once by the constructor and used by both requests; no null check is made.
     */
    private ApiService api;

    public MinePolicyModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<MinePolicyBean>>> loadPolicies(long page) {
        PageRequestBean requestBean = new PageRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The page number is passed through unchanged; the presenter treats 1 as the first page.
        requestBean.setPage(page);
        return api.listMyOrders(requestBean);
    }

    @Override
    public Observable<BaseBean> requestPolicy(long orderId) {
        ManualDeductRequestBean requestBean = new ManualDeductRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // orderId picks the order for the manual deduct call, whose response is typed as a plain
        // BaseBean with no payload.
        requestBean.setOrderId(orderId);
        return api.manualDeduct(requestBean);
    }
}
