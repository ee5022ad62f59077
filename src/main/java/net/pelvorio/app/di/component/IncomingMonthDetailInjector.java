/*
 * Declares the one inject method through which IncomingMonthDetailActivity is passed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.IncomingMonthDetailActivity;

public interface IncomingMonthDetailInjector {
    void inject(IncomingMonthDetailActivity activity);
}
