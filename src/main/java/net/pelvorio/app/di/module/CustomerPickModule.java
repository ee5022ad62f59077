/*
 * Stores the CustomerPickContract.View and builds the Api from a CustomerApi.
 * CustomerPickViewFactory and CustomerPickApiFactory are its callers.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerPickContract;

/**
 * The parameter type is the service-package CustomerApi. The result is the api-package
 * CustomerApi, hence the fully qualified name.
 */
public class CustomerPickModule {

    private CustomerPickContract.View view;

    public CustomerPickModule(CustomerPickContract.View view) {
        this.view = view;
    }

    public CustomerPickContract.View getView() {
        return view;
    }

    public CustomerPickContract.Api provideApi(CustomerApi api) {
        // The name is fully qualified because CustomerPickRepository is not imported. Each call
        // makes a new CustomerPickRepository.
        return new net.pelvorio.app.api.CustomerPickRepository(api);
    }
}
