/*
 * The signing tab receives its sign order count as an untyped BaseBean and a separate onComplete
 * signal with no data.
 */
package net.pelvorio.app.presenter.contract;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

/**
 * View of the older signing tab.
 */
public interface SigningContract {

    interface View extends BaseView {
        void showSignOrderCount(BaseBean baseBean);

        void onComplete();
    }
}
