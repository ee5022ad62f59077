/*
 * Declares the one inject method through which ModifyPhoneNumSMSAcitvity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.ModifyPhoneNumSMSAcitvity;

public interface ModifyPhoneNumSmsInjector {
    void inject(ModifyPhoneNumSMSAcitvity modifyPhoneNumSMSAcitvity);
}
