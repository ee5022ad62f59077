package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductInfoContract;

/**
 * Supplies the view held by ProductInfoModule. Every get() returns that same stored instance.
 */
public final class ProductInfoViewFactory implements Factory<ProductInfoContract.View> {
    private ProductInfoModule module;

    public ProductInfoViewFactory(ProductInfoModule module) {
        this.module = module;
    }

    public ProductInfoContract.View provideView() {
        return provideView(this.module);
    }

    public static ProductInfoContract.View provideView(ProductInfoModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if ProductInfoModule was built with a null view.
     */
    public static ProductInfoContract.View provideViewChecked(ProductInfoModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProductInfoContract.View get() {
        return provideView();
    }
}
