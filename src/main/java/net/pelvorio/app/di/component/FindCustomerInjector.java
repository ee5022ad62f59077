/*
 * Declares the one inject method through which FindCustomerFragment is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.fragment.FindCustomerFragment;

/**
 * 功   能：发现顾客Component
 */
public interface FindCustomerInjector {
    void inject(FindCustomerFragment fragment);
}
