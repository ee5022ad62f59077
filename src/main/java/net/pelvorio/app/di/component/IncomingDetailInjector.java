/*
 * Declares the one inject method through which IncomingDetailActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.IncomingDetailActivity;

public interface IncomingDetailInjector {
    void inject(IncomingDetailActivity activity);
}
