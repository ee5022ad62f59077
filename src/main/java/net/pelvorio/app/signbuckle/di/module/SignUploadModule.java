/*
 * Keeps the SignUpload view given at construction and builds the model behind SignUploadApi; the
 * factories in this package read it through getView and provideApi.
 */
package net.pelvorio.app.signbuckle.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.SignUploadContract;
import net.pelvorio.app.signbuckle.mvp.model.AgreementProveModelImpl;

public class SignUploadModule {
    private SignUploadContract.SignUploadView view;

    public SignUploadModule(SignUploadContract.SignUploadView view) {
        this.view = view;
    }

    SignUploadContract.SignUploadView getView() {
        return this.view;
    }

    /**
     * Builds a new AgreementProveModelImpl on every call, with nothing cached.
     */
    SignUploadContract.SignUploadApi provideApi(ApiService service) {
        return new AgreementProveModelImpl(service);
    }
}
