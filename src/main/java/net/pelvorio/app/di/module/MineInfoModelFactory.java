package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MineInfoContract;

/**
 * Supplies MineInfoContract.Model from MineInfoModule. Each get() asks inputProvider for an
 * ApiService, then builds a new model, so nothing is cached here.
 */
public final class MineInfoModelFactory implements Factory<MineInfoContract.Model> {
    private MineInfoModule module;
    private Provider<ApiService> inputProvider;

    public MineInfoModelFactory(MineInfoModule module, Provider<ApiService> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public MineInfoContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static MineInfoContract.Model provideModelFromProvider(MineInfoModule module, Provider<ApiService> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel fails here with a NullPointerException carrying this message, not
     * later at the point of use.
     */
    public static MineInfoContract.Model provideModelChecked(MineInfoModule module, ApiService api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineInfoContract.Model get() {
        return provideModel();
    }
}
