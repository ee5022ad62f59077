/*
 * Builds a SavePersonalInfoRequestBean from the basic-info arguments, stamps it with the current
 * token and device value, and returns the Observable from AccountApi.openBusinessAccount without
 * subscribing. A fresh bean is made on each call.
 */
package net.pelvorio.app.openaccount.mvp.repository;

import io.reactivex.Observable;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.SavePersonalInfoRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.openaccount.mvp.contract.BasicInfoContract;

public class BasicInfoRepository implements BasicInfoContract.BasicInfoModel {

    private AccountApi api;

    public BasicInfoRepository(AccountApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean> saveBasicInfo(String mRealName, String mMobile, String city, String address, String mReferName, Integer type) {
        SavePersonalInfoRequestBean bean = new SavePersonalInfoRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setUserRealName(mRealName);
        bean.setMobile(mMobile);
        bean.setCity(city);
        bean.setAddress(address);
        bean.setRefreeName(mReferName);
        // type is a boxed Integer and is passed through as given, so a null reaches the bean
        // unchanged.
        bean.setType(type);
        return api.openBusinessAccount(bean);
    }
}
