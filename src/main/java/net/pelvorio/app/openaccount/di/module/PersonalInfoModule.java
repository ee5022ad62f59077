/*
 * Keeps the EmptyView given at construction and returns it unchanged. Each provideModel call
 * builds a new EmptyRepository over the supplied AccountApi.
 */
package net.pelvorio.app.openaccount.di.module;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.EmptyContract;
import net.pelvorio.app.openaccount.mvp.repository.EmptyRepository;

/**
 * Holds the view of the personal info fragment and builds its model from AccountApi.
 */
public class PersonalInfoModule {
    private final EmptyContract.EmptyView view;

    public PersonalInfoModule(EmptyContract.EmptyView view) {
        this.view = view;
    }

    EmptyContract.EmptyView provideView() {
        return view;
    }

    /**
     * Nothing is cached, so every call creates another repository.
     */
    EmptyContract.EmptyModel provideModel(AccountApi api) {
        return new EmptyRepository(api);
    }
}
