package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductErrorContract;

/**
 * Supplies the view held by ProductErrorModule. Every get() returns the same stored instance.
 */
public final class ProductErrorViewFactory implements Factory<ProductErrorContract.View> {
    private ProductErrorModule module;

    public ProductErrorViewFactory(ProductErrorModule module) {
        this.module = module;
    }

    public ProductErrorContract.View provideView() {
        return provideView(this.module);
    }

    public static ProductErrorContract.View provideView(ProductErrorModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if ProductErrorModule was built with a null view.
     */
    public static ProductErrorContract.View provideViewChecked(ProductErrorModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductErrorContract.View get() {
        return provideView();
    }
}
