/*
 * Declares inject overloads for CreditCardActivity and CreditCardFragment, picked by the
 * argument's static type.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.CreditCardActivity;
import net.pelvorio.app.ui.fragment.CreditCardFragment;

public interface CreditCardInjector {
    void inject(CreditCardActivity activity);

    void inject(CreditCardFragment fragment);
}
