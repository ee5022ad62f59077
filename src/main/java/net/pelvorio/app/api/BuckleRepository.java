/*
 * Backs the buckle order detail contract's model with eleven calls to ApiService, one for each
 * contract method. Each method builds a fresh request bean and stamps it with the token from
 * TokenHelper and the device info from the application context. It then copies its arguments into
 * bean fields and returns the service's observable without transforming it. Apart from the
 * ApiService given to the constructor the repository holds no state, so the methods can be called
 * in any order and each builds its request on its own.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.bean.request.BankRequestBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.BuckleInfoRequestBean;
import net.pelvorio.app.bean.request.CancleTimeBuckleRequestBean;
import net.pelvorio.app.bean.request.RepayAdcanceRequestBean;
import net.pelvorio.app.bean.request.ServiceFeeTypeRequestBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.bean.request.StopBuckleRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BuckleOrderDetailContract;

public class BuckleRepository implements BuckleOrderDetailContract.Model {
    /**
     * This is the only field, and every method reads it, so the instance carries no per-request
     * state between calls.
     */
    private ApiService api;

    public BuckleRepository(ApiService api) {
        this.api = api;
    }

    /**
     * Sends signId as the order id of a CancleTimeBuckleRequestBean to cancelTimeBuckle.
     * requestBuckleActionWithReason reuses the same bean type, adds an amount and calls
     * executeBuckle instead.
     */
    @Override
    public Observable<BaseBean> requestBuckleAction(long signId) {
        CancleTimeBuckleRequestBean requestBean = new CancleTimeBuckleRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setOrderId(signId);
        return api.cancelTimeBuckle(requestBean);
    }

    @Override
    public Observable<BaseBean> requestBuckleActionWithReason(long signId, String content) {
        CancleTimeBuckleRequestBean requestBean = new CancleTimeBuckleRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setOrderId(signId);
        // The content argument is stored as-is in the huakou amount field, so any formatting of
        // the amount has to be done before this call.
        requestBean.setHuakouAmount(content);
        return api.executeBuckle(requestBean);
    }

    @Override
    public Observable<BaseBean> requestBuckleActionWithNote(long signId, String reason) {
        // Uses the repay-advance bean: signId goes to the sign id and the reason string to the
        // period number, then repayAdvance is called.
        RepayAdcanceRequestBean requestBean = new RepayAdcanceRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        requestBean.setPeriodNo(reason);
        return api.repayAdvance(requestBean);
    }

    /**
     * requestBuckleOrder and requestBuckleOrderInfo build identical BuckleInfoRequestBean
     * payloads. They differ only in the endpoint: getSignDisposableBuckleDetail here and
     * getSignBuckleDetail in the next method.
     */
    @Override
    public Observable<BaseBean<BuckleOrderInfoBean>> requestBuckleOrder(long signId) {
        BuckleInfoRequestBean requestBean = new BuckleInfoRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        return api.getSignDisposableBuckleDetail(requestBean);
    }

    @Override
    public Observable<BaseBean<BuckleOrderInfoBean>> requestBuckleOrderInfo(long signId) {
        BuckleInfoRequestBean requestBean = new BuckleInfoRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        return api.getSignBuckleDetail(requestBean);
    }

    @Override
    public Observable<BaseBean> requestBuckleActionWithCount(long signId, int end, int start) {
        StopBuckleRequestBean requestBean = new StopBuckleRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        // end is sent as the period number, while start is turned into a decimal string for the
        // cancel reason field, so start 3 becomes "3".
        requestBean.setPeriodNo(end);
        requestBean.setCancelReson(start + "");
        return api.stopBuckle(requestBean);
    }

    @Override
    public Observable<BaseBean<BankLoginTypeBean>> requestBankLoginType(String bankName, long signId) {
        // Sends both the bank name and the sign id in one BankRequestBean to getBankLoginType, and
        // neither value is checked here.
        BankRequestBean requestBean = new BankRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setBankName(bankName);
        requestBean.setSignId(signId);
        return api.getBankLoginType(requestBean);
    }

    @Override
    public Observable<BaseBean> requestBuckleCancel(long signId) {
        SignIdRequestBean requestBean = new SignIdRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        // Posts the sign id to extendSignOrder, which is the same endpoint and bean type that
        // SignOrderRepository.requestSignCancel uses.
        return api.extendSignOrder(requestBean);
    }

    @Override
    public Observable<BaseBean> requestBankAction(int bankName) {
        ServiceFeeTypeRequestBean requestBean = new ServiceFeeTypeRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The int parameter is passed straight through as the service fee type for getServiceFee,
        // the same call SignOrderRepository.requestSignAction makes.
        requestBean.setServiceFeeType(bankName);
        return api.getServiceFee(requestBean);
    }

    @Override
    public Observable<BaseBean<AgreementProveInfoBean>> requestAgreementProve(long signId) {
        // AgreementProveInfoBean is used both as the request body here and as the payload type of
        // the returned BaseBean.
        AgreementProveInfoBean requestBean = new AgreementProveInfoBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        return api.getAgreementProveInfo(requestBean);
    }

    @Override
    public Observable<BaseBean<ChatKeyBean>> requestChatKey() {
        // Only the token and the device info are sent, with no sign id or other field set.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getChatKey(requestBean);
    }
}
