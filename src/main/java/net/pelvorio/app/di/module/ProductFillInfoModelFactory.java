package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductFillInfoContract;

/**
 * Supplies ProductFillInfoContract.Model. Each get() fetches a ProductApi from inputProvider and
 * asks ProductFillInfoModule for a new ProductFillInfoApi, with no caching between calls.
 */
public final class ProductFillInfoModelFactory implements Factory<ProductFillInfoContract.Model> {
    private ProductFillInfoModule module;
    private Provider<ProductApi> inputProvider;

    public ProductFillInfoModelFactory(ProductFillInfoModule module, Provider<ProductApi> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public ProductFillInfoContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static ProductFillInfoContract.Model provideModelFromProvider(ProductFillInfoModule module, Provider<ProductApi> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel is turned into an immediate NullPointerException with this message.
     */
    public static ProductFillInfoContract.Model provideModelChecked(ProductFillInfoModule module, ProductApi api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductFillInfoContract.Model get() {
        return provideModel();
    }
}
