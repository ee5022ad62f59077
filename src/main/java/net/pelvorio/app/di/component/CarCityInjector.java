/*
 * Declares the one inject method through which CarCityActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.CarCityActivity;

public interface CarCityInjector {
    void inject(CarCityActivity carCityActivity);
}
