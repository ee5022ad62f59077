/*
 * Declares the model and view pair for the loan product home page. The model loads index data for
 * a city, a filtered product page, and the filter conditions. The view shows each of these
 * results, shows an empty state and a request result, and gives the refresh indicator as a start
 * and stop pair.
 */
package net.pelvorio.app.loan.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoanProductList;
import net.pelvorio.app.bean.LoanProductListBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.bean.ProductIndexInfoBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 借款产品模块
 */
public interface LoanProductContract {
    /**
     * Unlike the search contract, loadProductList here has no search key and no product type id.
     * The city code is its only location input.
     */
    interface LoanProductModel {
        /**
         * 获取借款产品首页数据
         */
        Observable<BaseBean<ProductIndexInfoBean>> loadProductIndex(String cityCode);

        /**
         * 获取借款产品列表
         */
        Observable<BaseBean<LoanProductListBean>> loadProductList(long page, String cityCode, String queryCondition,
                                                         String downgradeCondition, boolean downgrade);

        /**
         * 获取借款产品筛选列表
         */
        Observable<BaseBean<List<ProductFilterCounditionBean>>> loadFilterConditions();

    }

    /**
     * showRefreshing and hideRefreshing come as a pair. A presenter that starts the indicator has
     * to stop it on both success and failure, or it keeps spinning.
     */
    interface LoanProductView extends BaseView {
        /**
         * 刷新 数据
         */
        void showRefreshing();

        /**
         * 停止刷新
         */
        void hideRefreshing();

        /**
         * 展示借款产品首页信息
         */
        void showProductIndex(ProductIndexInfoBean productIndexInfoBean);

        /**
         * 展示借款产品列表
         */
        void showProductList(List<LoanProductList> loanProductList);

        /**
         * 展示借款产品筛选列表
         */
        void showFilterConditions(List<ProductFilterCounditionBean> productFilterCounditionBean);

        /**
         * 展示空数据状态
         */
        void showEmptyState();

        /**
         * 展示请求成功还是失败
         */
        void showRequestResult(boolean result, String msg);

    }
}
