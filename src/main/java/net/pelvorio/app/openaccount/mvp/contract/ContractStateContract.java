/*
 * Pairs a view that shows a boolean sign result and loading state with a model offering two calls:
 * one to sign, returning an untyped BaseBean, and one that fetches a ContractStateBean.
 */
package net.pelvorio.app.openaccount.mvp.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ContractStateBean;
import net.pelvorio.app.ui.BaseView;

public interface ContractStateContract {
    interface ContractStateView extends BaseView {
        void showSignResult(boolean success);

        void showLoading();

        void hideLoading();
    }

    interface ContractStateModel {
        Observable<BaseBean> signContract();

        Observable<BaseBean<ContractStateBean>> fetchContractState();
    }
}
