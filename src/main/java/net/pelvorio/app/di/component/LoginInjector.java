/*
 * Declares the one inject method through which LoginActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.LoginActivity;

/**
 * 功   能：登陆
 */
public interface LoginInjector {
    void inject(LoginActivity loginActivity);
}
