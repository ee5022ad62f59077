package net.pelvorio.app.ui.fragment;

import net.pelvorio.app.presenter.BasePresenter;

/**
 * The same base under the name the older pages use.
 */
public abstract class MvpFragment<T extends BasePresenter> extends BaseFragment<T> {
}
