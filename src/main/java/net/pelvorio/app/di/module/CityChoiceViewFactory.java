/*
 * Hands out the CityChoiceContract.View held by a CityChoiceModule through Dagger's Factory
 * interface. get, provide, provideDelegate and provideChecked form a straight chain with no
 * caching. Each call asks the module again, so a null view is reported only when a call is made.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CityChoiceContract;

/**
 * Supplies the view stored in CityChoiceModule, giving every caller the same instance.
 */
public final class CityChoiceViewFactory implements Factory<CityChoiceContract.View> {
  private CityChoiceModule module;

  public CityChoiceViewFactory(CityChoiceModule module) {  this.module = module;  }

  @Override
  public CityChoiceContract.View get() {  return provide();  }

  public CityChoiceContract.View provide() {  return provideDelegate(module);  }

  public static CityChoiceContract.View provideDelegate(CityChoiceModule module) {  return provideChecked(module);  }
  
  public static CityChoiceContract.View provideChecked(CityChoiceModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
