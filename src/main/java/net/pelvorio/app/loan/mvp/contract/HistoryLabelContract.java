/*
 * Declares the model and view pair for the search screen. The model builds observable requests for
 * history and labels, for the label action, for keyword product pages, for filter conditions, for
 * product types and for the filter page. The view gets the history and labels, product rows,
 * conditions, an empty state, and a success flag with a message. The model and the view expose no
 * calls that tie one to the other, so the presenter in between decides which results reach which
 * view method.
 */
package net.pelvorio.app.loan.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.GetProductFilterPageBean;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.LoanProductList;
import net.pelvorio.app.bean.LoanProductListBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.bean.ProductTypeBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 历史搜索标签mvp
 */
public interface HistoryLabelContract {
    /**
     * loadLabelOptions returns an untyped BaseBean with no payload type, and the matching view
     * method showLabelOptions takes no argument. loadProductList is the only product list request
     * here with a searchKey.
     */
    interface HistoryLabelModel {
        /**
         * 获取历史和标签记录
         */
        Observable<BaseBean<HistoryAndLablesBean>> loadHistoryAndLabels();

        /**
         * 标签点击
         */
        Observable<BaseBean> loadLabelOptions();

        /**
         * 获取借款产品列表
         */
        Observable<BaseBean<LoanProductListBean>> loadProductList(long page, String cityCode, String searchKey, String queryCondition,
                                                         String downgradeCondition, boolean downgrade);

        /**
         * 获取借款产品筛选列表
         */
        Observable<BaseBean<List<ProductFilterCounditionBean>>> loadFilterConditions();

        /**
         * 获取产品库分类
         */
        Observable<BaseBean<List<ProductTypeBean>>> loadProductTypes();

        /**
         * 获取产品库筛选页
         */
        Observable<BaseBean<List<GetProductFilterPageBean>>> loadFilterPage();

    }

    /**
     * showProductList takes LoanProductList rows, not the LoanProductListBean wrapper that
     * loadProductList emits. Whatever calls it has to take the rows out of that wrapper first.
     */
    interface HistoryLabelView extends BaseView {
        /**
         * 展示历史和标签记录
         */
        void showHistoryAndLabels(HistoryAndLablesBean historyAndLablesBeans);

        /**
         * 展示借款产品列表
         */

        void showProductList(List<LoanProductList> productList);

        /**
         * 展示借款产品筛选列表
         */
        void showFilterConditions(List<ProductFilterCounditionBean> productFilterCounditionBean);

        /**
         * 展示空数据状态
         */
        void showEmptyState();

        /**
         * 标签点击处理
         */
        void showLabelOptions();

        /**
         * 展示请求成功还是失败
         */
        void showRequestResult(boolean result, String msg);

    }
}
