package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CustomerTagContract;

/**
 * Supplies the CustomerTagContract.View2 that the module holds.
 */
public final class UserDaoFactory implements Factory<CustomerTagContract.View2> {
  private TModule userModule;

  @Override
  public CustomerTagContract.View2 get() {
    return createFromModule(userModule);
  }

  public static CustomerTagContract.View2 createFromModule(TModule instance) {
    return provideUserDao(instance);
  }

  /**
   * Throws if the module returns null from getDelegate.
   */
  public static CustomerTagContract.View2 provideUserDao(TModule instance) {
    return Preconditions.checkNotNull(
        instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
