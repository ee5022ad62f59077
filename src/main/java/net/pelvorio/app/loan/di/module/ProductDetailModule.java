/*
 * Keeps the ProductDetailView given at construction and returns that same instance. Each
 * provideModel call builds a new ProductDetailRepository over the supplied ProductApi.
 */
package net.pelvorio.app.loan.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ProductDetailContract;
import net.pelvorio.app.loan.mvp.repository.ProductDetailRepository;

/**
 * Holds the view of the loan product detail screen and builds its model from ProductApi.
 */
public class ProductDetailModule {
    private final ProductDetailContract.ProductDetailView view;

    public ProductDetailModule(ProductDetailContract.ProductDetailView view) {
        this.view = view;
    }

    ProductDetailContract.ProductDetailView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository.
     */
    ProductDetailContract.ProductDetailModel provideModel(ProductApi api) {
        return new ProductDetailRepository(api);
    }
}
