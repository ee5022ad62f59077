/*
 * Declares the one inject method through which BuckleDetailsActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.BuckleDetailsActivity;

/**
 * 功   能：垫扣明细
 */
public interface BuckleDetailsInjector {
    void inject(BuckleDetailsActivity buckleDetailsActivity);
}
