/*
 * Builds the monthly analysis request from the token, the device serial and an offset. It sends
 * the request to the getCutParsingProductList endpoint and returns that observable unchanged.
 */
package net.pelvorio.app.loan.mvp.repository;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MouthAnalysisBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.MouthAnalysisContract;

public class MouthAnalysisRepository implements MouthAnalysisContract.MouthAnalysisModel {
    private ProductApi apiService;

    public MouthAnalysisRepository(ProductApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The caller's offset is copied straight into the base bean, with no conversion from a page
     * number. Paging is therefore in whatever units the caller and server agree on.
     */
    @Override
    public Observable<BaseBean<List<MouthAnalysisBean>>> loadMonthlyAnalysis(long offset) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        baseRequestBean.setOffset(offset);
        return this.apiService.getCutParsingProductList(baseRequestBean);
    }
}
