/*
 * Sets a PresenterFragment's package-private presenter field for callers in this package.
 */
package net.pelvorio.app.ui.fragment;

import net.pelvorio.app.presenter.BasePresenter;

public final class PresenterBinder<T extends BasePresenter> {
    public static <T extends BasePresenter> void setPresenter(PresenterFragment<T> fragment, T presenter) {
        fragment.presenter = presenter;
    }
}
