/*
 * Backs ValidateMobileViewFactory through getView and ValidateMobileModelFactory through
 * provideModel; the view is its only state.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.MobileApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ValidateMobileContract;

/**
 * Keeps the view given at construction; provideModel returns a new MobileApi wrapping the given api
 * on every call.
 */
public class ValidateMobileModule {
    private ValidateMobileContract.View view;

    public ValidateMobileModule(ValidateMobileContract.View view) {
        this.view = view;
    }

    /**
     * Returns the view as stored, null included; the view factory rejects a null.
     */
    public ValidateMobileContract.View getView() {
        return view;
    }

    public ValidateMobileContract.Model provideModel(ApiService api) {
        return new MobileApi(api);
    }
}
