/*
 * Declares the one inject method through which SuccessCustomerActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.SuccessCustomerActivity;

public interface SuccessCustomerInjector {
    void inject(SuccessCustomerActivity activity);
}
