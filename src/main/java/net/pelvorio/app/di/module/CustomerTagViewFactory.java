package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ProductLabelContract;

/**
 * Supplies the ProductLabelContract.View that the module holds.
 */
public final class CustomerTagViewFactory implements Factory<ProductLabelContract.View> {
  private CustomerTagModule customerTagModule;

  @Override
  public ProductLabelContract.View get() {
    return createFromModule(customerTagModule);
  }

  public static ProductLabelContract.View createFromModule(CustomerTagModule instance) {
    return provideView(instance);
  }

  /**
   * Throws if the module returns null from getDelegate.
   */
  public static ProductLabelContract.View provideView(CustomerTagModule instance) {
    return Preconditions.checkNotNull(
        instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
