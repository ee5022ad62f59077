package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LogoutContract;

/**
 * Supplies LogoutContract.Model. Each get() fetches an ApiService from inputProvider and asks
 * LogoutModule for a new LogoutApi, so nothing is reused.
 */
public final class LogoutModelFactory implements Factory<LogoutContract.Model> {
    private LogoutModule module;
    private Provider<ApiService> inputProvider;

    public LogoutModelFactory(LogoutModule module, Provider<ApiService> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public LogoutContract.Model provideModel() {
        return provideModelFromProvider(this.module, this.inputProvider);
    }

    public static LogoutContract.Model provideModelFromProvider(LogoutModule module, Provider<ApiService> inputProvider) {
        return provideModelChecked(module, inputProvider.get());
    }

    /**
     * A null from provideModel fails here with this message.
     */
    public static LogoutContract.Model provideModelChecked(LogoutModule module, ApiService api) {
        return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LogoutContract.Model get() {
        return provideModel();
    }
}
