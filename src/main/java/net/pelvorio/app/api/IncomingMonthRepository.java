/*
 * Requests one page of the user's monthly income list from ProductApi.getMyImport. Each call
 * builds a fresh PagingRequestBean holding the token, device info and page number.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MineIncomingMonthBean;
import net.pelvorio.app.bean.request.PagingRequestBean;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.MineIncomingContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

public class IncomingMonthRepository implements MineIncomingContract.Model {

    private ProductApi api;

    public IncomingMonthRepository(ProductApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<MineIncomingMonthBean>>> requestIncomingMonths(long page) {
        PagingRequestBean bean = new PagingRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Only the page is set here. No month, search name or page size is sent.
        bean.setPage(page);
        return api.getMyImport(bean);
    }
}
