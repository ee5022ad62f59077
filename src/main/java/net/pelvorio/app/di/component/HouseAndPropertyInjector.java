/*
 * Declares inject overloads for HouseCityActivity, HouseValuationActivity and
 * PropertySearchActivity; the overload is selected by the argument's static type.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.HouseCityActivity;
import net.pelvorio.app.ui.activity.HouseValuationActivity;
import net.pelvorio.app.ui.activity.PropertySearchActivity;

public interface HouseAndPropertyInjector {
    void inject(HouseCityActivity activit);

    void inject(HouseValuationActivity activity);

    void inject(PropertySearchActivity activity);
}
