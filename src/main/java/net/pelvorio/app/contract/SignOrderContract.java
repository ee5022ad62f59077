package net.pelvorio.app.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 签约订单契约接口
 * 定义 View 和 Model 层接口
 */
public interface SignOrderContract {

    interface View extends BaseView {
        void showSignOrder(SignOrderInfoBean data);
        void showSignError(BaseBean data);
        void showResult(BaseBean data);
        /**
         * codeFlag lets the View tell apart results that share one BaseBean shape.
         */
        void showResultWithCode(BaseBean data, int codeFlag);

    }

    interface Model {
        /**
         * Fetch, confirm and cancel all use the same long signId.
         */
        Observable<BaseBean<SignOrderInfoBean>> requestSignOrder(long signId);
        Observable<BaseBean> requestSignConfirm(long signId);
        Observable<BaseBean> requestSignCancel(long signId);
        /**
         * Keyed only by an int actionType, with no signId.
         */
        Observable<BaseBean> requestSignAction(int actionType);
        /**
         * One page of the sign orders in a state ("0" for all), those matching the keyword.
         */
        Observable<BaseBean<List<SignOrderBean>>> requestSignOrders(long page, String keyword, String state);
    }
}
