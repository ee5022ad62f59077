/*
 * Declares the one inject method through which PickCustomersActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.PickCustomersActivity;

/**
 * 功   能：选择顾客
 */
public interface PickCustomersInjector {
    void inject(PickCustomersActivity activity);
}
