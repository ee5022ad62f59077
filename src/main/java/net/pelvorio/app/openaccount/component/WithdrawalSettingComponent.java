/*
 * Declares the one call that gives a WithdrawalSettingActivity its presenter.
 */
package net.pelvorio.app.openaccount.component;

import net.pelvorio.app.openaccount.mvp.ui.activity.WithdrawalSettingActivity;

public interface WithdrawalSettingComponent {

    void inject(WithdrawalSettingActivity activity);
}
