package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ValidateMobileContract;

/**
 * Supplies the view held by ValidateMobileModule. It returns the same stored instance on every get().
 */
public final class ValidateMobileViewFactory implements Factory<ValidateMobileContract.View> {
    private ValidateMobileModule module;

    public ValidateMobileViewFactory(ValidateMobileModule module) {
        this.module = module;
    }

    public ValidateMobileContract.View provideView() {
        return provideView(this.module);
    }

    public static ValidateMobileContract.View provideView(ValidateMobileModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if ValidateMobileModule was built with a null view.
     */
    public static ValidateMobileContract.View provideViewChecked(ValidateMobileModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ValidateMobileContract.View get() {
        return provideView();
    }
}
