/*
 * Declares the model and view pair for a product's detail page. The model loads the detail,
 * changes the favorite state with an int operate code, adds a label, and queries a state returned
 * as a BaseRequestBean, each keyed by product id.
 */
package net.pelvorio.app.loan.mvp.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductDetailBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 产品详情-mvp
 */
public interface ProductDetailContract {
    /**
     * Every call takes the same long productId. Only updateEnshrine takes a second value, the
     * operate code.
     */
    interface ProductDetailModel {
        /**
         * 加载项目详情
         */
        Observable<BaseBean<ProductDetailBean>> loadProductDetail(long productId);

        /**
         * 更新收藏状态
         */
        Observable<BaseBean> updateEnshrine(long productId, int operate);

        /**
         * 添加标签
         */
        Observable<BaseBean> addProductLabel(long productId);

        /**
         * 查询上传进件状态
         */
        Observable<BaseBean<BaseRequestBean>> queryProductState(long productId);
    }

    /**
     * showEnshrineState and showErrorMessage both take an int operate, the same type as the code
     * passed to updateEnshrine. showActionResult receives the raw BaseBean.
     */
    interface ProductDetailView extends BaseView {
        /**
         * 展示产品详情数据
         */
        void showProductDetail(ProductDetailBean productDetailBeans);

        //展示收藏状态
        void showEnshrineState(int operate);

        //展示上传进件状态
        void showActionResult(BaseBean baseBean);

        //错误状态
        void showErrorMessage(String message, int operate);
    }
}
