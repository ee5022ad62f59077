/*
 * Builds ChargeRequestBean bodies for the two steps of paying with a new card and hands them to
 * TokenApi. The observables are returned unsubscribed, so the presenter picks the threads. Both
 * steps start from the same base request.
 */
package net.pelvorio.app.discounts.mvp.model;

import io.reactivex.Observable;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.ChargeBean;
import net.pelvorio.app.bean.request.ChargeRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.discounts.mvp.contract.ChargeAuthContract;

/**
 * Charges through a new card: chargeAuth sends the SMS code and opens a payment order, charge
 * confirms that order with the code.
 */
public class ChargeAuthModel implements ChargeAuthContract.Model {

    private TokenApi api;

    public ChargeAuthModel(TokenApi api) {
        this.api = api;
    }

    /**
     * Token and device serial are read on each call, so a token saved after this model was built
     * is still sent.
     */
    private ChargeRequestBean newRequest() {
        ChargeRequestBean requestBean = new ChargeRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return requestBean;
    }

    @Override
    public Observable<BaseBean<ChargeAuthBean>> requestChargeAuth(String bankCardNo, String rechargeAmount, String fixedPrice, String type, String phoneNumber) {
        ChargeRequestBean requestBean = newRequest();
        requestBean.setBankCardNo(bankCardNo);
        requestBean.setRechargeAmount(rechargeAmount);
        requestBean.setFixedPrice(fixedPrice);
        requestBean.setType(type);
        requestBean.setPhoneNumber(phoneNumber);
        return api.chargeAuth(requestBean);
    }

    @Override
    public Observable<BaseBean<ChargeBean>> requestCharge(String productorder_id, String user_phone, String price, String payment_order_code, String verify_code, String user_type, String user_password) {
        ChargeRequestBean requestBean = newRequest();
        requestBean.setProductorderId(productorder_id);
        requestBean.setPhoneNumber(user_phone);
        requestBean.setPrice(price);
        requestBean.setOrderNo(payment_order_code);
        requestBean.setVerifyCode(verify_code);
        requestBean.setUserType(user_type);
        requestBean.setUserPassword(user_password);
        return api.charge(requestBean);
    }
}
