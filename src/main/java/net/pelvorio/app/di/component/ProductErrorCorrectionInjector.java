/*
 * Declares the one inject method through which ProductErrorCorrectionActivity is passed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.ProductErrorCorrectionActivity;

public interface ProductErrorCorrectionInjector {
    void inject(ProductErrorCorrectionActivity activity);
}
