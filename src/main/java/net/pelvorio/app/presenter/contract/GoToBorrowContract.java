/*
 * Lists the callbacks a presenter uses to push product library data to the tab. These cover type
 * tabs, filter pages, one product's info, the product list, a matching-count result, and search
 * history with labels. Each callback takes the bean as delivered, with no wrapping.
 */
package net.pelvorio.app.presenter.contract;

import java.util.List;

import net.pelvorio.app.bean.GetProductFilterPageBean;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.ProductInfoBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.ProductTypeBean;
import net.pelvorio.app.bean.ProductsCountBean;
import net.pelvorio.app.ui.BaseView;

/**
 * View of the product library tab: type tabs, filter panel, search history and labels.
 */
public interface GoToBorrowContract {

    interface View extends BaseView {
        void showProductTypes(List<ProductTypeBean> productTypes);

        /**
         * Filters arrive here as GetProductFilterPageBean items, whereas ProductLibraryContract
         * takes FilterBean, so the two views cannot share a filter handler.
         */
        void showFilters(List<GetProductFilterPageBean> filterList);

        void showProductInfo(ProductInfoBean productInfo);

        void showProductLibrary(List<ProductLibraryBean> productLibraries);

        void showProductsCount(ProductsCountBean productsCount);

        void showHistoryAndLabels(HistoryAndLablesBean historyAndLables);
    }
}
