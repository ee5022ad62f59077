/*
 * Declares the one inject method through which MobileCheckActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.MobileCheckActivity;

public interface MobileCheckInjector {
    void inject(MobileCheckActivity activity);

}
