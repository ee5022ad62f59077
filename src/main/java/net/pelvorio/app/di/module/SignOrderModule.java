/*
 * Feeds SignOrderViewFactory through getView and SignOrderModelFactory through provideModel, which
 * turns an ApiService into a SignOrderRepository.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.SignOrderRepository;
import net.pelvorio.app.contract.SignOrderContract;

/**
 * Holds the view it was built with and creates the SignOrderContract.Model for it.
 */
public class SignOrderModule {
    private SignOrderContract.View view;

    public SignOrderModule(SignOrderContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view, null included; the view factory turns a null into a
     * NullPointerException.
     */
    public SignOrderContract.View getView() {
        return view;
    }

    /**
     * Builds a new SignOrderRepository on every call; nothing is cached here.
     */
    public SignOrderContract.Model provideModel(ApiService api) {
        return new SignOrderRepository(api);
    }
}
