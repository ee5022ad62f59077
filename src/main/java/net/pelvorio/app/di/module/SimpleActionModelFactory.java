package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.SimpleActionContract;

/**
 * Supplies SimpleActionContract.Model. Each get() pulls an ApiService from inputProvider and
 * builds a new MobileApi through SimpleActionModule, with no caching.
 */
public final class SimpleActionModelFactory implements Factory<SimpleActionContract.Model> {
    private SimpleActionModule module;
    private Provider<ApiService> inputProvider;

    public SimpleActionContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static SimpleActionContract.Model provideModelFromProvider(SimpleActionModule module, Provider<ApiService> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel fails immediately with this message.
     */
    public static SimpleActionContract.Model provideModelChecked(SimpleActionModule module, ApiService api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SimpleActionContract.Model get() {
        return provideModel();
    }
}
