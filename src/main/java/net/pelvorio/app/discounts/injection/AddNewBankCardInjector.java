/*
 * Declares a single inject method that takes an AddNewBankCardActivity to be filled in.
 */
package net.pelvorio.app.discounts.injection;

import net.pelvorio.app.discounts.mvp.ui.activity.AddNewBankCardActivity;

public interface AddNewBankCardInjector {
    void inject(AddNewBankCardActivity addNewBankCardActivity);

}
