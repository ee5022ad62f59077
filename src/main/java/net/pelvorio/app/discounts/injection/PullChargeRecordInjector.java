/*
 * Declares one inject method for a PullChargeRecordActivity, which DaggerPullChargeRecordComponent
 * implements.
 */
package net.pelvorio.app.discounts.injection;

import net.pelvorio.app.discounts.mvp.ui.activity.PullChargeRecordActivity;

public interface PullChargeRecordInjector {
    void inject(PullChargeRecordActivity pullChargeRecordActivity);
}
