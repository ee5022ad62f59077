/*
 * Fetches the batch-assign customer list for the batch-buy contract through CustomerApi. Its one
 * method sends a request holding only the token and device serial, and returns the Observable of
 * nested customer lists as CustomerApi gives it.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BatchBuyContract;

public class BatchBuyService implements BatchBuyContract.Api {


    private CustomerApi api;

    public BatchBuyService(CustomerApi api){
        this.api= api;
    }


    /**
     * The nested list shape comes straight from batchAssignCustomer. No flattening happens here.
     */
    @Override
    public io.reactivex.Observable<BaseBean<List<List<BatchBuyCustomerBean>>>> getBatchBuyCustomers() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.batchAssignCustomer(baseRequestBean);
    }
}
