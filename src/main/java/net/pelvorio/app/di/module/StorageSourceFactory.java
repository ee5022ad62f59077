package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BSSignContract;

/**
 * Supplies the view held by StorageModule. Every get() returns the same stored instance.
 */
public final class StorageSourceFactory implements Factory<BSSignContract.View> {
    private StorageModule module;

    public BSSignContract.View createStorageSource() {
        return provideStorageSource(this.module);
    }

    public static BSSignContract.View provideStorageSource(StorageModule module) {
        return provideStorageSourceChecked(module);
    }

    /**
     * Throws at once if the stored view is null.
     */
    public static BSSignContract.View provideStorageSourceChecked(StorageModule module) {
        return Preconditions.checkNotNull(module.getStorageSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BSSignContract.View get() {
        return createStorageSource();
    }
}
