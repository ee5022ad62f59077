/*
 * Stores the ProductErrorContract.View it is given and wraps a ProductApi into a
 * ProductErrorContract.Model; ProductErrorViewFactory and ProductErrorModelFactory read from it.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductErrorApi;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductErrorContract;

/**
 * Package-private accessors keep use inside this package. provideModel returns a new
 * ProductErrorApi around the given api per call.
 */
public class ProductErrorModule {

    private ProductErrorContract.View view;

    public ProductErrorModule(ProductErrorContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view as is; a null here is rejected by ProductErrorViewFactory.
     */
    ProductErrorContract.View getView() {
        return view;
    }

    ProductErrorContract.Model provideModel(ProductApi api) {
        return new ProductErrorApi(api);
    }
}
