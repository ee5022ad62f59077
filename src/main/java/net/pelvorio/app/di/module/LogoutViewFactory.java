package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.LogoutContract;

/**
 * Supplies the view held by LogoutModule, reading the field on each get(). A reassignment of it
 * is therefore seen here.
 */
public final class LogoutViewFactory implements Factory<LogoutContract.View> {
    private LogoutModule module;

    public LogoutViewFactory(LogoutModule module) {
        this.module = module;
    }

    public LogoutContract.View provideView() {
        return provideView(this.module);
    }

    public static LogoutContract.View provideView(LogoutModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws if the view is null at the time get() is called.
     */
    public static LogoutContract.View provideViewChecked(LogoutModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LogoutContract.View get() {
        return provideView();
    }
}
