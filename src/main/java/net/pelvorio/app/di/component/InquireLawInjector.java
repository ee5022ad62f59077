/*
 * Declares inject overloads for InquireActivity and LawActivity, selected by the argument's static
 * type.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.InquireActivity;
import net.pelvorio.app.ui.activity.LawActivity;

/**
 * 功   能：问询，法律Component
 */
public interface InquireLawInjector {
    void inject(InquireActivity inquireActivity);

    void inject(LawActivity lawActivity);
}
