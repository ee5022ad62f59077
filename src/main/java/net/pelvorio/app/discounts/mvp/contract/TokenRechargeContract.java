/*
 * Declares the view and model for TokenRecharge. The model loads page data and submits a charge.
 * The view receives the page data, plus a success or failure callback that each carry a
 * ChargeBean.
 */
package net.pelvorio.app.discounts.mvp.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChargeBean;
import net.pelvorio.app.bean.TokenChongzhiPageBean;
import net.pelvorio.app.ui.BaseView;

public interface TokenRechargeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface TopUpView extends BaseView {

        void showRechargePage(TokenChongzhiPageBean chongzhiPageBean);

        void showCharge(ChargeBean chargeBean);

        void showChargeFailure(ChargeBean chargeBean);
    }

    interface Model {

        Observable<BaseBean<TokenChongzhiPageBean>> fetchRechargePage();
        /**
         * Takes the price as a String and emits the charge response wrapped in BaseBean.
         */
        Observable<BaseBean<ChargeBean>> requestCharge(String price);

    }

}
