/*
 * Declares the model and view pair for the list of product incoming records. The model fetches a
 * filtered page and the list of names offered as search options. The view shows each result, or an
 * empty state.
 */
package net.pelvorio.app.loan.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductIncomingListBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 产品进件-mvp
 */
public interface ProductIncomingContract {
    /**
     * productTypeId and appIntoState are boxed Integer types, so callers may pass null. page is a
     * primitive long and cannot be null.
     */
    interface ProductIncomingModel {
        /**
         * 获取产品进件列表
         */
        Observable<BaseBean<List<ProductIncomingListBean>>> loadProductIncomingList(long page, String searchName, Integer productTypeId,
                                                                           String productName, Integer appIntoState);

        /**
         * 获取搜索项的名字集合
         */
        Observable<BaseBean<List<String>>> loadSearchNames();
    }

    /**
     * showSearchNames takes plain strings, the same element type that loadSearchNames emits inside
     * its BaseBean.
     */
    interface ProductIncomingView extends BaseView {

        /**
         * 展示产品进件列表
         */
        void showProductIncomingList(List<ProductIncomingListBean> productIncomingListBeans);

        /**
         * 展示搜索项信息
         */
        void showSearchNames(List<String> searchNames);

        /**
         * 展示空数据状态
         */
        void showEmptyState();
    }
}
