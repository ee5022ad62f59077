/*
 * Declares one inject method for an AdvertisingActivity, which DaggerAdvertisingComponent
 * implements.
 */
package net.pelvorio.app.discounts.injection;

import net.pelvorio.app.discounts.mvp.ui.activity.AdvertisingActivity;

public interface AdvertisingActivityInjector {
    void inject(AdvertisingActivity advertisingActivity);
}
