/*
 * Declares the one inject method through which CarBrandsActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.CarBrandsActivity;

/**
 * 功   能：车品牌
 */
public interface CarBrandsInjector {
    void inject(CarBrandsActivity activity);
}
