/*
 * Declares the one inject method through which FillInSignInfoActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.FillInSignInfoActivity;

public interface FillInSignInfoInjector {
    void inject(FillInSignInfoActivity activity);
}
