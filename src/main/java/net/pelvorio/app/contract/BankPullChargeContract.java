package net.pelvorio.app.contract;

import java.util.List;

import b.a.l;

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

        void showCode(Integer code);

        void showBankInfo(BankInfoDetailBean bankInfo);
        void showMessage(String msg);

        /**
         * Default with an empty body, so Views that ignore pull-charge results need not override
         * it.
         */
        default void showPullCharge(PullChargeBean data){

        }

    }
    interface Model {
        l<BaseBean<BankInfoDetailBean>> requestBankInfo(String cardNo);

        /**
         * Binding needs a card number, phone and smsCode; unbinding needs only the card number.
         */
        l<BaseBean> requestBankBind(String cardNo,
                                                        String phone,
                                                        String smsCode);

        /**
         * amount is sent as a String, not a number; id is a long.
         */
        l<BaseBean<BankQueryIdBean>>
        requestBankQueryId(String cardNo,
                           String mobile,
                           String amount,
                           String name,
                           String idNo,
                           long id);

        /**
         * Both paging arguments are longs, starting from the number the server expects.
         */
        l<BaseBean<List<QueryBalanceHistoryBean>>> requestBalanceHistory(long pageNo,
                                                                                           long pageSize
                                                                                           );

        l<BaseBean> requestBankUnbind(String cardNo);


        /**
         * Pull charge and order state are both looked up by the same orderNo String.
         */
        public l<BaseBean<PullChargeBean>> requestPullCharge(String orderNo);

        public l<BaseBean<StateByOrderNoBean>> requestOrderState(String orderNo);
    }
}
