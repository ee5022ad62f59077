/*
 * Declares the model and view pair for the product list of a single product type. The model loads
 * filtered pages and the filter conditions. The view shows rows, conditions, a success flag with a
 * message, an empty state, and a way to stop the refresh indicator.
 */
package net.pelvorio.app.loan.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoanProductList;
import net.pelvorio.app.bean.LoanProductListBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 产品分类展示-mvp
 */
public interface ProductTypeListContract {
    /**
     * productTypeId is a primitive int here, so every request names a type. The other product list
     * contracts have no type parameter.
     */
    interface ProductTypeListModel {
        /**
         * 获取产品列表
         */
        Observable<BaseBean<LoanProductListBean>> loadProductList(long page, int productTypeId, String areaCode,
                                                         String queryCondition, String downgradeCondition, boolean downgrade);

        /**
         * 获取借款产品筛选列表
         */
        Observable<BaseBean<List<ProductFilterCounditionBean>>> loadFilterConditions();

    }

    /**
     * The only refresh method is hideRefreshing; this view has no showRefreshing.
     */
    interface ProductTypeListView extends BaseView {
        /**
         * 展示产品列表
         */
        void showProductList(List<LoanProductList> productListBeans);

        /**
         * 展示请求成功还是失败
         */
        void showRequestResult(boolean result, String message);

        /**
         * 取消刷新效果
         */
        void hideRefreshing();

        /**
         * 展示借款产品筛选列表
         */
        void showFilterConditions(List<ProductFilterCounditionBean> productFilterCounditionBean);

        /**
         * 加载空数据效果
         */
        void showEmptyState();
    }
}
