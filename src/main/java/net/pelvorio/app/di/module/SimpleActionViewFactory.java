package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.SimpleActionContract;

/**
 * Supplies the view held by SimpleActionModule. It returns the same stored instance on every get().
 */
public final class SimpleActionViewFactory implements Factory<SimpleActionContract.View> {
    private SimpleActionModule module;

    public SimpleActionContract.View provideView() {
        return provideView(this.module);
    }

    public static SimpleActionContract.View provideView(SimpleActionModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if SimpleActionModule was built with a null view.
     */
    public static SimpleActionContract.View provideViewChecked(SimpleActionModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SimpleActionContract.View get() {
        return provideView();
    }
}
