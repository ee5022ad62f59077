/*
 * Supplies the bank channel list to the BankChannelContract model. It builds a BaseRequestBean
 * with the current token, the device info and the app version name, hands it to
 * ApiService.getBankMerchantInfo, and returns that observable unchanged.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BankChannelInfoBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BankChannelContract;

public class BankChannelRepository implements BankChannelContract.Model {

    private ApiService api;

    public BankChannelRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<BankChannelInfoBean>>> requestBankChannels() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Of the repositories here, only this request also sends the app version name, which is
        // read from the application context each time the method is called.
        requestBean.setBsVersion(AndroidUtils.getVersionName(BSApplication.getAppContext()));
        return api.getBankMerchantInfo(requestBean);
    }
}
