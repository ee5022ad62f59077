/*
 * Dagger factory that hands out the view held by ApplyToUseModule, with get() going through
 * provideView, its static overload and provideViewChecked in turn.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ApplyToUseContract;

/**
 * Supplies ApplyToUseContract.View by reading ApplyToUseModule.getView on every get(), so whatever that
 * call returns is passed through.
 */
public final class ApplyToUseViewFactory implements Factory<ApplyToUseContract.View> {
    private ApplyToUseModule module;

    public ApplyToUseViewFactory(ApplyToUseModule module) {
        this.module = module;
    }

    public ApplyToUseContract.View provideView() {
        return provideView(this.module);
    }

    public static ApplyToUseContract.View provideView(ApplyToUseModule module) {
        return provideViewChecked(module);
    }

    public static ApplyToUseContract.View provideViewChecked(ApplyToUseModule module) {
        // getView is read afresh on each call; a null view throws NullPointerException with this
        // message here rather than being passed to the injected class.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApplyToUseContract.View get() {
        return provideView();
    }
}
