package net.pelvorio.app.contract;

import b.a.l;

import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.ui.BaseView;

public interface BuckleOrderDetailContract {

    interface View extends BaseView{
        void showResult(BaseBean data);

        void showBankLoginType(BankLoginTypeBean data);
        /**
         * Error and cancel results reach the View as raw BaseBean.
         */
        void showError(BaseBean data);
        void showAgreementProve(AgreementProveInfoBean data);
        void showCancelResult(BaseBean data);


        void showBuckleOrder(BuckleOrderInfoBean data);

        void showLoading();

        void showEmpty();

        void hideLoading();
        void showMessage(String msg);
    }

    interface Model {
        public l<BaseBean<ChatKeyBean>> requestChatKey();
        public l<BaseBean> requestBuckleAction(long conId);
        /**
         * Sends counts of bank accounts and charges along with conId.
         */
        public l<BaseBean> requestBuckleActionWithCount(long conId,int bankAccountCount,int chargeCount);
        public l<BaseBean> requestBankAction(int type);
        /**
         * The failure reason and the balance notice go as Strings through separate calls.
         */
        public l<BaseBean> requestBuckleActionWithReason(long conId,String chargeFail);
        public l<BaseBean> requestBuckleActionWithNote(long conId,String balanceNotice);
        /**
         * The login type depends on both bankCode and conId.
         */
        public l<BaseBean<BankLoginTypeBean>> requestBankLoginType(String bankCode,long conId);
        /**
         * Two order lookups: one by buckleId, one by a generic id.
         */
        public l<BaseBean<BuckleOrderInfoBean>> requestBuckleOrder(long buckleId);
        public l<BaseBean<BuckleOrderInfoBean>> requestBuckleOrderInfo(long id);
        public l<BaseBean> requestBuckleCancel(long buckleId);
        public l<BaseBean<AgreementProveInfoBean>> requestAgreementProve(long buckleId);

    }
}
