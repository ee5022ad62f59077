/*
 * Implements the model side of the buckle order list over ApiService. It offers a paged order
 * list, the sign order, two detail views keyed by sign id, and the chat key. Each method builds a
 * fresh request bean with the current token and device identifier, adds its keys, and returns the
 * ApiService Observable unchanged.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleOrderBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.BuckleInfoRequestBean;
import net.pelvorio.app.bean.request.BuckleOrdersRequestBean;
import net.pelvorio.app.bean.request.SignOrderDetailRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * 类    名：BuckleOrderApiImpl
 * 功    能：扣款列表相关接口实现
 */
public class BuckleOrderApiImpl implements BuckleOrderListContract.Model {

    private ApiService api;

    public BuckleOrderApiImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<BuckleOrderBean>>> requestBuckleOrders(long offset, String contractStatus, String signState) {
        BuckleOrdersRequestBean requestBean = new BuckleOrdersRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // contractStatus goes into the bean's condition field. Both status strings are passed as
        // given, so null or empty values reach the server untouched.
        requestBean.setCondition(contractStatus);
        // offset is forwarded unchanged; no paging is computed here, so the caller tracks how far
        // the list has advanced.
        requestBean.setOffset(offset);
        requestBean.setSignState(signState);
        return api.getBuckleOrdersByStatus(requestBean);
    }

    @Override
    public Observable<BaseBean<SignOrderInfoBean>> requestSignOrder(long signId) {
        SignOrderDetailRequestBean requestBean = new SignOrderDetailRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The sign id is stored in the bean's plain id field, unlike the other requests here,
        // which use signId.
        requestBean.setId(signId);
        return api.getSignOrderDetail(requestBean);
    }

    @Override
    public Observable<BaseBean<BuckleOrderInfoBean>> requestBuckleOrderInfo(long signId) {
        BuckleInfoRequestBean requestBean = new BuckleInfoRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        // requestBuckleOrderInfo and requestBuckleOrderDetail send identical beans and differ only
        // in the endpoint. This one calls getSignDisposableBuckleDetail, and the other calls
        // getSignBuckleDetail.
        return api.getSignDisposableBuckleDetail(requestBean);
    }

    @Override
    public Observable<BaseBean<BuckleOrderInfoBean>> requestBuckleOrderDetail(long signId) {
        BuckleInfoRequestBean requestBean = new BuckleInfoRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        return api.getSignBuckleDetail(requestBean);
    }

    @Override
    public Observable<BaseBean<ChatKeyBean>> requestChatKey() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getChatKey(requestBean);
    }
}
