/*
 * Wraps a record detail lookup. It turns the numeric id into a string request alongside the token
 * and device serial, and returns the api observable unchanged.
 */
package net.pelvorio.app.loan.mvp.repository;

import io.reactivex.Observable;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.IncomingDetailBean;
import net.pelvorio.app.bean.request.IdStringRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.IncomingDetailContract;

public class IncomingDetailRepository implements IncomingDetailContract.IncomingDetailModel {
    private ProductApi apiService;

    public IncomingDetailRepository(ProductApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean<IncomingDetailBean>> loadIncomingDetail(long id) {
        IdStringRequestBean idStringRequestBean = new IdStringRequestBean();
        idStringRequestBean.setToken(TokenHelper.getToken());
        idStringRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The bean takes a string id, so the long is turned into a string by concatenation. For
        // example, 42 becomes "42" and -1 becomes "-1".
        idStringRequestBean.setId("" + id);
        return this.apiService.getIntoRecordDetail(idStringRequestBean);
    }
}
