/*
 * Loads the bound-card top-up page and submits a charge for a chosen amount. Each request goes
 * through RxSchedulers.transformer and ApiObserver and passes the unwrapped bean to the TopUpView.
 * Request errors get ApiObserver's default handling.
 */
package net.pelvorio.app.discounts.mvp.presenter;

import android.annotation.SuppressLint;

import net.pelvorio.app.bean.ChargeBean;
import net.pelvorio.app.bean.TokenChongzhiPageBean;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.discounts.mvp.contract.TokenRechargeContract;

/**
 * 充值抢令牌
 */
@SuppressLint("CheckResult")
public class TopUpPresenter extends BasePresenter<TokenRechargeContract.Model, TokenRechargeContract.TopUpView> {

    public TopUpPresenter(TokenRechargeContract.Model model, TokenRechargeContract.TopUpView view) {
        super(model, view);
    }

    public void getRechargePageData() {
        // No progress callbacks surround this request; the page bean goes to showRechargePage as
        // soon as it arrives.
        model.fetchRechargePage()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        view.showRechargePage((TokenChongzhiPageBean) o);
                    }
                });
    }

    /**
     * 用绑定的银行卡充值。A non-blank error message goes to showCharge, which shows it;
     * otherwise showChargeFailure follows the order on the wait screen.
     */
    public void charge(String money) {
        // Only the amount string is passed; the model adds the token and device serial, and
        // nothing identifying a card travels with the request.
        model.requestCharge(money)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        ChargeBean bean = (ChargeBean) o;
                        if (TextUtil.isNotBlank(bean.getErrorMsg())) {
                            view.showCharge(bean);
                        } else {
                            view.showChargeFailure(bean);
                        }
                    }
                });
    }
}
