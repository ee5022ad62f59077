/*
 * Dagger factory returning the view that a CheckCustomerModule exposes through getDelegate; the
 * get, provide and provideDelegate chain only forwards, so provideChecked does the single null
 * check.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CheckCustomerContract;

/**
 * Supplies the view stored in CheckCustomerModule, giving every caller the same instance.
 */
public final class CheckCustomerViewFactory implements Factory<CheckCustomerContract.View> {
  private CheckCustomerModule module;

  /**
   * Holds the module by reference without checks; a null one fails only when get reaches
   * getDelegate.
   */
  public CheckCustomerViewFactory(CheckCustomerModule module) {  this.module = module;  }

  @Override
  public CheckCustomerContract.View get() {  return provide();  }

  public CheckCustomerContract.View provide() {  return provideDelegate(module);  }

  /**
   * Static form for callers with a module but no factory.
   */
  public static CheckCustomerContract.View provideDelegate(CheckCustomerModule module) {  return provideChecked(module);  }
  
  public static CheckCustomerContract.View provideChecked(CheckCustomerModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
