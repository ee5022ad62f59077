/*
 * Declares the single inject method through which ModifySetNewPhoneNumAcitvity is handed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.ModifySetNewPhoneNumAcitvity;

public interface ModifySetNewPhoneNumInjector {
    void inject(ModifySetNewPhoneNumAcitvity modifySetNewPhoneNumAcitvity);
}
