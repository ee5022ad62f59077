package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ProductRepository;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductLibraryContract;

/**
 * Package-private accessors, so only code in this package can reach the view or build the model.
 * createConfig returns a new ProductRepository on every call.
 */
public class ConfigModule {

    private ProductLibraryContract.View configSource;

    public ConfigModule(ProductLibraryContract.View configSource) {
        this.configSource = configSource;
    }

    ProductLibraryContract.View getConfigSource() {
        return configSource;
    }

    ProductLibraryContract.Model createConfig(ProductApi api) {
        return new ProductRepository(api);
    }
}
