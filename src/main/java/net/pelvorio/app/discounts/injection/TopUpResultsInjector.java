/*
 * Declares a single inject method that takes a TopUpResultsActivity to be filled in.
 */
package net.pelvorio.app.discounts.injection;

import net.pelvorio.app.discounts.mvp.ui.activity.TopUpResultsActivity;

public interface TopUpResultsInjector {
    void inject(TopUpResultsActivity topUpResultsActivity);

}
