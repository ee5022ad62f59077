/*
 * Reads and updates traded customers in three ways: a paged, keyword-filtered list, one customer's
 * record through getCustomerMobile, and a follow-up entry through addFollowUpHistory. Each method
 * builds a fresh bean of a different type with the current token and device info. Each returns the
 * CustomerApi Observable unchanged. Nothing is kept between calls except the api reference.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.bean.request.CustomerRequestBean;
import net.pelvorio.app.bean.request.ShoppingCartRequestBean;
import net.pelvorio.app.bean.request.SuccessCustomerRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.SuccessCustomerContract;

/**
 * Model for traded customers. It uses CustomerApi, not ApiService.
 */
public class SuccessCustomerRepository implements SuccessCustomerContract.Model {
    /**
     * Set only by the constructor; every method calls a different endpoint on it.
     */
    private CustomerApi api;

    public SuccessCustomerRepository(CustomerApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<SuccessCustomerBean>>> requestSuccessCustomers(int scope, String keyword, long offset) {
        SuccessCustomerRequestBean requestBean = new SuccessCustomerRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // scope is passed through with no range check.
        requestBean.setScope(scope);
        // keyword is sent as given, with no trimming or null default, so an empty keyword reaches
        // the server as empty.
        requestBean.setKeyword(keyword);
        // The offset parameter fills the page field, so the caller's value is sent as the page.
        requestBean.setPage(offset);
        // The page size is fixed at 20, so a full page has 20 items and a shorter page is the last
        // one.
        requestBean.setPageSize(20);
        return api.getTradedCustomers(requestBean);
    }

    @Override
    public Observable<BaseBean<SuccessCustomerBean>> requestSuccessCustomerById(long id) {
        // ShoppingCartRequestBean is reused only for its customerId; no cart field is set.
        ShoppingCartRequestBean requestBean = new ShoppingCartRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setCustomerId(id);
        return api.getCustomerMobile(requestBean);
    }

    @Override
    public Observable<BaseBean> requestSuccessCustomerAction(Integer type, String reason, long id) {
        CustomerRequestBean requestBean = new CustomerRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setType(type);
        // The reason text fills the content field, which is sent to addFollowUpHistory together
        // with the type and customer id.
        requestBean.setContent(reason);
        // id is not checked, so 0 is sent as a customer id.
        requestBean.setCustomerId(id);
        return api.addFollowUpHistory(requestBean);
    }
}
