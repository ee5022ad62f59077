/*
 * Fetches one page of income detail for a given month from ProductApi.getMyMonthImportDetail. Each
 * call wraps page, month, token and device info in a new PagingRequestBean.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MonthIncomingDetailBean;
import net.pelvorio.app.bean.request.PagingRequestBean;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.MonthIncomingDetailContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

public class IncomingDetailRepository implements MonthIncomingDetailContract.Model {

    private ProductApi api;

    public IncomingDetailRepository(ProductApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<MonthIncomingDetailBean>> requestMonthIncomingDetail(long page, String month) {
        PagingRequestBean request = new PagingRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setPage(page);
        // month is passed through as the caller's string, unparsed and unchecked.
        request.setMonth(month);
        return api.getMyMonthImportDetail(request);
    }
}
