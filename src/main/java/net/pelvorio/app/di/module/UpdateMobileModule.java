/*
 * Serves UpdateMobileViewFactory through getView and UpdateMobileModelFactory through
 * provideModel, keeping only the view as state.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.MobileUpdateApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.UpdateMobileContract;

/**
 * Keeps the view given at construction. provideModel returns a new MobileUpdateApi wrapping the
 * given api on every call.
 */
public class UpdateMobileModule {
    private UpdateMobileContract.View view;

    public UpdateMobileModule(UpdateMobileContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view, null included; UpdateMobileViewFactory rejects a null.
     */
    public UpdateMobileContract.View getView() {
        return view;
    }

    public UpdateMobileContract.Model provideModel(ApiService api) {
        return new MobileUpdateApi(api);
    }
}
