/*
 * Declares the one inject method through which ModifyPhoneSuccessActivity is passed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.ModifyPhoneSuccessActivity;

public interface ModifyPhoneSuccessInjector {
    void inject(ModifyPhoneSuccessActivity activitys);
}
