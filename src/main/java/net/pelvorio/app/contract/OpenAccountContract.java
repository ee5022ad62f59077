/*
 * Pairs an account-opening notice lookup and a customer count query filtered by a status with View
 * callbacks for the notice and a selected customer id.
 */
package net.pelvorio.app.contract;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.ui.BaseView;

public interface OpenAccountContract {
    /**
     * openAccountStatus is a boxed Integer, so null can be passed. No View callback here takes the
     * CustomerCountBean that getCustomerCount returns.
     */
    interface Api {
        /**
         * 获取开户须知
         */
        io.reactivex.Observable<BaseBean<GetOpenAccountStateBean>> getOpenAccountState();

        /**
         * 开户一键选人客户电话
         */
        io.reactivex.Observable<BaseBean<CustomerCountBean>> getCustomerCount(Integer openAccountStatus);
    }

    interface View extends BaseView {
        void showOpenAccountState(GetOpenAccountStateBean resultBean);

        void onCustomerSelected(long customerId);
    }
}
