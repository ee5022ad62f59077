/*
 * Keeps the SignBuckle view given at construction and builds the model behind SignBuckleApi; the
 * factories in this package read it through getView and provideApi.
 */
package net.pelvorio.app.signbuckle.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.SignBuckleContract;
import net.pelvorio.app.signbuckle.mvp.model.BankCardSignModelImpl;

public class SignBuckleModule {
    private SignBuckleContract.SignBuckleView view;

    public SignBuckleModule(SignBuckleContract.SignBuckleView view) {
        this.view = view;
    }

    SignBuckleContract.SignBuckleView getView() {
        return this.view;
    }

    /**
     * Builds a new BankCardSignModelImpl on every call, with nothing cached.
     */
    SignBuckleContract.SignBuckleApi provideApi(ApiService service) {
        return new BankCardSignModelImpl(service);
    }
}
