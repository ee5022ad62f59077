package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BSSignContract;

/**
 * Supplies BSSignContract.Model. Each get() fetches an ApiService from inputProvider, then asks
 * StorageModule for a new SignApi, so no instance is reused.
 */
public final class StorageFactory implements Factory<BSSignContract.Model> {
    private StorageModule module;
    private Provider<ApiService> inputProvider;

    public BSSignContract.Model createStorage() {
        return provideStorageFromProvider(this.module, this.inputProvider);
    }

    public static BSSignContract.Model provideStorageFromProvider(StorageModule module, Provider<ApiService> inputProvider) {
        return provideStorageChecked(module, inputProvider.get());
    }

    /**
     * A null from createStorage fails here with this message, not at a later use.
     */
    public static BSSignContract.Model provideStorageChecked(StorageModule module, ApiService api) {
        return Preconditions.checkNotNull(module.createStorage(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BSSignContract.Model get() {
        return createStorage();
    }
}
