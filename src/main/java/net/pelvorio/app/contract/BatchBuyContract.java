/*
 * Pairs one Api call that fetches batch-buy customers as a list of lists with a View callback that
 * takes that same nested list without its BaseBean.
 */
package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.ui.BaseView;

public interface BatchBuyContract {
    interface Api {
        io.reactivex.Observable<BaseBean<List<List<BatchBuyCustomerBean>>>> getBatchBuyCustomers();
    }

    interface View extends BaseView {
        void showBatchBuyCustomers(List<List<BatchBuyCustomerBean>> customerBeans);
    }
}
