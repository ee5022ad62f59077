/*
 * Declares the one inject method through which CustomerDetailActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.CustomerDetailActivity;

/**
 * 功   能：顾客详细
 */
public interface CustomerDetailInjector {
    void inject(CustomerDetailActivity customerDetailActivity);
}
