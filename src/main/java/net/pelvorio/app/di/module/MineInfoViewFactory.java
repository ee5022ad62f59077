/*
 * Returns the MineInfoContract.View from a MineInfoModule to Dagger. get() calls provideView(),
 * which moves through the static provideView(module) to provideViewChecked. That method reads
 * module.getView() and refuses a null. Code holding only a module can use the static methods with
 * no factory instance.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.MineInfoContract;

/**
 * Supplies the view stored in MineInfoModule. It hands back that same instance on every get().
 */
public final class MineInfoViewFactory implements Factory<MineInfoContract.View> {
    private MineInfoModule module;

    public MineInfoViewFactory(MineInfoModule module) {
        this.module = module;
    }

    public MineInfoContract.View provideView() {
        return provideView(this.module);
    }

    public static MineInfoContract.View provideView(MineInfoModule module) {
        return provideViewChecked(module);
    }

    public static MineInfoContract.View provideViewChecked(MineInfoModule module) {
        // A null from getView() throws a NullPointerException with this message, so the error
        // appears at injection rather than at first use.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineInfoContract.View get() {
        return provideView();
    }
}
