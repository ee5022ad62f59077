/*
 * Both methods are callbacks a presenter calls on the view: logout carries no data and
 * checkVersion carries the fetched VersionBean.
 */
package net.pelvorio.app.presenter.contract;

import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.ui.BaseView;

/**
 * View of the older "mine" tab: the logout result and the version shown by "about us".
 */
public interface MineContract {

    interface View extends BaseView {
        void logout();

        void checkVersion(VersionBean versionBean);
    }
}
