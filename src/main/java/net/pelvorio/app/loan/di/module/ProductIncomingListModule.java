/*
 * Keeps the ProductIncomingView given at construction and returns that same instance. Each
 * provideModel call builds a new ProductIncomingRepository over the supplied ProductApi.
 */
package net.pelvorio.app.loan.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ProductIncomingContract;
import net.pelvorio.app.loan.mvp.repository.ProductIncomingRepository;

/**
 * Holds the view of the product incoming list screen and builds its model from ProductApi.
 */
public class ProductIncomingListModule {
    private final ProductIncomingContract.ProductIncomingView view;

    public ProductIncomingListModule(ProductIncomingContract.ProductIncomingView view) {
        this.view = view;
    }

    ProductIncomingContract.ProductIncomingView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository.
     */
    ProductIncomingContract.ProductIncomingModel provideModel(ProductApi api) {
        return new ProductIncomingRepository(api);
    }
}
