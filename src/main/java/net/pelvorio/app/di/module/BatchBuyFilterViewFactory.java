/*
 * Dagger factory that returns the view a BatchBuyFilterModule exposes through getDelegate. get,
 * provide and provideDelegate each only forward, so every path ends in provideChecked and its null
 * check.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BatchBuyFilterContract;

/**
 * Supplies the view stored in BatchBuyFilterModule, giving every caller the same instance.
 */
public final class BatchBuyFilterViewFactory implements Factory<BatchBuyFilterContract.View> {
  private BatchBuyFilterModule module;

  /**
   * Keeps the module by reference; getDelegate is called on it only at get time, so a null module
   * fails then with NullPointerException.
   */
  public BatchBuyFilterViewFactory(BatchBuyFilterModule module) {  this.module = module;  }

  @Override
  public BatchBuyFilterContract.View get() {  return provide();  }

  public BatchBuyFilterContract.View provide() {  return provideDelegate(module);  }

  public static BatchBuyFilterContract.View provideDelegate(BatchBuyFilterModule module) {  return provideChecked(module);  }
  
  public static BatchBuyFilterContract.View provideChecked(BatchBuyFilterModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
