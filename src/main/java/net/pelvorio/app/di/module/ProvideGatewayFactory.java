package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ProductApplyContract;

/**
 * Supplies the ProductApplyContract.Api binding by delegating to ImageModule2.createImage with an
 * ApiService pulled from the provider.
 */
public final class ProvideGatewayFactory implements Factory<ProductApplyContract.Api> {
    private ImageModule2 module;
    private Provider<ApiService> repositoryProvider;

    @Override
    public ProductApplyContract.Api get() {
        return provideGateway();
    }

    public ProductApplyContract.Api provideGateway() {
        return provideGateway(module, repositoryProvider);
    }

    public static ProductApplyContract.Api provideGateway(ImageModule2 module, Provider<ApiService> repositoryProvider) {
        // Resolves the ApiService on every call, so each get() may hand createImage a fresh
        // repository.
        return provideGateway(module, repositoryProvider.get());
    }

    public static ProductApplyContract.Api provideGateway(ImageModule2 module, ApiService repository) {
        // A null from createImage fails here with NullPointerException instead of reaching the
        // injection site.
        return Preconditions.checkNotNull(module.createImage(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
