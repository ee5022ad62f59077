package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ProductApplyContract;

/**
 * Supplies the ProductApplyContract.Api binding by delegating to ProductApplyModule.provideApi with an
 * ApiService pulled from the provider.
 */
public final class ProductApplyApiFactory implements Factory<ProductApplyContract.Api> {
    private ProductApplyModule module;
    private Provider<ApiService> repositoryProvider;

    public ProductApplyApiFactory(ProductApplyModule module, Provider<ApiService> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ProductApplyContract.Api get() {
        return provideApi();
    }

    public ProductApplyContract.Api provideApi() {
        return provideApi(module, repositoryProvider);
    }

    public static ProductApplyContract.Api provideApi(ProductApplyModule module, Provider<ApiService> repositoryProvider) {
        // Resolves the ApiService on every call, so each get() may hand provideApi a fresh
        // repository.
        return provideApi(module, repositoryProvider.get());
    }

    public static ProductApplyContract.Api provideApi(ProductApplyModule module, ApiService repository) {
        // A null from provideApi fails here with NullPointerException instead of reaching the
        // injection site.
        return Preconditions.checkNotNull(module.provideApi(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
