package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.StatusContract;

/**
 * Supplies the view held by StatusModule. Every get() returns that same stored instance.
 */
public final class StatusViewFactory implements Factory<StatusContract.View> {
    private StatusModule module;

    public StatusContract.View provideView() {
        return provideView(this.module);
    }

    public static StatusContract.View provideView(StatusModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if StatusModule was built with a null view.
     */
    public static StatusContract.View provideViewChecked(StatusModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StatusContract.View get() {
        return provideView();
    }
}
