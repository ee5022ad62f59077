package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LogoutContract;

/**
 * Supplies LogoutContract.Model. Each get() fetches an ApiService from inputProvider and asks
 * ProfileModule2 for a new LogoutApi, so nothing is reused.
 */
public final class ProfileFactory implements Factory<LogoutContract.Model> {
    private ProfileModule2 module;
    private Provider<ApiService> inputProvider;

    public LogoutContract.Model createProfile() {
        return provideProfileFromProvider(this.module, this.inputProvider);
    }

    public static LogoutContract.Model provideProfileFromProvider(ProfileModule2 module, Provider<ApiService> inputProvider) {
        return provideProfileChecked(module, inputProvider.get());
    }

    /**
     * A null from createProfile fails here with this message.
     */
    public static LogoutContract.Model provideProfileChecked(ProfileModule2 module, ApiService api) {
        return Preconditions.checkNotNull(module.createProfile(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LogoutContract.Model get() {
        return createProfile();
    }
}
