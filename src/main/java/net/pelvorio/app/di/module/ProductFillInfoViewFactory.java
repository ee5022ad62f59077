package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductFillInfoContract;

/**
 * Supplies the view held by ProductFillInfoModule. It returns the same stored instance on every get().
 */
public final class ProductFillInfoViewFactory implements Factory<ProductFillInfoContract.View> {
    private ProductFillInfoModule module;

    public ProductFillInfoViewFactory(ProductFillInfoModule module) {
        this.module = module;
    }

    public ProductFillInfoContract.View provideView() {
        return provideView(this.module);
    }

    public static ProductFillInfoContract.View provideView(ProductFillInfoModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if ProductFillInfoModule was built with a null view.
     */
    public static ProductFillInfoContract.View provideViewChecked(ProductFillInfoModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductFillInfoContract.View get() {
        return provideView();
    }
}
