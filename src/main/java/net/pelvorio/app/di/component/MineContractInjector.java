/*
 * Declares the one inject method through which MineContractActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.MineContractActivity;

public interface MineContractInjector {
    void inject(MineContractActivity activity);
}
