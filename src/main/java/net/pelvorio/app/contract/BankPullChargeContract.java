/*
 * Covers bank card lookup, binding and unbinding, balance-history paging, and pull-charge orders
 * with their state. Each Model call returns an Observable of a BaseBean. Bind and unbind use a raw
 * BaseBean, so their outcome shows only in the wrapper. The View receives the unwrapped beans, a
 * numeric code or a message.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BankInfoDetailBean;
import net.pelvorio.app.bean.BankQueryIdBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.PullChargeBean;
import net.pelvorio.app.bean.QueryBalanceHistoryBean;
import net.pelvorio.app.bean.StateByOrderNoBean;
import net.pelvorio.app.ui.BaseView;

public interface BankPullChargeContract {

    interface View extends BaseView{
        void showBalanceHistory(List<QueryBalanceHistoryBean> data);

        void hideLoading();

        /**
         * Takes a boxed Integer, so an implementation must allow for a null code.
         */
        void showCode(Integer code);

        void showBankInfo(BankInfoDetailBean bankInfo);
        void showMessage(String msg);

        /**
         * The default body is empty, so a View that does not override it silently ignores
         * pull-charge results.
         */
        default void showPullCharge(PullChargeBean data){

        }

    }
    interface Model {
        Observable<BaseBean<BankInfoDetailBean>> requestBankInfo(String cardNo);

        Observable<BaseBean> requestBankBind(String cardNo,
                                                        String phone,
                                                        String smsCode);

        /**
         * The amount is passed as a String here, not as a number, so its formatting is up to the
         * caller.
         */
        Observable<BaseBean<BankQueryIdBean>>
        requestBankQueryId(String cardNo,
                           String mobile,
                           String amount,
                           String name,
                           String idNo,
                           long id);

        Observable<BaseBean<List<QueryBalanceHistoryBean>>> requestBalanceHistory(long pageNo,
                                                                                           long pageSize
                                                                                           );

        Observable<BaseBean> requestBankUnbind(String cardNo);


        public Observable<BaseBean<PullChargeBean>> requestPullCharge(String orderNo);

        /**
         * Takes the same order number as requestPullCharge, so a charge's state can be looked up
         * by that number.
         */
        public Observable<BaseBean<StateByOrderNoBean>> requestOrderState(String orderNo);
    }
}
