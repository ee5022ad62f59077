/*
 * Sets a BaseStateFragment's public presenter field, and the generic bound ties the presenter type
 * to the fragment's type.
 */
package net.pelvorio.app.ui.fragment;

import net.pelvorio.app.presenter.BasePresenter;

public final class PresenterInjector<T extends BasePresenter> {

    // 为 fragment 设置注入的 presenter
    public static <T extends BasePresenter> void setPresenter(BaseStateFragment<T> fragment,
                                                              T presenter) {
        fragment.presenter = presenter;
    }
}
