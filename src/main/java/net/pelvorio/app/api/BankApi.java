/*
 * Builds one request bean for each bank-card, balance or order operation, stamps it with the
 * current token from TokenHelper and the device serial from ValidationUtils, and copies the
 * caller's arguments into it. It then returns the Observable from the matching ApiService method.
 * The class keeps no state between calls beyond the injected service. Values that link calls, such
 * as a queryId or taskId, pass through the caller.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BankInfoDetailBean;
import net.pelvorio.app.bean.BankQueryIdBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.PullChargeBean;
import net.pelvorio.app.bean.QueryBalanceHistoryBean;
import net.pelvorio.app.bean.StateByOrderNoBean;
import net.pelvorio.app.bean.request.BankRequestBean;
import net.pelvorio.app.bean.request.InquireQueryRequestBean;
import net.pelvorio.app.bean.request.PullChargeResultBean;
import net.pelvorio.app.bean.request.QueryBankRequestBean;
import net.pelvorio.app.bean.request.StateByOrderNoRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BankPullChargeContract;

/**
 * 银行卡模块
 */
public class BankApi implements BankPullChargeContract.Model {
    /**
     * This is the only state the class holds, and every method delegates to it, so it must be
     * non-null before any request method is called.
     */
    private ApiService service;

    public BankApi(ApiService service) {
        this.service = service;
    }

    /**
     * The password and login type are passed through unchanged, along with signId as a long, and
     * the response wraps a BankQueryIdBean.
     */
    @Override
    public Observable<BaseBean<BankQueryIdBean>> requestBankQueryId(String bankCode, String bankName, String logoUrl, String password, String loginType, long signId) {
        QueryBankRequestBean bean = new QueryBankRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setBankCode(bankCode);
        bean.setBankName(bankName);
        bean.setLogoUrl(logoUrl);
        bean.setPassword(password);
        bean.setLoginType(loginType);
        bean.setSignId(signId);
        return service.queryBank(bean);
    }

    /**
     * BankQueryIdBean, the response type of requestBankQueryId, is reused here as the request
     * body, with only the token, device serial and queryId set.
     */
    @Override
    public Observable<BaseBean<BankInfoDetailBean>> requestBankInfo(String queryId) {
        BankQueryIdBean bean = new BankQueryIdBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setQueryId(queryId);
        return service.getBankInfoDetail(bean);
    }

    /**
     * Sends only taskId, through service.sendBankSms. requestBankBind sends the same kind of
     * BankRequestBean with the SMS code and queryId added.
     */
    @Override
    public Observable<BaseBean> requestBankUnbind(String taskId) {
        BankRequestBean bean = new BankRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setTaskId(taskId);
        return service.sendBankSms(bean);
    }

    @Override
    public Observable<BaseBean> requestBankBind(String taskId, String code, String queryId) {
        BankRequestBean bean = new BankRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setTaskId(taskId);
        bean.setSmsCode(code);
        bean.setQueryId(queryId);
        return service.submitBankSmsCode(bean);
    }

    /**
     * page is converted with String.valueOf, so page 3 is sent as "3". The page size is fixed at
     * "20" and the caller cannot change it.
     */
    @Override
    public Observable<BaseBean<List<QueryBalanceHistoryBean>>> requestBalanceHistory(long page, long signId) {
        InquireQueryRequestBean bean = new InquireQueryRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setPage(String.valueOf(page));
        bean.setPageSize("20");
        bean.setSignId(signId);
        return service.queryBalanceHistory(bean);
    }

    @Override
    public Observable<BaseBean<StateByOrderNoBean>> requestOrderState(String orderNo) {
        StateByOrderNoRequestBean bean = new StateByOrderNoRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setOrderNo(orderNo);
        return service.getStateByOrderNo(bean);
    }

    /**
     * Has the same shape as requestOrderState and is keyed by orderNo, but it goes to
     * service.pullChargeResult and yields a PullChargeBean.
     */
    @Override
    public Observable<BaseBean<PullChargeBean>> requestPullCharge(String orderNo) {
        PullChargeResultBean bean = new PullChargeResultBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setOrderNo(orderNo);
        return service.pullChargeResult(bean);
    }
}
