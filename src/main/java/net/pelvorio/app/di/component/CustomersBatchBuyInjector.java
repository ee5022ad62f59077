/*
 * Declares the one inject method through which CustomersBatchBuyActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.CustomersBatchBuyActivity;

public interface CustomersBatchBuyInjector {
    void inject(CustomersBatchBuyActivity activity);
}
