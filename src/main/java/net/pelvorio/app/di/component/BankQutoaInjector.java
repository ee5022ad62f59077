/*
 * Declares the one inject method through which BankQutoaActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.BankQutoaActivity;

public interface BankQutoaInjector {
    void inject(BankQutoaActivity activity);
}
