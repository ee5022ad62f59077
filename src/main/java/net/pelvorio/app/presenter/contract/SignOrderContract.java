/*
 * Narrows the shared sign order view to this page's callbacks. showSignOrder and
 * showResultWithCode default to showSignOrderInfo and showDelayFee. showSignError is an empty
 * default, so sign errors are dropped unless an implementation overrides it.
 */
package net.pelvorio.app.presenter.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;

/**
 * View of one sign order list page. It is served by SignOrderPresenter: the order detail goes to
 * showSignOrderInfo and the extension fee, with the row position, to showDelayFee.
 */
public interface SignOrderContract {

    interface View extends net.pelvorio.app.contract.SignOrderContract.View {
        void showSignOrderInfo(SignOrderInfoBean signOrderInfo);

        void showDelayResult(BaseBean baseBean);

        void showDelayFee(BaseBean baseBean, int position);

        void showSignOrders(List<SignOrderBean> list);

        @Override
        default void showSignOrder(SignOrderInfoBean data) {
            showSignOrderInfo(data);
        }

        @Override
        default void showResultWithCode(BaseBean data, int codeFlag) {
            // codeFlag from the shared contract becomes the position, so the caller must put the
            // row index in it for showDelayFee to target the right row.
            showDelayFee(data, codeFlag);
        }

        @Override
        default void showSignError(BaseBean data) {
        }
    }
}
