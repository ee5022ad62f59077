/*
 * Declares the one inject method through which MessageActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.MessageActivity;

/**
 * 功   能：消息列表
 */
public interface MessageInjector {
    void inject(MessageActivity messageActivity);
}
