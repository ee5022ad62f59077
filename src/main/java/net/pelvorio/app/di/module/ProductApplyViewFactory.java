/*
 * Gives Dagger the view read from a ProductApplyModule. get() calls provideView(), which moves
 * through the static provideView(module) to provideViewChecked. That method reads module.getView()
 * and checks it for null. Code that has only a module can use the static methods without building
 * a factory.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductApplyContract;

/**
 * Supplies the ProductApplyContract.View held by ProductApplyModule; no other dependency is needed.
 */
public final class ProductApplyViewFactory implements Factory<ProductApplyContract.View> {
    private ProductApplyModule module;

    public ProductApplyViewFactory(ProductApplyModule module) {
        this.module = module;
    }

    @Override
    public ProductApplyContract.View get() {
        return provideView();
    }

    public ProductApplyContract.View provideView() {
        return provideView(module);
    }

    public static ProductApplyContract.View provideView(ProductApplyModule module) {
        return provideViewChecked(module);
    }

    public static ProductApplyContract.View provideViewChecked(ProductApplyModule module) {
        // A null from getView() becomes a NullPointerException carrying this message, so the error
        // appears at injection and not at the first use of the view.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
