/*
 * Declares the one inject method through which BSCityActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.BSCityActivity;

public interface BsCityInjector {
    void inject(BSCityActivity activity);
}
