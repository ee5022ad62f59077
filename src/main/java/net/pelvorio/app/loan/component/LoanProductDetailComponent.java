/*
 * Declares one inject call that takes a LoanProductDetailActivity, the only screen type this
 * interface accepts.
 */
package net.pelvorio.app.loan.component;

import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;

/**
 * Sets a new presenter on the given screen.
 */
public interface LoanProductDetailComponent {
    void inject(LoanProductDetailActivity activity);
}
