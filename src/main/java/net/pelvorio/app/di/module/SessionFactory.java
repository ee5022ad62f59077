package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MineInfoContract;

/**
 * Supplies MineInfoContract.Model from SessionModule. Each get() asks inputProvider for an
 * ApiService, then builds a new model, so nothing is cached here.
 */
public final class SessionFactory implements Factory<MineInfoContract.Model> {
    private SessionModule module;
    private Provider<ApiService> inputProvider;

    public MineInfoContract.Model createSession() {
        return provideSessionFromProvider(this.module, this.inputProvider);
    }

    public static MineInfoContract.Model provideSessionFromProvider(SessionModule module, Provider<ApiService> inputProvider) {
        return provideSessionChecked(module, inputProvider.get());
    }

    /**
     * A null from createSession fails here with a NullPointerException carrying this message, not
     * later at the point of use.
     */
    public static MineInfoContract.Model provideSessionChecked(SessionModule module, ApiService api) {
        return Preconditions.checkNotNull(module.createSession(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineInfoContract.Model get() {
        return createSession();
    }
}
