package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.MineInfoContract;

/**
 * Supplies the view stored in SessionModule. It hands back that same instance on every get().
 */
public final class SessionSourceFactory implements Factory<MineInfoContract.View2> {
    private SessionModule module;

    public MineInfoContract.View2 createSessionSource() {
        return provideSessionSource(this.module);
    }

    public static MineInfoContract.View2 provideSessionSource(SessionModule module) {
        return provideSessionSourceChecked(module);
    }

    /**
     * Fails right away if the module was built with a null view.
     */
    public static MineInfoContract.View2 provideSessionSourceChecked(SessionModule module) {
        return Preconditions.checkNotNull(module.getSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineInfoContract.View2 get() {
        return createSessionSource();
    }
}
