/*
 * Wraps two CustomerApi calls for the open-account contract. Each method builds a new request
 * bean, stamps it with the token from TokenHelper and the device serial that ValidationUtils reads
 * for the application context, adds any call-specific field, and returns CustomerApi's Observable
 * unchanged. No state is kept apart from the injected api.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.CustomerRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.OpenAccountContract;

public class AccountService implements OpenAccountContract.Api {


    private CustomerApi api;

    public AccountService(CustomerApi api){
        this.api=api;
    }



    /**
     * The caller's dataType goes out as the request scope. The token and serial are read when this
     * method is called, not when the returned Observable is subscribed.
     */
    @Override
    public io.reactivex.Observable<BaseBean<CustomerCountBean>> getCustomerCount(Integer dataType) {
        CustomerRequestBean customerRequestBean = new CustomerRequestBean();
        customerRequestBean.setToken(TokenHelper.getToken());
        customerRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        customerRequestBean.setScope(dataType);
        return api.getCustomerCount(customerRequestBean);
    }

    @Override
    public io.reactivex.Observable<BaseBean<GetOpenAccountStateBean>> getOpenAccountState() {
        BaseRequestBean reserveRequestBean = new BaseRequestBean();
        reserveRequestBean.setToken(TokenHelper.getToken());
        reserveRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getUserState(reserveRequestBean);
    }
}
