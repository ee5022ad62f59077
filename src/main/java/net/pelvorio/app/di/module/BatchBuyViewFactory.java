/*
 * Dagger factory that returns the view a BatchBuyModule exposes through getDelegate; get passes
 * through provide and provideDelegate to provideChecked, which does the only real work, so the
 * null check is never skipped.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BatchBuyContract;

/**
 * Supplies the view stored in BatchBuyModule, giving every caller the same instance.
 */
public final class BatchBuyViewFactory implements Factory<BatchBuyContract.View> {
  private BatchBuyModule module;

  /**
   * The module is stored as given and not read until get, so construction itself never fails.
   */
  public BatchBuyViewFactory(BatchBuyModule module) {  this.module = module;  }

  @Override
  public BatchBuyContract.View get() {  return provide();  }

  public BatchBuyContract.View provide() {  return provideDelegate(module);  }

  public static BatchBuyContract.View provideDelegate(BatchBuyModule module) {  return provideChecked(module);  }
  
  public static BatchBuyContract.View provideChecked(BatchBuyModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
