package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CustomerTagContract;

/**
 * Supplies the CustomerTagContract.View that the module holds.
 */
public final class UserDaoFactory implements Factory<CustomerTagContract.View> {
  private CustomerTagModule userModule;

  @Override
  public CustomerTagContract.View get() {
    return createFromModule(userModule);
  }

  public static CustomerTagContract.View createFromModule(CustomerTagModule instance) {
    return provideUserDao(instance);
  }

  /**
   * Throws if the module returns null from getDelegate.
   */
  public static CustomerTagContract.View provideUserDao(CustomerTagModule instance) {
    return Preconditions.checkNotNull(
        instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
