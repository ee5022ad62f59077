/*
 * Implements the activation model by building request beans and handing them to AccountApi,
 * returning its Observables unchanged. Every method stamps its bean with the token from
 * TokenHelper and the value of ValidationUtils.getDeviceInfo for the application context, both
 * read at the time of the call. The send-code and activate calls share
 * ActivateSendCodeRequestBean, and activation also fills the order number and verify code. No
 * subscription happens here; the caller subscribes to the returned Observable.
 */
package net.pelvorio.app.openaccount.mvp.repository;

import io.reactivex.Observable;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.bean.ActivateBankNames;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.GetMerchantActivateConfigBean;
import net.pelvorio.app.bean.request.ActivateSendCodeRequestBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.openaccount.mvp.contract.ActivateContract;

public class ActivateRepository implements ActivateContract.ActivateModel {

    /**
     * Set once by the constructor and used by every method, so a null api fails only when one of
     * the methods is called.
     */
    private AccountApi api;

    public ActivateRepository(AccountApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<GetMerchantActivateConfigBean>> fetchActivateConfig() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getMerchantActivateConfig(baseRequestBean);
    }

    /**
     * Fills only token, device and the four identity fields; the order number and verify code are
     * left unset on this bean.
     */
    @Override
    public Observable<BaseBean<ChargeAuthBean>> sendVerifyCode(String mRealName, String mIdCardNo, String mMobile, String mBankCard) {
        ActivateSendCodeRequestBean activateSendCodeRequestBean = new ActivateSendCodeRequestBean();
        activateSendCodeRequestBean.setToken(TokenHelper.getToken());
        activateSendCodeRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        activateSendCodeRequestBean.setUserRealName(mRealName);
        activateSendCodeRequestBean.setIdCard(mIdCardNo);
        activateSendCodeRequestBean.setBankMobile(mMobile);
        activateSendCodeRequestBean.setBankCard(mBankCard);
        return api.activateSendCode(activateSendCodeRequestBean);
    }

    /**
     * Reuses the send-code bean type and fills the same identity fields plus mOrderNo and
     * mUserInput, but posts to api.activate rather than activateSendCode.
     */
    @Override
    public Observable<BaseBean<ChargeAuthBean>> activateBankCard(String mRealName, String mIdCardNo, String mMobile, String mBankCard, String mOrderNo, String mUserInput) {
        ActivateSendCodeRequestBean activateSendCodeRequestBean = new ActivateSendCodeRequestBean();
        activateSendCodeRequestBean.setToken(TokenHelper.getToken());
        activateSendCodeRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        activateSendCodeRequestBean.setUserRealName(mRealName);
        activateSendCodeRequestBean.setIdCard(mIdCardNo);
        activateSendCodeRequestBean.setBankMobile(mMobile);
        activateSendCodeRequestBean.setBankCard(mBankCard);
        activateSendCodeRequestBean.setOrderNo(mOrderNo);
        activateSendCodeRequestBean.setVerifyCode(mUserInput);
        return api.activate(activateSendCodeRequestBean);

    }

    /**
     * Uses the same token and device stamping as fetchActivateConfig, but requests the bank-name
     * list through getActivateBankName.
     */
    @Override
    public Observable<BaseBean<ActivateBankNames>> fetchActivateBanks() {
        BaseRequestBean baseRequestBean=new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getActivateBankName(baseRequestBean);
    }
}
