/*
 * Declares the one inject method through which HomeNewFragment is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.fragment.HomeNewFragment;

/**
 * 功   能：首页component
 */
public interface HomeNewInjector {
    void inject(HomeNewFragment fragment);
}
