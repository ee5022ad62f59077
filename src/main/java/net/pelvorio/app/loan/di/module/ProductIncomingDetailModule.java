/*
 * Keeps the IncomingDetailView given at construction and returns that same instance. Each
 * provideModel call builds a new IncomingDetailRepository over the supplied ProductApi.
 */
package net.pelvorio.app.loan.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.IncomingDetailContract;
import net.pelvorio.app.loan.mvp.repository.IncomingDetailRepository;

/**
 * Holds the view of the product incoming detail screen and builds its model from ProductApi.
 */
public class ProductIncomingDetailModule {
    private final IncomingDetailContract.IncomingDetailView view;

    public ProductIncomingDetailModule(IncomingDetailContract.IncomingDetailView view) {
        this.view = view;
    }

    IncomingDetailContract.IncomingDetailView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository.
     */
    IncomingDetailContract.IncomingDetailModel provideModel(ProductApi api) {
        return new IncomingDetailRepository(api);
    }
}
