/*
 * Builds the customer list request: the current token, the device serial and the requested page
 * number, sent through the product api. The api's observable is returned unchanged, and this class
 * adds no threading or error handling.
 */
package net.pelvorio.app.loan.mvp.repository;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ExhibitionCustomerBean;
import net.pelvorio.app.bean.request.PageRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ExhibitionCustomerContract;

public class ExhibitionCustomerRepository implements ExhibitionCustomerContract.ExhibitionCustomerModel {
    /**
     * Supplied once through the constructor. Every request goes through it.
     */
    private ProductApi apiService;

    public ExhibitionCustomerRepository(ProductApi apiService) {

        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean<List<ExhibitionCustomerBean>>> loadCustomers(long page) {
        // Token and device serial are read anew on each call, so a token that changes after
        // construction is used on the next page.
        PageRequestBean page_by = new PageRequestBean();
        page_by.setToken(TokenHelper.getToken());
        page_by.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        page_by.setPage(page);
        return this.apiService.getExtendCustomers(page_by);
    }
}
