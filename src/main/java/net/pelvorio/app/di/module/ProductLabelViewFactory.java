/*
 * Returns the ProductLabelContract.View held by ProductLabelModule: get() goes through
 * createFromModule to provideView, which reads the module's getDelegate and throws instead of
 * returning null.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductLabelContract;

/**
 * Supplies the ProductLabelContract.View that the module holds.
 */
public final class ProductLabelViewFactory implements Factory<ProductLabelContract.View> {
  /**
   * Set once in the constructor and read on every get().
   */
  private ProductLabelModule productLabelModule;

  public ProductLabelViewFactory(ProductLabelModule productLabelModule) {
    this.productLabelModule = productLabelModule;
  }

  @Override
  public ProductLabelContract.View get() {
    // Nothing is cached here, so each call returns whatever getDelegate returns at that moment.
    return createFromModule(productLabelModule);
  }

  public static ProductLabelContract.View createFromModule(ProductLabelModule instance) {
    return provideView(instance);
  }

  /**
   * Throws if the module returns null from getDelegate.
   */
  public static ProductLabelContract.View provideView(ProductLabelModule instance) {
    return Preconditions.checkNotNull(
        instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
