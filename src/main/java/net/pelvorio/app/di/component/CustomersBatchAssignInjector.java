/*
 * Declares the one inject method through which CustomersBatchAssignActivity is passed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.CustomersBatchAssignActivity;

public interface CustomersBatchAssignInjector {
    void inject(CustomersBatchAssignActivity activity);
}
