/*
 * Keeps the SignType view given at construction and builds the model behind SignTypeApi; the
 * factories in this package read it through getView and provideApi.
 */
package net.pelvorio.app.signbuckle.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.SignTypeContract;
import net.pelvorio.app.signbuckle.mvp.model.SignTypeModelImpl;

public class SignTypeModule {
    private SignTypeContract.SignTypeView view;

    public SignTypeModule(SignTypeContract.SignTypeView view) {
        this.view = view;
    }

    SignTypeContract.SignTypeView getView() {
        return this.view;
    }

    /**
     * Builds a new SignTypeModelImpl on every call, with nothing cached.
     */
    SignTypeContract.SignTypeApi provideApi(ApiService service) {
        return new SignTypeModelImpl(service);
    }
}
