/*
 * Fetches product incoming records. The list request forwards a page number and four optional
 * filters. The names request sends only the token and device serial. Each returns the api
 * observable unchanged.
 */
package net.pelvorio.app.loan.mvp.repository;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductIncomingListBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.ProductIncomingListRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ProductIncomingContract;

public class ProductIncomingRepository implements ProductIncomingContract.ProductIncomingModel {
    private ProductApi apiService;

    public ProductIncomingRepository(ProductApi apiService) {
        this.apiService = apiService;
    }

    /**
     * All filters are copied into the request exactly as given, with no defaults or checks.
     */
    @Override
    public Observable<BaseBean<List<ProductIncomingListBean>>> loadProductIncomingList(long page, String searchName,
                                                                              Integer productTypeId, String productName, Integer appIntoState) {
        ProductIncomingListRequestBean productIncomingListRequestBean = new ProductIncomingListRequestBean();
        productIncomingListRequestBean.setToken(TokenHelper.getToken());
        productIncomingListRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        productIncomingListRequestBean.setPage(page);
        productIncomingListRequestBean.setSearchName(searchName);
        // The boxed Integer values may be null. They pass through as null, with no substitute
        // value.
        productIncomingListRequestBean.setProductTypeId(productTypeId);
        productIncomingListRequestBean.setProductName(productName);
        productIncomingListRequestBean.setAppIntoState(appIntoState);
        return this.apiService.getIntoRecordList(productIncomingListRequestBean);
    }

    /**
     * Loads the names offered as search choices, sending only the token and device serial.
     */
    @Override
    public Observable<BaseBean<List<String>>> loadSearchNames() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return this.apiService.getIntoProductNames(baseRequestBean);
    }
}
