/*
 * Pairs an ID-card check and a paged keyword customer search, each an RxJava Observable of
 * BaseBean, with View callbacks for the check result and the customer list.
 */
package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CheckCustomerBean;
import net.pelvorio.app.bean.CustomersResultBean;
import net.pelvorio.app.ui.BaseView;

public interface CheckCustomerContract {
    interface Api {
        io.reactivex.Observable<BaseBean<CheckCustomerBean>>
        checkCustomer(String idCard);

        io.reactivex.Observable<BaseBean<List<CustomersResultBean>>>
        searchCustomers(String keyword,
                        long userId,
                        long mInitPage);

    }

    interface View extends BaseView {
        /**
         * This View declares showLoading without a matching hideLoading.
         */
        void showLoading();

        void showCheckResult(CheckCustomerBean entity);

        void showCustomers(List<CustomersResultBean> list);
    }
}
