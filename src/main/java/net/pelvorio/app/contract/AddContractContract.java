/*
 * Declares the View and Model interfaces for adding a contract. The Model sends an identity card
 * number, name, mobile and public account with an amount, period and fee, and yields an Observable
 * of a BaseBean wrapping an AddContractBean. The View is told of success only through the new
 * contract's long id.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.AddContractBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface AddContractContract {

    interface View extends BaseView{
        public void showContractAdded(long contractId);
    }
    interface Model {
        /**
         * Amount and fee are doubles and period is an int, so any rounding of money values must
         * happen before this call; the outcome arrives later through the returned Observable.
         */
        public Observable<BaseBean<AddContractBean>> addContract(String idCard,
                                                                                                String name,
                                                                                                String mobile,
                                                                                                String publicAccount,
                                                                                                double amount,
                                                                                                int period,
                                                                                                double fee);
    }
}
