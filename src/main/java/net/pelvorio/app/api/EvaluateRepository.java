/*
 * Serves the car report contract's model with three calls to ApiService: a plain page of
 * evaluation history, a keyword-filtered page, and a report lookup by order id. Each method fills
 * a fresh request bean with the token and device info when it is called, copies its arguments
 * unchanged, and returns the service observable.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.EvaluateHixtoryBean;
import net.pelvorio.app.bean.GetCarReportBean;
import net.pelvorio.app.bean.request.InquireQueryRequestBean;
import net.pelvorio.app.bean.request.QueryCarRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.CarReportContract;

public class EvaluateRepository implements CarReportContract.Model {
    private ApiService api;

    public EvaluateRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<EvaluateHixtoryBean>>> requestEvaluateHistory(String page, String pageSize) {
        InquireQueryRequestBean requestBean = new InquireQueryRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // page and pageSize stay strings from end to end, so the caller decides their format, and
        // nothing here checks that they are numeric.
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);
        return api.getEvaluateHistory(requestBean);
    }

    @Override
    public Observable<BaseBean<List<EvaluateHixtoryBean>>> requestEvaluateHistoryByPage(String page, String pageSize, String keyword) {
        InquireQueryRequestBean requestBean = new InquireQueryRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);
        // This uses the same bean as requestEvaluateHistory plus the keyword, but sends it to
        // getHistorySearch rather than getEvaluateHistory.
        requestBean.setKeyword(keyword);
        return api.getHistorySearch(requestBean);
    }

    @Override
    public Observable<BaseBean<GetCarReportBean>> requestCarReport(String orderId) {
        QueryCarRequestBean requestBean = new QueryCarRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The order id here is a string, unlike the long ids used by the sign and buckle
        // repositories.
        requestBean.setOrderId(orderId);
        return api.getCarReport(requestBean);
    }
}
