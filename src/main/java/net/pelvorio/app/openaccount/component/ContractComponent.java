/*
 * Declares the one call that gives a ContractActivity its presenter.
 */
package net.pelvorio.app.openaccount.component;

import net.pelvorio.app.openaccount.mvp.ui.activity.ContractActivity;

public interface ContractComponent {

    void inject(ContractActivity activity);
}
