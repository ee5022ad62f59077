/*
 * Declares the one inject method through which ProductFillInfoActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.ProductFillInfoActivity;

/**
 * 功   能：产品填写信息
 */
public interface ProductFillInfoInjector {
    void inject(ProductFillInfoActivity activity);
}
