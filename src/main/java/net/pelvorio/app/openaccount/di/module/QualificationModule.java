/*
 * Supplies the qualification screen's dependencies. provideView hands back the view given to the
 * constructor unchanged. Each provideModel call builds a new SaveImageRepository around the given
 * AccountApi, so no model instance is shared between calls.
 */
package net.pelvorio.app.openaccount.di.module;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.SaveImageContract;
import net.pelvorio.app.openaccount.mvp.repository.SaveImageRepository;

/**
 * Holds the view of the qualification screen and builds its model from AccountApi.
 */
public class QualificationModule {
    private final SaveImageContract.SaveImageView view;

    public QualificationModule(SaveImageContract.SaveImageView view) {
        this.view = view;
    }

    SaveImageContract.SaveImageView provideView() {
        return view;
    }

    SaveImageContract.SaveImageModel provideModel(AccountApi api) {
        return new SaveImageRepository(api);
    }
}
