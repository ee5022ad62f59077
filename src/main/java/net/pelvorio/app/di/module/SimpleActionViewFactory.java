package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ValidateMobileContract;

/**
 * Supplies the view held by SimpleActionModule. It returns the same stored instance on every get().
 */
public final class SimpleActionViewFactory implements Factory<ValidateMobileContract.View> {
    private SimpleActionModule module;

    public ValidateMobileContract.View provideView() {
        return provideView(this.module);
    }

    public static ValidateMobileContract.View provideView(SimpleActionModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if SimpleActionModule was built with a null view.
     */
    public static ValidateMobileContract.View provideViewChecked(SimpleActionModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ValidateMobileContract.View get() {
        return provideView();
    }
}
