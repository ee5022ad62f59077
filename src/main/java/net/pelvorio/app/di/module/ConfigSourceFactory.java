package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductLibraryContract;

/**
 * Supplies the view held by ConfigModule. Every get() returns that same stored instance.
 */
public final class ConfigSourceFactory implements Factory<ProductLibraryContract.View> {
    private ConfigModule module;

    public ProductLibraryContract.View createConfigSource() {
        return provideConfigSource(this.module);
    }

    public static ProductLibraryContract.View provideConfigSource(ConfigModule module) {
        return provideConfigSourceChecked(module);
    }

    /**
     * Throws at once if ConfigModule was constructed with a null view.
     */
    public static ProductLibraryContract.View provideConfigSourceChecked(ConfigModule module) {
        return Preconditions.checkNotNull(module.getConfigSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductLibraryContract.View get() {
        return createConfigSource();
    }
}
