/*
 * Lists Buckle orders for a long id, filtered by a String type and status, and loads a single
 * order's info, a sign order or a chat key. Every Model call is typed, and its bean types match
 * the View's show methods. showMessage and hideLoading cover the remaining outcomes.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleOrderBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.ui.BaseView;

public interface BuckleOrderListContract {

    interface View extends BaseView{
        void showMessage(String message);
        void showBuckleOrderInfo(BuckleOrderInfoBean data);
        void showBuckleOrders(List<BuckleOrderBean> data);
        void showSignOrderInfo(SignOrderInfoBean data);

        void hideLoading();

    }

    interface Model {

        Observable<BaseBean<List<BuckleOrderBean>>> requestBuckleOrders(long buckleId, String type,String status);

        /**
         * The detail and info requests both take the buckle id and both yield a
         * BuckleOrderInfoBean.
         */
        Observable<BaseBean<BuckleOrderInfoBean>> requestBuckleOrderDetail(long buckleId);
        Observable<BaseBean<BuckleOrderInfoBean>> requestBuckleOrderInfo(long buckleId);

        Observable<BaseBean<ChatKeyBean>> requestChatKey();
        Observable<BaseBean<SignOrderInfoBean>> requestSignOrder(long uId);
    }
}
