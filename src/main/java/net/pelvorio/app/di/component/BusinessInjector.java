/*
 * Declares the one inject method through which BusinessActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.BusinessActivity;

public interface BusinessInjector {
    void inject(BusinessActivity businessActivity);
}
