package net.pelvorio.app.di.module;

import net.pelvorio.app.api.MobileApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.SimpleActionContract;

/**
 * Keeps the view given at construction; createCache returns a new MobileApi wrapping the given api
 * on every call.
 */
public class CacheModule {
    private SimpleActionContract.View2 cacheSource;

    public CacheModule(SimpleActionContract.View2 cacheSource) {
        this.cacheSource = cacheSource;
    }

    public SimpleActionContract.View2 getCacheSource() {
        return cacheSource;
    }

    public SimpleActionContract.Model createCache(ApiService api) {
        return new MobileApi(api);
    }
}
