/*
 * Declares one inject call that takes a ProductSearchActivity, the only screen type this interface
 * accepts.
 */
package net.pelvorio.app.loan.component;

import net.pelvorio.app.loan.mvp.ui.activity.ProductSearchActivity;

/**
 * Sets a new presenter on the given screen.
 */
public interface ProductSearchComponent {
    void inject(ProductSearchActivity activity);
}
