/*
 * Supplies the sign order contract's model with five ApiService calls: a detail lookup by id, a
 * paged and filtered order list, and three actions on a sign or a fee type. Each method creates a
 * fresh request bean stamped with the token and device info when it is called. It returns the
 * service observable as it comes.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.bean.request.BuckleOrdersRequestBean;
import net.pelvorio.app.bean.request.ServiceFeeTypeRequestBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.bean.request.SignOrderDetailRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.SignOrderContract;

public class SignOrderRepository implements SignOrderContract.Model {
    private ApiService api;

    public SignOrderRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<SignOrderInfoBean>> requestSignOrder(long id) {
        SignOrderDetailRequestBean requestBean = new SignOrderDetailRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The detail request uses SignOrderDetailRequestBean, which takes a plain id field rather
        // than a sign id.
        requestBean.setId(id);
        return api.getSignOrderDetail(requestBean);
    }

    @Override
    public Observable<BaseBean> requestSignCancel(long signId) {
        SignIdRequestBean requestBean = new SignIdRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        // The sign id goes to extendSignOrder, the same endpoint that
        // BuckleRepository.requestBuckleCancel calls.
        return api.extendSignOrder(requestBean);
    }

    @Override
    public Observable<BaseBean> requestSignAction(int serviceFeeType) {
        ServiceFeeTypeRequestBean requestBean = new ServiceFeeTypeRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setServiceFeeType(serviceFeeType);
        // serviceFeeType is forwarded unchanged to getServiceFee, and no range is enforced here.
        return api.getServiceFee(requestBean);
    }

    @Override
    public Observable<BaseBean<List<SignOrderBean>>> requestSignOrders(long page, String keyword, String state) {
        BuckleOrdersRequestBean requestBean = new BuckleOrdersRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The page argument is stored as the offset, keyword as the condition and state as the
        // sign state. No conversion happens here, so page 1 is sent as offset 1.
        requestBean.setOffset(page);
        requestBean.setCondition(keyword);
        requestBean.setSignState(state);
        return api.getSignOrders(requestBean);
    }

    @Override
    public Observable<BaseBean> requestSignConfirm(long signId) {
        SignIdRequestBean requestBean = new SignIdRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        // The confirmation goes through getKeyBySignId with only the sign id beyond the base
        // fields, and its BaseBean is returned without a typed payload.
        return api.getKeyBySignId(requestBean);
    }
}
