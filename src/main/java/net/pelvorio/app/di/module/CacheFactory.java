package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.SimpleActionContract;

/**
 * Supplies SimpleActionContract.Model. Each get() pulls an ApiService from inputProvider and
 * builds a new MobileApi through CacheModule, with no caching.
 */
public final class CacheFactory implements Factory<SimpleActionContract.Model> {
    private CacheModule module;
    private Provider<ApiService> inputProvider;

    public SimpleActionContract.Model createCache() {
        return provideCacheFromProvider(this.module, this.inputProvider);
    }

    public static SimpleActionContract.Model provideCacheFromProvider(CacheModule module, Provider<ApiService> inputProvider) {
        return provideCacheChecked(module, inputProvider.get());
    }

    /**
     * A null from createCache fails immediately with this message.
     */
    public static SimpleActionContract.Model provideCacheChecked(CacheModule module, ApiService api) {
        return Preconditions.checkNotNull(module.createCache(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SimpleActionContract.Model get() {
        return createCache();
    }
}
