/*
 * Declares the one inject method through which ProductInfoActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.ProductInfoActivity;

public interface ProductInfoInjector {
    void inject(ProductInfoActivity activity);
}
