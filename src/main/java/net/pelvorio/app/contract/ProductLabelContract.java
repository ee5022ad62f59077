/*
 * Offers an Api interface, not a Model, for the label update, and the view asks only for
 * showLoading.
 */
package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

/**
 * Replaces the product's labels with the given list. productId is a boxed Long.
 */
public interface ProductLabelContract {
    interface Api {
        /**
         * Observable is written out in full because it isn't imported.
         */
        io.reactivex.Observable<BaseBean>
        updateProductLabels(Long productId, List<String> tags);

    }

    interface View extends BaseView {
        void showLoading();
    }
}
