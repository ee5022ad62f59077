/*
 * Module for the BSSign screen with no Dagger annotations. Its two methods are called by
 * BSSignViewFactory and BSSignModelFactory.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.SignApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BSSignContract;

/**
 * Keeps the view given at construction; provideModel builds a new SignApi around the given api on
 * every call.
 */
public class BSSignModule {

    /**
     * No method reassigns this field, so getView returns the constructor argument, null included.
     */
    private BSSignContract.View view;

    public BSSignModule(BSSignContract.View view) {
        this.view = view;
    }

    public BSSignContract.View getView() {
        return view;
    }

    public BSSignContract.Model provideModel(ApiService api) {
        return new SignApi(api);
    }
}
