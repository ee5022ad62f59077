/*
 * Declares the one call that gives an AccountActivationActivityActivity its presenter.
 */
package net.pelvorio.app.openaccount.component;

import net.pelvorio.app.openaccount.mvp.ui.activity.AccountActivationActivityActivity;

public interface AccountActivationComponent {

    void inject(AccountActivationActivityActivity activity);
}
