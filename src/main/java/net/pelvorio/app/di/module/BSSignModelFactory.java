package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BSSignContract;

/**
 * Supplies BSSignContract.Model. Each get() fetches an ApiService from inputProvider, then asks
 * BSSignModule for a new SignApi, so no instance is reused.
 */
public final class BSSignModelFactory implements Factory<BSSignContract.Model> {
    private BSSignModule module;
    private Provider<ApiService> inputProvider;

    public BSSignModelFactory(BSSignModule module, Provider<ApiService> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public BSSignContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static BSSignContract.Model provideModelFromProvider(BSSignModule module, Provider<ApiService> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel fails here with this message, not at a later use.
     */
    public static BSSignContract.Model provideModelChecked(BSSignModule module, ApiService api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BSSignContract.Model get() {
        return provideModel();
    }
}
