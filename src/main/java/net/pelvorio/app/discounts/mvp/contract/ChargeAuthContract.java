/*
 * Defines both sides of two RxJava-based requests. The model exposes two calls that each emit a
 * response wrapped in BaseBean. The view has a success and a failure callback for each request.
 * Each failure callback receives the same bean type as its success callback.
 */
package net.pelvorio.app.discounts.mvp.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.ChargeBean;
import net.pelvorio.app.ui.BaseView;

public interface ChargeAuthContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface AddBankCardView extends BaseView {

        void showChargeAuth(ChargeAuthBean chargeAuthBean);
        void showChargeAuthFailure(ChargeAuthBean chargeAuthBean);
        void showCharge(ChargeBean chargeBean);
        void showChargeFailure(ChargeBean chargeBean);
    }

    interface Model {


        /**
         * Every argument, including the amount and price values, is passed as a String.
         */
        Observable<BaseBean<ChargeAuthBean>> requestChargeAuth(String bankCardNo, String rechargeAmount, String fixedPrice, String type, String phoneNumber);

        Observable<BaseBean<ChargeBean>> requestCharge(String productorder_id, String user_phone, String price, String payment_order_code, String verify_code, String user_type, String user_password);

    }

}
