/*
 * Declares both sides of the card-activation screen. The model returns RxJava Observables of
 * BaseBean-wrapped results for four calls: the config lookup, the verification-code send, the
 * activation and the bank list. The view receives those results, along with loading, error,
 * countdown and input-validation callbacks.
 */
package net.pelvorio.app.openaccount.mvp.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.ActivateBankNames;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.GetMerchantActivateConfigBean;
import net.pelvorio.app.ui.BaseView;

public interface ActivateContract {

    interface ActivateView extends BaseView {
        void showActivateConfig(GetMerchantActivateConfigBean mConfigBean);

        void showSendCodeResult(ChargeAuthBean result);

        void showActivateResult(ChargeAuthBean result);

        void showVerifyResult(ChargeAuthBean bean);

        void showError(String message);

        void showLoading();

        void hideLoading();

        void showCountdown();

        void showCodeSent();

        void showBankCardError();

        void showIdCardError();

        void showMobileError();

        void clearInputs();

        void showSuccess();

        void showFailure();
    }

    /**
     * sendVerifyCode and activateBankCard take the same four identity fields in the same order;
     * activateBankCard also takes mOrderNo and mUserInput.
     */
    interface ActivateModel {
        Observable<BaseBean<GetMerchantActivateConfigBean>> fetchActivateConfig();

        Observable<BaseBean<ChargeAuthBean>> sendVerifyCode(String mRealName, String mIdCardNo, String mMobile, String mBankCard);

        Observable<BaseBean<ChargeAuthBean>> activateBankCard(String mRealName, String mIdCardNo, String mMobile, String mBankCard, String mOrderNo, String mUserInput);

        Observable<BaseBean<ActivateBankNames>> fetchActivateBanks();
    }
}
