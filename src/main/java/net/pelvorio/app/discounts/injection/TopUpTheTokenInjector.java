/*
 * Declares a single inject method that takes a TopUpTheTokenActivity to be filled in.
 */
package net.pelvorio.app.discounts.injection;

import net.pelvorio.app.discounts.mvp.ui.activity.TopUpTheTokenActivity;

public interface TopUpTheTokenInjector {
    void inject(TopUpTheTokenActivity topUpTheTokenActivity);

}
