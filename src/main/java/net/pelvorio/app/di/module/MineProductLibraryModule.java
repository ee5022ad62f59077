/*
 * Links one ProductLibraryContract.View to a builder for its model: MineProductLibraryViewFactory
 * reads getView, and MineProductLibraryModelFactory feeds provideModel a ProductApi, which is
 * wrapped in a ProductRepository.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductRepository;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductLibraryContract;

/**
 * Package-private accessors, so only code in this package can reach the view or build the model.
 * provideModel returns a new ProductRepository on every call.
 */
public class MineProductLibraryModule {

    private ProductLibraryContract.View view;

    public MineProductLibraryModule(ProductLibraryContract.View view) {
        // Accepted as given, null included.
        this.view = view;
    }

    ProductLibraryContract.View getView() {
        return view;
    }

    ProductLibraryContract.Model provideModel(ProductApi api) {
        return new ProductRepository(api);
    }
}
