package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductLibraryContract;

/**
 * Supplies the view held by MineProductLibraryModule. Every get() returns that same stored instance.
 */
public final class MineProductLibraryViewFactory implements Factory<ProductLibraryContract.View> {
    private MineProductLibraryModule module;

    public MineProductLibraryViewFactory(MineProductLibraryModule module) {
        this.module = module;
    }

    public ProductLibraryContract.View provideView() {
        return provideView(this.module);
    }

    public static ProductLibraryContract.View provideView(MineProductLibraryModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if MineProductLibraryModule was constructed with a null view.
     */
    public static ProductLibraryContract.View provideViewChecked(MineProductLibraryModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductLibraryContract.View get() {
        return provideView();
    }
}
