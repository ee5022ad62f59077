/*
 * Serves SuccessCustomerViewFactory through getView and SuccessCustomerModelFactory through
 * provideModel; it keeps no state beyond the view.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.api.SuccessCustomerRepository;
import net.pelvorio.app.contract.SuccessCustomerContract;

/**
 * Holds the view it was built with and creates the SuccessCustomerContract.Model from a
 * CustomerApi rather than an ApiService.
 */
public class SuccessCustomerModule {
    private SuccessCustomerContract.View view;

    public SuccessCustomerModule(SuccessCustomerContract.View view) {
        this.view = view;
    }

    /**
     * Returns the view exactly as given to the constructor, null included; only the view factory
     * checks for null.
     */
    public SuccessCustomerContract.View getView() {
        return view;
    }

    /**
     * Builds a new SuccessCustomerRepository on every call.
     */
    public SuccessCustomerContract.Model provideModel(CustomerApi api) {
        return new SuccessCustomerRepository(api);
    }
}
