/*
 * Declares two inject overloads, so the list activity and the list fragment can both be filled
 * through one component.
 */
package net.pelvorio.app.loan.component;

import net.pelvorio.app.loan.mvp.ui.activity.LoanProductListActivity;
import net.pelvorio.app.loan.mvp.ui.fragment.LoanProductListFragment;

/**
 * Sets a new presenter on the given screen.
 */
public interface LoanProductListComponent {
    void inject(LoanProductListActivity activity);
    void inject(LoanProductListFragment fragment);
}
