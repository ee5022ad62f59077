/*
 * Backs the customer-check contract through ApiService with a paged keyword search and a check of
 * one customer by string id. Both methods build a new request with the token and device serial and
 * return ApiService's Observable unchanged.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CheckCustomerBean;
import net.pelvorio.app.bean.CustomersResultBean;
import net.pelvorio.app.bean.request.IdStringRequestBean;
import net.pelvorio.app.bean.request.PagingRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.CheckCustomerContract;

public class CustomerSearchService implements CheckCustomerContract.Api {

    private ApiService api;

    public CustomerSearchService(ApiService api){

        this.api=api;
    }


    /**
     * keyword, page and pageSize are set exactly as received. No bounds check or default is
     * applied, so page numbering follows whatever the endpoint expects.
     */
    @Override
    public io.reactivex.Observable<BaseBean<List<CustomersResultBean>>> searchCustomers(String keyword, long page, long pageSize) {
        PagingRequestBean requestBean = new PagingRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setKeyword(keyword);
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);
        return api.getCustomerList(requestBean);
    }

    /**
     * The id stays a string and is sent without parsing.
     */
    @Override
    public io.reactivex.Observable<BaseBean<CheckCustomerBean>> checkCustomer(String id) {
        IdStringRequestBean idStringRequestBean = new IdStringRequestBean();
        idStringRequestBean.setToken(TokenHelper.getToken());
        idStringRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        idStringRequestBean.setId(id);
        return api.checkCustomer(idStringRequestBean);
    }
}
