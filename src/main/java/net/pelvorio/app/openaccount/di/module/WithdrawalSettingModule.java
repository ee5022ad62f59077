/*
 * Supplies the withdrawal setting screen's dependencies. provideView returns the view stored at
 * construction, and each provideModel call wraps the given AccountApi in a new
 * SaveWithdrawRepository. Both methods are package-private, so only classes in this package, such
 * as the provider classes, can call them.
 */
package net.pelvorio.app.openaccount.di.module;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.SaveWithdrawContract;
import net.pelvorio.app.openaccount.mvp.repository.SaveWithdrawRepository;

/**
 * Holds the view of the withdrawal setting screen and builds its model from AccountApi.
 */
public class WithdrawalSettingModule {
    private final SaveWithdrawContract.SaveWithdrawView view;

    public WithdrawalSettingModule(SaveWithdrawContract.SaveWithdrawView view) {
        this.view = view;
    }

    SaveWithdrawContract.SaveWithdrawView provideView() {
        return view;
    }

    SaveWithdrawContract.SaveWithdrawModel provideModel(AccountApi api) {
        return new SaveWithdrawRepository(api);
    }
}
