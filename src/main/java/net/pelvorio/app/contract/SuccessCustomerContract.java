/*
 * Lists success customers by int type, keyword and assign id, and fetches one by its contract id.
 * It also posts an action with a boxed Integer type, which may be null, and a code string for a
 * contract id.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.ui.BaseView;

public interface SuccessCustomerContract {

    interface View extends BaseView {
        void showSuccessCustomers(List<SuccessCustomerBean> customers);

        void showLoading();

        void hideLoading();

        void showMessage(String message);
    }
    interface Model {
        Observable<BaseBean<List<SuccessCustomerBean>>> requestSuccessCustomers(int type, String keyWord,long assignId);
        public Observable<BaseBean> requestSuccessCustomerAction(Integer type,String code,long conId);
        public Observable<BaseBean<SuccessCustomerBean>> requestSuccessCustomerById(long conId);
    }
}
