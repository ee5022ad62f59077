/*
 * Looks up a BusinessBean for an ID card number. getBusiness wraps the number, with the current
 * token and device identifier, in an InquireRequestBean and returns the Observable from
 * ApiService.getGsInfos.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.bean.request.InquireRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BusinessContract;

/**
 * 类    名：BusinessInquireApiImpl
 */
public class BusinessInquireApiImpl implements BusinessContract.Api {

    private ApiService api;

    public BusinessInquireApiImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<BusinessBean>> getBusiness(String idcard) {
        InquireRequestBean requestBean = new InquireRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The ID card string is passed as given, with no format check or trimming here.
        requestBean.setIdCard(idcard);
        return api.getGsInfos(requestBean);
    }
}
