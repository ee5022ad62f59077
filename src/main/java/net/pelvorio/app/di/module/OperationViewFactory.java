package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductErrorContract;

/**
 * Supplies the view held by OperationModule. Every get() returns the same stored instance.
 */
public final class OperationViewFactory implements Factory<ProductErrorContract.View> {
    private OperationModule module;

    public ProductErrorContract.View provideView() {
        return provideView(this.module);
    }

    public static ProductErrorContract.View provideView(OperationModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if OperationModule was built with a null view.
     */
    public static ProductErrorContract.View provideViewChecked(OperationModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductErrorContract.View get() {
        return provideView();
    }
}
