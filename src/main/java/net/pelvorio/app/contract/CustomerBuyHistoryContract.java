/*
 * Fetches a customer's deal records by customer id and a String queryType, and one order's detail
 * by a String order id, each as an RxJava Observable of BaseBean. The View takes each unwrapped
 * payload.
 */
package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerBuyHistoryListBean;
import net.pelvorio.app.bean.CustomerBuyOrderDetailBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 成交记录
 */
public interface CustomerBuyHistoryContract {
    interface Api {
        /**
         * customerId is a primitive long here, while getBuyOrderDetail takes its id as a String.
         */
        io.reactivex.Observable<BaseBean<List<CustomerBuyHistoryListBean>>> getBuyHistory(
                long customerId,
                String queryType
        );

        /**
         * 购买订单详情
         * @param orderId 订单id
         */
        io.reactivex.Observable<BaseBean<CustomerBuyOrderDetailBean>> getBuyOrderDetail(String orderId);
    }

    interface View extends BaseView {
        void showBuyHistory(List<CustomerBuyHistoryListBean> historyListBeans);

        void showBuyOrderDetail(CustomerBuyOrderDetailBean orderDetailBean);
    }
}
