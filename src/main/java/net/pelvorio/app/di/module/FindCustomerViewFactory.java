/*
 * get() passes the stored FindCustomerModule through createFromModule to provideView, which
 * returns getView() after a non-null check; nothing is cached, so every call asks the module
 * again.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.OpenAccountContract;

/**
 * Supplies the OpenAccountContract.View held by FindCustomerModule.
 */
public final class FindCustomerViewFactory implements Factory<OpenAccountContract.View> {
  /**
   * Set once by the constructor and the only state the instance holds.
   */
  private FindCustomerModule findCustomerModule;

  public FindCustomerViewFactory(FindCustomerModule findCustomerModule) {
    this.findCustomerModule = findCustomerModule;
  }

  @Override
  public OpenAccountContract.View get() {
    return createFromModule(findCustomerModule);
  }

  /**
   * A static route that needs no factory instance; get() forwards here.
   */
  public static OpenAccountContract.View createFromModule(FindCustomerModule instance) {
    return provideView(instance);
  }

  /**
   * A null view passed to the FindCustomerModule constructor fails here.
   */
  public static OpenAccountContract.View provideView(FindCustomerModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
