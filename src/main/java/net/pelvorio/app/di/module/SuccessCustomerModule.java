package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.api.CustomerRepository2;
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

    public SuccessCustomerContract.View getView() {
        return view;
    }

    /**
     * Builds a new CustomerRepository2 on every call.
     */
    public SuccessCustomerContract.Model provideModel(CustomerApi api) {
        return new CustomerRepository2(api);
    }
}
