/*
 * Declares the one inject method through which SpareChannelSignActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.SpareChannelSignActivity;

public interface SpareChannelSignInjector {
    void inject(SpareChannelSignActivity activity);
}
