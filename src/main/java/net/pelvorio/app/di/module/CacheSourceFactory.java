package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.SimpleActionContract;

/**
 * Supplies the view held by CacheModule. It returns the same stored instance on every get().
 */
public final class CacheSourceFactory implements Factory<SimpleActionContract.View> {
    private CacheModule module;

    public SimpleActionContract.View createCacheSource() {
        return provideCacheSource(this.module);
    }

    public static SimpleActionContract.View provideCacheSource(CacheModule module) {
        return provideCacheSourceChecked(module);
    }

    /**
     * Throws at once if CacheModule was built with a null view.
     */
    public static SimpleActionContract.View provideCacheSourceChecked(CacheModule module) {
        return Preconditions.checkNotNull(module.getCacheSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SimpleActionContract.View get() {
        return createCacheSource();
    }
}
