/*
 * Declares one inject call that takes a ProductIncomingDetailActivity, the only screen type this
 * interface accepts.
 */
package net.pelvorio.app.loan.component;

import net.pelvorio.app.loan.mvp.ui.activity.ProductIncomingDetailActivity;

/**
 * Sets a new presenter on the given screen.
 */
public interface ProductIncomingDetailComponent {
    void inject(ProductIncomingDetailActivity activity);
}
