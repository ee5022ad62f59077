/*
 * Hands Dagger the CustomerBuyHistoryContract.View held by a CustomerBuyHistoryModule. get,
 * provide, provideDelegate and provideChecked each just call the next. Only provideChecked reaches
 * the module: it calls getDelegate on every call and throws NullPointerException when the result
 * is null. The static methods let the same lookup run on any module without a factory instance.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CustomerBuyHistoryContract;

/**
 * Supplies the view stored in CustomerBuyHistoryModule, giving every caller the same instance.
 */
public final class CustomerBuyHistoryViewFactory implements Factory<CustomerBuyHistoryContract.View> {
  private CustomerBuyHistoryModule module;

  public CustomerBuyHistoryViewFactory(CustomerBuyHistoryModule module) {  this.module = module;  }

  @Override
  public CustomerBuyHistoryContract.View get() {  return provide();  }

  public CustomerBuyHistoryContract.View provide() {  return provideDelegate(module);  }

  public static CustomerBuyHistoryContract.View provideDelegate(CustomerBuyHistoryModule module) {  return provideChecked(module);  }
  
  public static CustomerBuyHistoryContract.View provideChecked(CustomerBuyHistoryModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
