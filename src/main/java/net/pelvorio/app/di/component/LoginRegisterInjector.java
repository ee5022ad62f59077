/*
 * Declares the one inject method through which LoginRegisterActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.LoginRegisterActivity;

public interface LoginRegisterInjector {
    void inject(LoginRegisterActivity activity);
}
