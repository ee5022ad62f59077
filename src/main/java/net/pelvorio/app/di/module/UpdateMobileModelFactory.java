package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.UpdateMobileContract;

/**
 * Supplies UpdateMobileContract.Model. Each get() pulls an ApiService from inputProvider, then
 * asks UpdateMobileModule for a new MobileUpdateApi, with no caching.
 */
public final class UpdateMobileModelFactory implements Factory<UpdateMobileContract.Model> {
    private UpdateMobileModule module;
    private Provider<ApiService> inputProvider;

    public UpdateMobileModelFactory(UpdateMobileModule module, Provider<ApiService> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public UpdateMobileContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static UpdateMobileContract.Model provideModelFromProvider(UpdateMobileModule module, Provider<ApiService> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel is turned into an immediate NullPointerException with this message.
     */
    public static UpdateMobileContract.Model provideModelChecked(UpdateMobileModule module, ApiService api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateMobileContract.Model get() {
        return provideModel();
    }
}
