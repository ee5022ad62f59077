/*
 * Dagger factory yielding the view a BrokerageModule exposes through getDelegate; the call chain
 * get, provide, provideDelegate ends in provideChecked, which adds the null check.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BrokerageContract;

/**
 * Supplies the view stored in BrokerageModule, giving every caller the same instance.
 */
public final class BrokerageViewFactory implements Factory<BrokerageContract.View> {
  private BrokerageModule module;

  /**
   * The module is kept by reference and read only when get runs, so a null module fails there
   * rather than here.
   */
  public BrokerageViewFactory(BrokerageModule module) {  this.module = module;  }

  @Override
  public BrokerageContract.View get() {  return provide();  }

  public BrokerageContract.View provide() {  return provideDelegate(module);  }

  public static BrokerageContract.View provideDelegate(BrokerageModule module) {  return provideChecked(module);  }
  
  public static BrokerageContract.View provideChecked(BrokerageModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
