/*
 * Declares the single inject method through which PickCustomersShopActivity is handed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.PickCustomersShopActivity;

/**
 * 功   能：选择门店
 */
public interface PickCustomersShopInjector {
    void inject(PickCustomersShopActivity pickCustomersShopActivity);
}
