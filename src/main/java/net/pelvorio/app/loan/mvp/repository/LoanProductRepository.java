/*
 * Serves the loan product home page. It sends a city-coded index request, a page request for
 * product lists, and a condition request to the product api. Every bean carries the current token
 * and device serial, and each api observable is returned as is.
 */
package net.pelvorio.app.loan.mvp.repository;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoanProductListBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.bean.ProductIndexInfoBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.LoanProductListRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.LoanProductContract;

public class LoanProductRepository implements LoanProductContract.LoanProductModel {
    /**
     * Set once by the constructor and shared by all three requests.
     */
    private ProductApi apiService;

    public LoanProductRepository(ProductApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<BaseBean<ProductIndexInfoBean>> loadProductIndex(String cityCode) {
        BaseRequestBean productIndexRequestBean = new BaseRequestBean();
        productIndexRequestBean.setToken(TokenHelper.getToken());
        productIndexRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Passes the city code through without checks, so a null caller value goes into the
        // request as null.
        productIndexRequestBean.setCityCode(cityCode);
        return this.apiService.getProductIndexInfo(productIndexRequestBean);
    }

    /**
     * Builds the paged product list request. queryCondition, downgradeCondition and the downgrade
     * flag are forwarded as they arrive.
     */
    @Override
    public Observable<BaseBean<LoanProductListBean>> loadProductList(long page, String cityCode, String queryCondition,
                                                            String downgradeCondition, boolean downgrade) {
        LoanProductListRequestBean loanProductListRequestBean = new LoanProductListRequestBean();
        loanProductListRequestBean.setToken(TokenHelper.getToken());
        loanProductListRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The same city value fills both the city code and the area code. The search repository
        // sets only the area code, and the type list repository sets only the area code.
        loanProductListRequestBean.setCityCode(cityCode);
        loanProductListRequestBean.setAreaCode(cityCode);
        // A null product type keeps the home list across all types.
        loanProductListRequestBean.setProductTypeId(null);
        loanProductListRequestBean.setQueryCondition(queryCondition);
        loanProductListRequestBean.setDowngradeCondition(downgradeCondition);
        loanProductListRequestBean.setDowngrade(downgrade);
        loanProductListRequestBean.setPage(page);
        return this.apiService.getProductList(loanProductListRequestBean);
    }

    /**
     * Identical to the condition request in the other two product list repositories.
     */
    @Override
    public Observable<BaseBean<List<ProductFilterCounditionBean>>> loadFilterConditions() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return this.apiService.getProductCondition(baseRequestBean);
    }
}
