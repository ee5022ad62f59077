/*
 * Declares inject overloads for MainActivity and HomeFragment, one activity and one fragment.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.fragment.HomeFragment;

/**
 * 功   能：首页
 */
public interface MainInjector {
    void inject(MainActivity mainActivity);

    void inject(HomeFragment homeFragment);
}
