/*
 * Declares the one inject method through which CarPreciseActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.CarPreciseActivity;

public interface CarPreciseInjector {
    void inject(CarPreciseActivity carPreciseActivity);
}
