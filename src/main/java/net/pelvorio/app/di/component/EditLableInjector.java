/*
 * Declares the one inject method through which EditLableActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.EditLableActivity;

/**
 * 功   能：编辑标签component
 */
public interface EditLableInjector {
    void inject(EditLableActivity activity);
}
