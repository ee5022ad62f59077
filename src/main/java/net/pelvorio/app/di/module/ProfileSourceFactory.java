package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.LogoutContract;

/**
 * Supplies the view held by ProfileModule2, reading the field on each get(). A reassignment of it
 * is therefore seen here.
 */
public final class ProfileSourceFactory implements Factory<LogoutContract.View> {
    private ProfileModule2 module;

    public LogoutContract.View createProfileSource() {
        return provideProfileSource(this.module);
    }

    public static LogoutContract.View provideProfileSource(ProfileModule2 module) {
        return provideProfileSourceChecked(module);
    }

    /**
     * Throws if the view is null at the time get() is called.
     */
    public static LogoutContract.View provideProfileSourceChecked(ProfileModule2 module) {
        return Preconditions.checkNotNull(module.getProfileSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LogoutContract.View get() {
        return createProfileSource();
    }
}
