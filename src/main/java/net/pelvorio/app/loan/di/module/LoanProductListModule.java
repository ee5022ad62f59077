/*
 * Keeps one ProductTypeListView, which may be the list activity or the list fragment, and returns
 * it unchanged. Each provideModel call wraps the given ProductApi in a new
 * ProductTypeListRepository.
 */
package net.pelvorio.app.loan.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ProductTypeListContract;
import net.pelvorio.app.loan.mvp.repository.ProductTypeListRepository;

/**
 * Holds the view of the loan product list (activity or fragment) and builds its model from ProductApi.
 */
public class LoanProductListModule {
    private final ProductTypeListContract.ProductTypeListView view;

    public LoanProductListModule(ProductTypeListContract.ProductTypeListView view) {
        this.view = view;
    }

    ProductTypeListContract.ProductTypeListView provideView() {
        return view;
    }

    /**
     * Nothing is cached, so every call yields a separate repository instance.
     */
    ProductTypeListContract.ProductTypeListModel provideModel(ProductApi api) {
        return new ProductTypeListRepository(api);
    }
}
