/*
 * Keeps the BasicInfoView given at construction and returns it unchanged. Each provideModel call
 * builds a new BasicInfoRepository over the supplied AccountApi.
 */
package net.pelvorio.app.openaccount.di.module;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.BasicInfoContract;
import net.pelvorio.app.openaccount.mvp.repository.BasicInfoRepository;

/**
 * Holds the view of the business account-opening screen and builds its model from AccountApi.
 */
public class OpenBusinessAccountModule {
    private final BasicInfoContract.BasicInfoView view;

    public OpenBusinessAccountModule(BasicInfoContract.BasicInfoView view) {
        this.view = view;
    }

    BasicInfoContract.BasicInfoView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository.
     */
    BasicInfoContract.BasicInfoModel provideModel(AccountApi api) {
        return new BasicInfoRepository(api);
    }
}
