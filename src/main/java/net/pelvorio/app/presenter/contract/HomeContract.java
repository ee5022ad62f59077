/*
 * Besides the version bridge, the home view gets refresh completion, banners, a list of dredge
 * strings, SignBuckleTimeCountBean badge counts and an empty-data signal.
 */
package net.pelvorio.app.presenter.contract;

import java.util.List;

import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.SignBuckleTimeCountBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.contract.VersionContract;

/**
 * View of the older home tab. It is served by HomePresenter, so it is also a VersionContract.View:
 * the version result goes to onVersionChecked, and the unread count and loading state are ignored.
 */
public interface HomeContract {

    interface View extends VersionContract.View {
        void onRefreshFinished();

        void onVersionChecked(VersionBean versionBean);

        void showBanners(List<BannerBean> banners);

        void showDredges(List<String> dredges);

        void showBadges(SignBuckleTimeCountBean signBuckleTimeCount);

        void onDataEmpty();

        /**
         * This default lets a version-checking presenter serve the home tab without the tab
         * implementing showVersion itself.
         */
        @Override
        default void showVersion(VersionBean version) {
            onVersionChecked(version);
        }

        @Override
        default void showUnreadCount(int count) {
        }

        /**
         * Loading calls from a presenter leave the home tab unchanged unless an implementation
         * overrides these empty defaults.
         */
        @Override
        default void showLoading() {
        }

        @Override
        default void hideLoading() {
        }
    }
}
