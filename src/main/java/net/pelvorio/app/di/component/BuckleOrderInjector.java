/*
 * Declares two inject overloads, for BuckleOrderInfoActivity and BuckleStagingSettingActivity,
 * chosen by the argument's static type.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.BuckleOrderInfoActivity;
import net.pelvorio.app.ui.activity.BuckleStagingSettingActivity;

public interface BuckleOrderInjector {
    void inject(BuckleOrderInfoActivity activity);

    void inject(BuckleStagingSettingActivity activity);
}
