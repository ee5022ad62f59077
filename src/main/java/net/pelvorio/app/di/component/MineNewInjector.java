/*
 * Declares the one inject method through which MineNewFragment is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.fragment.MineNewFragment;

/**
 * 功   能：我的component
 */
public interface MineNewInjector {
    void inject(MineNewFragment fragment);
}
