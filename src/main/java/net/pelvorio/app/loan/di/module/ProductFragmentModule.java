/*
 * Keeps the LoanProductView given at construction and returns it unchanged. Each provideModel call
 * builds a new LoanProductRepository over the supplied ProductApi.
 */
package net.pelvorio.app.loan.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.LoanProductContract;
import net.pelvorio.app.loan.mvp.repository.LoanProductRepository;

/**
 * Holds the view of the find-product page and builds its model from ProductApi.
 */
public class ProductFragmentModule {
    private final LoanProductContract.LoanProductView view;

    public ProductFragmentModule(LoanProductContract.LoanProductView view) {
        this.view = view;
    }

    LoanProductContract.LoanProductView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository.
     */
    LoanProductContract.LoanProductModel provideModel(ProductApi api) {
        return new LoanProductRepository(api);
    }
}
