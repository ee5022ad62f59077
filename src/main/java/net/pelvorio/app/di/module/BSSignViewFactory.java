/*
 * Dagger factory whose get() calls provideView, then its static overload, then provideViewChecked,
 * which returns BSSignModule.getView after a null check.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BSSignContract;

/**
 * Supplies the view held by BSSignModule. Every get() returns the same stored instance.
 */
public final class BSSignViewFactory implements Factory<BSSignContract.View> {
    private BSSignModule module;

    public BSSignViewFactory(BSSignModule module) {
        this.module = module;
    }

    public BSSignContract.View provideView() {
        return provideView(this.module);
    }

    public static BSSignContract.View provideView(BSSignModule module) {
        return provideViewChecked(module);
    }

    public static BSSignContract.View provideViewChecked(BSSignModule module) {
        // A null view throws NullPointerException with this message here rather than surfacing
        // later where the view is used.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BSSignContract.View get() {
        return provideView();
    }
}
