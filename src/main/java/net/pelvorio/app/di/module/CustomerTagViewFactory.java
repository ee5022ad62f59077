package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CustomerTagContract;

/**
 * Supplies the CustomerTagContract.View that the module holds.
 */
public final class CustomerTagViewFactory implements Factory<CustomerTagContract.View> {
  private CustomerTagModule customerTagModule;

  @Override
  public CustomerTagContract.View get() {
    return createFromModule(customerTagModule);
  }

  public static CustomerTagContract.View createFromModule(CustomerTagModule instance) {
    return provideView(instance);
  }

  /**
   * Throws if the module returns null from getDelegate.
   */
  public static CustomerTagContract.View provideView(CustomerTagModule instance) {
    return Preconditions.checkNotNull(
        instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
