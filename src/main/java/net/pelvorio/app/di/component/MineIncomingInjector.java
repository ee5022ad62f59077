/*
 * Declares the one inject method through which MineIncomingActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.MineIncomingActivity;

public interface MineIncomingInjector {
    void inject(MineIncomingActivity activity);
}
