/*
 * Holds a ProductInfoContract.View and builds the Model for it, a ProductInfoRepository wrapping
 * the given ProductApi; both members are read by the ProductInfo factories in this package.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductInfoContract;

public class ProductInfoModule {

    private ProductInfoContract.View view;

    public ProductInfoModule(ProductInfoContract.View view) {
        this.view = view;
    }

    ProductInfoContract.View getView() {
        return view;
    }

    /**
     * Takes the service-package ProductApi and returns a new api-package ProductApi, hence the
     * fully qualified name.
     */
    ProductInfoContract.Model provideModel(ProductApi api) {
        return new net.pelvorio.app.api.ProductInfoRepository(api);
    }
}
