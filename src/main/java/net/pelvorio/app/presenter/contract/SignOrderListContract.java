/*
 * Maps the shared sign order view onto this screen's dialogs. Defaults route showSignOrder to
 * openOrderInfo, showResultWithCode to showExtendConfirmDialog, and showResult to
 * showExtendSuccessDialog. showSignError does nothing unless overridden.
 */
package net.pelvorio.app.presenter.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;

/**
 * View of the sign order list screen. It is served by SignOrderPresenter: the order detail opens
 * through openOrderInfo, the extension fee asks for confirmation and the extension result is shown.
 */
public interface SignOrderListContract {

    interface View extends net.pelvorio.app.contract.SignOrderContract.View {
        void onDataResult(BaseBean result);

        void showOrders(List<SignOrderBean> orders);

        void openOrderInfo(SignOrderInfoBean info);

        void showExtendSuccessDialog(BaseBean baseBean);

        void showExtendConfirmDialog(BaseBean baseBean, int position);

        @Override
        default void showSignOrder(SignOrderInfoBean data) {
            openOrderInfo(data);
        }

        @Override
        default void showResultWithCode(BaseBean data, int codeFlag) {
            // codeFlag is passed on as the position, so the confirm dialog knows which row's
            // extension it is confirming.
            showExtendConfirmDialog(data, codeFlag);
        }

        @Override
        default void showResult(BaseBean data) {
            // Overriding the shared showResult means every plain result arriving through this
            // contract opens the extension success dialog.
            showExtendSuccessDialog(data);
        }

        @Override
        default void showSignError(BaseBean data) {
        }
    }
}
