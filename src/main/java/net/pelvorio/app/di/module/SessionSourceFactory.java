package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.MineInfoContract;

/**
 * Supplies the view stored in SessionModule. It hands back that same instance on every get().
 */
public final class SessionSourceFactory implements Factory<MineInfoContract.View> {
    private SessionModule module;

    public MineInfoContract.View createSessionSource() {
        return provideSessionSource(this.module);
    }

    public static MineInfoContract.View provideSessionSource(SessionModule module) {
        return provideSessionSourceChecked(module);
    }

    /**
     * Fails right away if the module was built with a null view.
     */
    public static MineInfoContract.View provideSessionSourceChecked(SessionModule module) {
        return Preconditions.checkNotNull(module.getSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineInfoContract.View get() {
        return createSessionSource();
    }
}
