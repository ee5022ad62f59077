package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductErrorContract;

/**
 * Supplies ProductErrorContract.Model. Each get() pulls a ProductApi from inputProvider and builds a
 * new ProductErrorApi through ProductErrorModule, so nothing is reused.
 */
public final class ProductErrorModelFactory implements Factory<ProductErrorContract.Model> {
    private ProductErrorModule module;
    private Provider<ProductApi> inputProvider;

    public ProductErrorModelFactory(ProductErrorModule module, Provider<ProductApi> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public ProductErrorContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static ProductErrorContract.Model provideModelFromProvider(ProductErrorModule module, Provider<ProductApi> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel fails here with this message.
     */
    public static ProductErrorContract.Model provideModelChecked(ProductErrorModule module, ProductApi api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductErrorContract.Model get() {
        return provideModel();
    }
}
