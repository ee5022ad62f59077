package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductLibraryContract;

/**
 * Supplies ProductLibraryContract.Model. Each get() pulls a fresh ProductApi from inputProvider
 * and asks ConfigModule for a new repository, with no caching.
 */
public final class ConfigFactory implements Factory<ProductLibraryContract.Model> {
    private ConfigModule module;
    private Provider<ProductApi> inputProvider;

    public ProductLibraryContract.Model createConfig() {
        return provideConfigFromProvider(this.module, this.inputProvider);
    }

    public static ProductLibraryContract.Model provideConfigFromProvider(ConfigModule module, Provider<ProductApi> inputProvider) {
        return provideConfigChecked(module, inputProvider.get());
    }

    /**
     * A null result from createConfig is turned into an immediate NullPointerException with this
     * message.
     */
    public static ProductLibraryContract.Model provideConfigChecked(ConfigModule module, ProductApi api) {
        return Preconditions.checkNotNull(module.createConfig(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductLibraryContract.Model get() {
        return createConfig();
    }
}
