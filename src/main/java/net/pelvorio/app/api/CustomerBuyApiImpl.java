/*
 * Reads customer purchase history through CustomerApi. It fetches a paged, keyword-filtered list
 * of orders, and the detail of one order found by batch number. Both methods attach the current
 * token and device identifier to a fresh request bean and return the CustomerApi Observable.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerBuyHistoryListBean;
import net.pelvorio.app.bean.CustomerBuyOrderDetailBean;
import net.pelvorio.app.bean.request.CustomerRequestBean;
import net.pelvorio.app.bean.request.SuccessCustomerRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.CustomerBuyHistoryContract;

/**
 * 类    名：CustomerBuyApiImpl
 */
public class CustomerBuyApiImpl implements CustomerBuyHistoryContract.Api {

    private CustomerApi api;

    public CustomerBuyApiImpl(CustomerApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<CustomerBuyHistoryListBean>>> getBuyHistory(long pageIndex, String keyword) {
        SuccessCustomerRequestBean requestBean = new SuccessCustomerRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // pageIndex is forwarded as the page number unchanged, and keyword may be null or empty as
        // given. Any page numbering is left to the caller and the server.
        requestBean.setPage(pageIndex);
        requestBean.setKeyword(keyword);
        return api.getBuyOrders(requestBean);
    }

    @Override
    public Observable<BaseBean<CustomerBuyOrderDetailBean>> getBuyOrderDetail(String batchNo) {
        CustomerRequestBean requestBean = new CustomerRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The batchNo string identifies the order; ShoppingCartApiImpl.getBuyState uses the same
        // key.
        requestBean.setBatchNo(batchNo);
        return api.getOrderDetail(requestBean);
    }
}
