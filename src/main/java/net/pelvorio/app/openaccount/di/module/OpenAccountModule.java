/*
 * Keeps the SavePersonalInfoView given at construction and returns that same instance. Each
 * provideModel call builds a new SavePersonalInfoRepository over the supplied AccountApi.
 */
package net.pelvorio.app.openaccount.di.module;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.SavePersonalInfoContract;
import net.pelvorio.app.openaccount.mvp.repository.SavePersonalInfoRepository;

/**
 * Holds the view of the personal account-opening screen and builds its model from AccountApi.
 */
public class OpenAccountModule {
    private final SavePersonalInfoContract.SavePersonalInfoView view;

    public OpenAccountModule(SavePersonalInfoContract.SavePersonalInfoView view) {
        this.view = view;
    }

    SavePersonalInfoContract.SavePersonalInfoView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository that shares the one api.
     */
    SavePersonalInfoContract.SavePersonalInfoModel provideModel(AccountApi api) {
        return new SavePersonalInfoRepository(api);
    }
}
