/*
 * Drives the two requests of the new-card flow and routes each reply by its error message: a
 * non-blank errorMsg goes to the failure callback, anything else to the success callback. Both
 * requests run through RxSchedulers.transformer. Transport errors are left to ApiObserver's own
 * onError, which is not overridden here, so the view gets no failure callback for them.
 */
package net.pelvorio.app.discounts.mvp.presenter;

import android.annotation.SuppressLint;

import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.ChargeBean;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.discounts.mvp.contract.ChargeAuthContract;

/**
 * 添加新卡充值: chargeAuth sends the SMS code and returns the payment order, charge pays it.
 */
@SuppressLint("CheckResult")
public class AddBankCardPresenter extends BasePresenter<ChargeAuthContract.Model, ChargeAuthContract.AddBankCardView> {

    public AddBankCardPresenter(ChargeAuthContract.Model model, ChargeAuthContract.AddBankCardView view) {
        super(model, view);
    }

    public void chargeAuth(String bankCardNo, String money, String code, String phone) {
        // The amount is sent as both rechargeAmount and fixedPrice, and code fills the type field.
        model.requestChargeAuth(bankCardNo, money, money, code, phone)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes onNext receives the ChargeAuthBean itself; any other
                        // object throws ClassCastException.
                        ChargeAuthBean bean = (ChargeAuthBean) o;
                        if (TextUtil.isNotBlank(bean.getErrorMsg())) {
                            view.showChargeAuthFailure(bean);
                        } else {
                            view.showChargeAuth(bean);
                        }
                    }
                });
    }

    public void charge(String phone, String money, String orderNo, String verifyCode) {
        // Only phone, price, order number and verify code are set; the other three arguments go
        // through as null.
        model.requestCharge(null, phone, money, orderNo, verifyCode, null, null)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        ChargeBean bean = (ChargeBean) o;
                        if (TextUtil.isNotBlank(bean.getErrorMsg())) {
                            view.showChargeFailure(bean);
                        } else {
                            view.showCharge(bean);
                        }
                    }
                });
    }
}
