/*
 * Keeps a ProductFillInfoContract.View for ProductFillInfoViewFactory and produces the Model that
 * ProductFillInfoModelFactory hands out.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductFillInfoApi;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductFillInfoContract;

/**
 * Package-private accessors keep use inside this package. provideModel builds a new ProductFillInfoApi
 * around the given api on each call.
 */
public class ProductFillInfoModule {

    /**
     * Set once by the constructor and never changed; it may be null, which only the view factory
     * checks.
     */
    private ProductFillInfoContract.View view;

    public ProductFillInfoModule(ProductFillInfoContract.View view) {
        this.view = view;
    }

    ProductFillInfoContract.View getView() {
        return view;
    }

    ProductFillInfoContract.Model provideModel(ProductApi api) {
        return new ProductFillInfoApi(api);
    }
}
