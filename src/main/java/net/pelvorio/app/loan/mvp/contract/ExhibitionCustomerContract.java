/*
 * Declares the model and view pair for the customer list page. The model returns one page of
 * customers as an observable response. The view receives either the list or an empty-state signal.
 */
package net.pelvorio.app.loan.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ExhibitionCustomerBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 展业客户模块
 */
public interface ExhibitionCustomerContract {

    interface ExhibitionCustomerModel {
        /**
         * 获取展业客户列表
         */
        Observable<BaseBean<List<ExhibitionCustomerBean>>> loadCustomers(long page);

    }

    interface ExhibitionCustomerView extends BaseView {
        /**
         * 展示展业客户
         */
        void showCustomers(List<ExhibitionCustomerBean> beans);

        /**
         * 展示空数据状态
         */
        void showEmptyState();
    }

}
