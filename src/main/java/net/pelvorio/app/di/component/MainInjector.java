package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.MainActivity;

/**
 * 功   能：首页
 */
public interface MainInjector {
    /**
     * Injection entry point for MainActivity; one call per activity instance.
     */
    void inject(MainActivity mainActivity);
}
