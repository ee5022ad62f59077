package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductInfoContract;

/**
 * Supplies ProductInfoContract.Model. Each get() pulls a service ProductApi from inputProvider and
 * wraps it in a new api-package ProductApi, with no caching.
 */
public final class ProductInfoModelFactory implements Factory<ProductInfoContract.Model> {
    private ProductInfoModule module;
    private Provider<ProductApi> inputProvider;

    public ProductInfoModelFactory(ProductInfoModule module, Provider<ProductApi> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public ProductInfoContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static ProductInfoContract.Model provideModelFromProvider(ProductInfoModule module, Provider<ProductApi> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel fails immediately with this message.
     */
    public static ProductInfoContract.Model provideModelChecked(ProductInfoModule module, ProductApi api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductInfoContract.Model get() {
        return provideModel();
    }
}
