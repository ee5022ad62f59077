/*
 * Declares the one inject method through which BuckleSettingActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.BuckleSettingActivity;

public interface BuckleSettingInjector {
    void inject(BuckleSettingActivity del_bankcardActivity);
}
