/*
 * Declares one call that reports an error on a product, and a view that only needs to stop its
 * loading state.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface ProductErrorContract {

    interface View extends BaseView{
        void hideLoading();
    }
    interface Model {
        /**
         * productId is a long, type an int, and content a String.
         */
        public Observable<BaseBean> requestFeedback(long productId, int type, String content);
    }
}
