/*
 * Assigns the given presenter directly to a BaseActivity's presenter field; the static method
 * declares its own type parameter T.
 */
package net.pelvorio.app.ui.activity;

import net.pelvorio.app.presenter.BasePresenter;

public final class ActivityInjector<T extends BasePresenter> {
    public static <T extends BasePresenter> void injectPresenter(BaseActivity<T> instance, T value) {
        instance.presenter = value;
    }
}
