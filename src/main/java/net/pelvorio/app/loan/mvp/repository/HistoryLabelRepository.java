/*
 * Maps each search-screen model call to one product api endpoint. Every request bean is built
 * fresh with the current token and the device serial from the application context. The api
 * observable is returned without changes. There is no shared state beyond the api reference, so
 * the calls can be made in any order.
 */
package net.pelvorio.app.loan.mvp.repository;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.GetProductFilterPageBean;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.LoanProductListBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.bean.ProductTypeBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.LoanProductListRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.HistoryLabelContract;

/**
 * Search-screen requests: history, clearing history, filters and keyword search; and the product
 * library's types and filter page.
 */
public class HistoryLabelRepository implements HistoryLabelContract.HistoryLabelModel {
    /**
     * Set once in the constructor and used by every method.
     */
    private ProductApi apiService;

    public HistoryLabelRepository(ProductApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Sends only the token and device serial. The server works out which history and labels to
     * return from these two values.
     */
    @Override
    public Observable<BaseBean<HistoryAndLablesBean>> loadHistoryAndLabels() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return this.apiService.getHistoryAndLabels(baseRequestBean);
    }

    /**
     * Despite its name, this method sends a token-and-device request to the emptyHistory endpoint
     * and returns its untyped result.
     */
    @Override
    public Observable<BaseBean> loadLabelOptions() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return this.apiService.emptyHistory(baseRequestBean);
    }

    /**
     * Uses the same getProductCondition endpoint and the same bean contents as the loan product
     * and product type repositories.
     */
    @Override
    public Observable<BaseBean<List<ProductFilterCounditionBean>>> loadFilterConditions() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return this.apiService.getProductCondition(baseRequestBean);
    }

    /**
     * Same request shape as the other parameterless calls. Only the endpoint differs.
     */
    @Override
    public Observable<BaseBean<List<ProductTypeBean>>> loadProductTypes() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return this.apiService.getProductTypes(baseRequestBean);
    }

    /**
     * Same request shape again, aimed at the getProductFilterPage endpoint.
     */
    @Override
    public Observable<BaseBean<List<GetProductFilterPageBean>>> loadFilterPage() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return this.apiService.getProductFilterPage(baseRequestBean);
    }

    /**
     * The contract names the second parameter cityCode, but here it is bound to areaCode and sent
     * as the area code; no city code field is set. The search key goes along with the query and
     * downgrade conditions.
     */
    @Override
    public Observable<BaseBean<LoanProductListBean>> loadProductList(long page, String areaCode, String searchKey, String queryCondition,
                                                            String downgradeCondition, boolean downgrade) {
        LoanProductListRequestBean loanProductListRequestBean = new LoanProductListRequestBean();
        loanProductListRequestBean.setToken(TokenHelper.getToken());
        loanProductListRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        loanProductListRequestBean.setAreaCode(areaCode);
        loanProductListRequestBean.setPage(page);
        loanProductListRequestBean.setQueryCondition(queryCondition);
        loanProductListRequestBean.setSearchKey(searchKey);
        // Product type is set to null, so the keyword search is not limited to one type.
        loanProductListRequestBean.setProductTypeId(null);
        loanProductListRequestBean.setDowngradeCondition(downgradeCondition);
        loanProductListRequestBean.setDowngrade(downgrade);
        return this.apiService.getProductList(loanProductListRequestBean);
    }
}
