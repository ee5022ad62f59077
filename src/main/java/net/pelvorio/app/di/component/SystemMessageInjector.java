/*
 * Declares the one inject method through which SystemMessageActivitty is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.SystemMessageActivitty;

/**
 * 功   能：系统消息 Component
 */
public interface SystemMessageInjector {
    void inject(SystemMessageActivitty activity);
}
