/*
 * Copies the withdraw-setting arguments into a new SaveWithdrawSettingRequestBean, adds the
 * current token and device value, and returns the Observable from AccountApi.saveWithdrawSetting
 * without subscribing.
 */
package net.pelvorio.app.openaccount.mvp.repository;

import io.reactivex.Observable;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.SaveWithdrawSettingRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.openaccount.mvp.contract.SaveWithdrawContract;

public class SaveWithdrawRepository implements SaveWithdrawContract.SaveWithdrawModel {

    private AccountApi api;

    public SaveWithdrawRepository(AccountApi api) {
        this.api = api;
    }

    /**
     * Each argument is copied as given with no checks, so empty or null values, including a null
     * applyId, reach the bean unchanged.
     */
    @Override
    public Observable<BaseBean> saveWithdrawSetting(Long applyId, String bankCard, String bankUserName, String bankUserMobile, String city, String businessHall) {
        SaveWithdrawSettingRequestBean bean = new SaveWithdrawSettingRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setApplyId(applyId);
        bean.setBankCard(bankCard);
        bean.setBankUserName(bankUserName);
        bean.setBankUserMobile(bankUserMobile);
        bean.setCity(city);
        bean.setBusinessHall(businessHall);
        return api.saveWithdrawSetting(bean);
    }
}
