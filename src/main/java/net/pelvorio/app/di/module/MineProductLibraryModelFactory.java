package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductLibraryContract;

/**
 * Supplies ProductLibraryContract.Model. Each get() pulls a fresh ProductApi from inputProvider
 * and asks MineProductLibraryModule for a new repository, with no caching.
 */
public final class MineProductLibraryModelFactory implements Factory<ProductLibraryContract.Model> {
    private MineProductLibraryModule module;
    private Provider<ProductApi> inputProvider;

    public MineProductLibraryModelFactory(MineProductLibraryModule module, Provider<ProductApi> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public ProductLibraryContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static ProductLibraryContract.Model provideModelFromProvider(MineProductLibraryModule module, Provider<ProductApi> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null result from provideModel is turned into an immediate NullPointerException with this
     * message.
     */
    public static ProductLibraryContract.Model provideModelChecked(MineProductLibraryModule module, ProductApi api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductLibraryContract.Model get() {
        return provideModel();
    }
}
