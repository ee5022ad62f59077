/*
 * Gives Dagger the HomeContract.View kept in a CreditCardModule. get, provide, provideDelegate and
 * provideChecked form a straight chain with no caching. Only provideChecked touches the module: it
 * calls getDelegate and rejects a null view. Because the module returns its stored field, each get
 * yields that same object.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.HomeContract;

/**
 * Supplies the view stored in CreditCardModule, giving every caller the same instance.
 */
public final class CreditCardViewFactory implements Factory<HomeContract.View> {
  private CreditCardModule module;

  public CreditCardViewFactory(CreditCardModule module) {  this.module = module;  }

  @Override
  public HomeContract.View get() {  return provide();  }

  public HomeContract.View provide() {  return provideDelegate(module);  }

  public static HomeContract.View provideDelegate(CreditCardModule module) {  return provideChecked(module);  }
  
  public static HomeContract.View provideChecked(CreditCardModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
