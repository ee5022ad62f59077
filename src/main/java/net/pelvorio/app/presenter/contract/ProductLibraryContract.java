/*
 * Callbacks for one product list page. It parallels GoToBorrowContract.View but names the list
 * callback showProductLibraries and takes FilterBean for filters. The two views are therefore not
 * interchangeable.
 */
package net.pelvorio.app.presenter.contract;

import java.util.List;

import net.pelvorio.app.bean.FilterBean;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.ProductInfoBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.ProductTypeBean;
import net.pelvorio.app.bean.ProductsCountBean;
import net.pelvorio.app.ui.BaseView;

/**
 * View of one product list page inside the product library tab.
 */
public interface ProductLibraryContract {

    interface View extends BaseView {
        void showProductTypes(List<ProductTypeBean> productTypes);

        void showProductLibraries(List<ProductLibraryBean> productLibraries);

        void showProductInfo(ProductInfoBean productInfo);

        void showFilters(List<FilterBean> filters);

        /**
         * Delivers a ProductsCountBean, the same type the library tab receives in its own
         * showProductsCount.
         */
        void showProductsCount(ProductsCountBean productsCount);

        void showHistoryAndLabels(HistoryAndLablesBean historyAndLables);
    }
}
