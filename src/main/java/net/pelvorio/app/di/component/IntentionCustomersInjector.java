/*
 * Declares the one inject method through which IntentionCustomersActivity is passed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.IntentionCustomersActivity;

/**
 * 功   能：我的意向
 */
public interface IntentionCustomersInjector {
    void inject(IntentionCustomersActivity activity);
}
