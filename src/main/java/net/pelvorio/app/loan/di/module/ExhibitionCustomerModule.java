/*
 * Keeps the view passed to its constructor and hands it back unchanged. Each provideModel call
 * builds a fresh ExhibitionCustomerRepository around the given ProductApi.
 */
package net.pelvorio.app.loan.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ExhibitionCustomerContract;
import net.pelvorio.app.loan.mvp.repository.ExhibitionCustomerRepository;

/**
 * Holds the view of the customer exhibition screen and builds its model from ProductApi.
 */
public class ExhibitionCustomerModule {
    private final ExhibitionCustomerContract.ExhibitionCustomerView view;

    public ExhibitionCustomerModule(ExhibitionCustomerContract.ExhibitionCustomerView view) {
        this.view = view;
    }

    ExhibitionCustomerContract.ExhibitionCustomerView provideView() {
        return view;
    }

    /**
     * Nothing is cached, so two calls yield two separate repositories that share one api.
     */
    ExhibitionCustomerContract.ExhibitionCustomerModel provideModel(ProductApi api) {
        return new ExhibitionCustomerRepository(api);
    }
}
