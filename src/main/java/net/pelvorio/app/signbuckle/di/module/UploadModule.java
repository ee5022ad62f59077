/*
 * Keeps the Upload view given at construction and builds the model behind UploadApi; the factories
 * in this package read it through getView and provideApi.
 */
package net.pelvorio.app.signbuckle.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.UploadContract;
import net.pelvorio.app.signbuckle.mvp.model.OcrModelImpl;

public class UploadModule {
    private UploadContract.UploadView view;

    public UploadModule(UploadContract.UploadView view) {
        this.view = view;
    }

    UploadContract.UploadView getView() {
        return this.view;
    }

    /**
     * Builds a new OcrModelImpl on every call, with nothing cached.
     */
    UploadContract.UploadApi provideApi(ApiService service) {
        return new OcrModelImpl(service);
    }
}
