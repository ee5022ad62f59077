/*
 * Groups the calls on one Buckle order: loading it by id, cancelling it, fetching its agreement
 * proof and bank login type, and posting actions keyed by a long contract id. Actions that return
 * a raw BaseBean report only through the wrapper, which the View can take whole through
 * showResult, showError or showCancelResult. The typed calls match the View's other show methods.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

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
        public Observable<BaseBean<ChatKeyBean>> requestChatKey();
        public Observable<BaseBean> requestBuckleAction(long conId);
        /**
         * Extends requestBuckleAction with two int counts; the WithReason and WithNote variants
         * add a String instead.
         */
        public Observable<BaseBean> requestBuckleActionWithCount(long conId,int bankAccountCount,int chargeCount);
        public Observable<BaseBean> requestBankAction(int type);
        public Observable<BaseBean> requestBuckleActionWithReason(long conId,String chargeFail);
        public Observable<BaseBean> requestBuckleActionWithNote(long conId,String balanceNotice);
        public Observable<BaseBean<BankLoginTypeBean>> requestBankLoginType(String bankCode,long conId);
        /**
         * This call and requestBuckleOrderInfo both yield a BuckleOrderInfoBean from a long id.
         */
        public Observable<BaseBean<BuckleOrderInfoBean>> requestBuckleOrder(long buckleId);
        public Observable<BaseBean<BuckleOrderInfoBean>> requestBuckleOrderInfo(long id);
        public Observable<BaseBean> requestBuckleCancel(long buckleId);
        public Observable<BaseBean<AgreementProveInfoBean>> requestAgreementProve(long buckleId);

    }
}
