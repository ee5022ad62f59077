/*
 * Declares one call that sends a name and a mobile for a product and answers with a BaseBean, and
 * a view that only hides loading.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface ProductFillInfoContract {

    interface View extends BaseView{
        void hideLoading();

    }
    interface Model {
        /**
         * productId is a boxed Long here, so a null id compiles.
         */
        public Observable<BaseBean> requestBuyUrl(Long productId, String name, String mobile);

    }
}
