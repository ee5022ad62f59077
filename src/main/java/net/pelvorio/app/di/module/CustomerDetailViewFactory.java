/*
 * Returns to Dagger the CustomerDetailContract.View kept by a CustomerDetailModule. get, provide,
 * provideDelegate and provideChecked form a chain of plain calls. provideChecked alone reads the
 * module, through getDelegate, and does so on every call without caching. It throws
 * NullPointerException with a fixed message when the view is null.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CustomerDetailContract;

/**
 * Supplies the view stored in CustomerDetailModule, giving every caller the same instance.
 */
public final class CustomerDetailViewFactory implements Factory<CustomerDetailContract.View> {
  private CustomerDetailModule module;

  public CustomerDetailViewFactory(CustomerDetailModule module) {  this.module = module;  }

  @Override
  public CustomerDetailContract.View get() {  return provide();  }

  public CustomerDetailContract.View provide() {  return provideDelegate(module);  }

  public static CustomerDetailContract.View provideDelegate(CustomerDetailModule module) {  return provideChecked(module);  }
  
  public static CustomerDetailContract.View provideChecked(CustomerDetailModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
