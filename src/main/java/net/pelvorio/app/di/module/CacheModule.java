package net.pelvorio.app.di.module;

import net.pelvorio.app.api.MobileApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.SimpleActionContract;

/**
 * Keeps the view given at construction; createCache returns a new MobileApi wrapping the given api
 * on every call.
 */
public class CacheModule {
    private SimpleActionContract.View cacheSource;

    public CacheModule(SimpleActionContract.View cacheSource) {
        this.cacheSource = cacheSource;
    }

    public SimpleActionContract.View getCacheSource() {
        return cacheSource;
    }

    public SimpleActionContract.Model createCache(ApiService api) {
        return new MobileApi(api);
    }
}
