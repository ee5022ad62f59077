/*
 * Declares one inject call that takes a ProudctIncomingListActivity, the only screen type this
 * interface accepts.
 */
package net.pelvorio.app.loan.component;

import net.pelvorio.app.loan.mvp.ui.activity.ProudctIncomingListActivity;

/**
 * Sets a new presenter on the given screen.
 */
public interface ProductIncomingListComponent {
    void inject(ProudctIncomingListActivity activity);
}
