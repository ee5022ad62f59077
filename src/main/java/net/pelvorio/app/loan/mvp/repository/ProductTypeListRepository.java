/*
 * Serves a single product type's list. It sends paged, type-scoped product requests and
 * filter-condition requests to the product api, each with the current token and device serial, and
 * returns the observables as they come.
 */
package net.pelvorio.app.loan.mvp.repository;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoanProductListBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.LoanProductListRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ProductTypeListContract;

public class ProductTypeListRepository implements ProductTypeListContract.ProductTypeListModel {
    private ProductApi apiService;

    public ProductTypeListRepository(ProductApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Like the search repository, this sets the area code but no city code. A non-null product
     * type id is what sets it apart from the other two list callers.
     */
    @Override
    public Observable<BaseBean<LoanProductListBean>> loadProductList(long page, int productTypeId,
                                                            String areaCode, String queryCondition,
                                                            String downgradeCondition, boolean downgrade) {
        LoanProductListRequestBean loanProductListRequestBean = new LoanProductListRequestBean();
        loanProductListRequestBean.setToken(TokenHelper.getToken());
        loanProductListRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        loanProductListRequestBean.setAreaCode(areaCode);
        // The int is autoboxed for a setter that the other repositories call with null. Here it is
        // always a real value.
        loanProductListRequestBean.setProductTypeId(productTypeId);
        loanProductListRequestBean.setPage(page);
        loanProductListRequestBean.setQueryCondition(queryCondition);
        loanProductListRequestBean.setDowngradeCondition(downgradeCondition);
        loanProductListRequestBean.setDowngrade(downgrade);
        return this.apiService.getProductList(loanProductListRequestBean);
    }

    /**
     * Same getProductCondition request as in the loan product and search repositories.
     */
    @Override
    public Observable<BaseBean<List<ProductFilterCounditionBean>>> loadFilterConditions() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return this.apiService.getProductCondition(baseRequestBean);
    }
}
