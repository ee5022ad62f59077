package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

/**
 * Replaces the customer's tags with the given list. customerId is a boxed Long.
 */
public interface CustomerTagContract {
    interface Api {
        io.reactivex.Observable<BaseBean>
        updateCustomerTags(Long customerId, List<String> tags);

    }

    interface View extends BaseView {
        void showLoading();
    }
}
