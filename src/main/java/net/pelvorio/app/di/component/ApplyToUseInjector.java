/*
 * Declares the single injection entry point for an ApplyToUseActivity instance.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.ApplyToUseActivity;

public interface ApplyToUseInjector {
    void inject(ApplyToUseActivity applyToUseActivity);
}
