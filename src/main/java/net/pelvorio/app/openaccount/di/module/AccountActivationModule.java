/*
 * Keeps the ActivateView given at construction and returns it unchanged. Each provideModel call
 * builds a new ActivateRepository over the supplied AccountApi.
 */
package net.pelvorio.app.openaccount.di.module;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.ActivateContract;
import net.pelvorio.app.openaccount.mvp.repository.ActivateRepository;

/**
 * Holds the view of the account activation screen and builds its model from AccountApi.
 */
public class AccountActivationModule {
    private final ActivateContract.ActivateView view;

    public AccountActivationModule(ActivateContract.ActivateView view) {
        this.view = view;
    }

    ActivateContract.ActivateView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository.
     */
    ActivateContract.ActivateModel provideModel(AccountApi api) {
        return new ActivateRepository(api);
    }
}
