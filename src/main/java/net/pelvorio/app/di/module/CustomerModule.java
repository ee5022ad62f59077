/*
 * Keeps the CustomerContract.View passed at construction and builds a CustomerContract.Model from
 * a CustomerApi. getView returns that stored view unchanged, including null.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.CustomerRepository;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerContract;

/**
 * Supplies the CustomerContract view and model; it depends on CustomerApi rather than ApiService.
 */
public class CustomerModule {
    /**
     * Assigned only in the constructor.
     */
    private CustomerContract.View view;

    public CustomerModule(CustomerContract.View view) {
        this.view = view;
    }

    public CustomerContract.View getView() {
        return view;
    }

    /**
     * Each call creates a new CustomerRepository over the given CustomerApi.
     */
    public CustomerContract.Model providePresenter(CustomerApi api) {
        return new CustomerRepository(api);
    }
}
