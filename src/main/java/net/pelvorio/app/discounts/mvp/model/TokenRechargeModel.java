/*
 * Serves the bound-card top-up screen. One request loads the page data and the other charges a
 * price. Each call posts a fresh request bean through TokenApi.
 */
package net.pelvorio.app.discounts.mvp.model;

import io.reactivex.Observable;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChargeBean;
import net.pelvorio.app.bean.TokenChongzhiPageBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.ChargeRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.discounts.mvp.contract.TokenRechargeContract;

/**
 * Loads the top-up page and charges the bound card; token and device serial are read per call.
 */
public class TokenRechargeModel implements TokenRechargeContract.Model {

    private TokenApi api;

    public TokenRechargeModel(TokenApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<TokenChongzhiPageBean>> fetchRechargePage() {
        // The page request carries only the token and the device serial, with no amount or page
        // number.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getTokenChargePage(requestBean);
    }

    @Override
    public Observable<BaseBean<ChargeBean>> requestCharge(String price) {
        // Only the token, device serial and price are set, with no card, phone, order number or
        // verify code. The new-card charge in ChargeAuthModel posts to the same api.charge.
        ChargeRequestBean requestBean = new ChargeRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setPrice(price);
        return api.charge(requestBean);
    }
}
