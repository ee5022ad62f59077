package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UnreadCustomerCountBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.ui.BaseView;

public interface VersionContract {

    interface View extends BaseView{
        /**
         * showUnreadCount takes the unread count, separate from showing the version bean.
         */
        void showVersion(VersionBean version);
        void showUnreadCount(int count);
        void showLoading();
        void hideLoading();
    }
    interface Model {
        Observable<BaseBean<VersionBean>> requestVersion();
        /**
         * Unread count shares this Model with the version check and comes back as its own bean.
         */
        Observable<BaseBean<UnreadCustomerCountBean>> requestUnreadCount();
        /**
         * Codes of the features opened for this account.
         */
        Observable<BaseBean<java.util.List<String>>> requestDredges();
    }
}
