package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.UpdateMobileContract;

/**
 * Supplies the view held by UpdateMobileModule. It returns the same stored instance on every get().
 */
public final class UpdateMobileViewFactory implements Factory<UpdateMobileContract.View> {
    private UpdateMobileModule module;

    public UpdateMobileViewFactory(UpdateMobileModule module) {
        this.module = module;
    }

    public UpdateMobileContract.View provideView() {
        return provideView(this.module);
    }

    public static UpdateMobileContract.View provideView(UpdateMobileModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if UpdateMobileModule was built with a null view.
     */
    public static UpdateMobileContract.View provideViewChecked(UpdateMobileModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateMobileContract.View get() {
        return provideView();
    }
}
