/*
 * Declares the one callback through which the deduction tab receives its data, as an untyped
 * BaseBean.
 */
package net.pelvorio.app.presenter.contract;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

/**
 * View of the older deduction tab.
 */
public interface BuckleMvp {

    interface BuckleView extends BaseView {
        void showBuckleData(BaseBean baseBean);
    }
}
