/*
 * Dagger factory that returns the view a CarSelectModule exposes through getDelegate; get, provide
 * and provideDelegate only forward, so every path ends in the null check of provideChecked.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CarSelectContract;

/**
 * Supplies the view stored in CarSelectModule, giving every caller the same instance.
 */
public final class CarSelectViewFactory implements Factory<CarSelectContract.View> {
  private CarSelectModule module;

  /**
   * Keeps the module by reference; nothing is read from it until get, so a null module fails then.
   */
  public CarSelectViewFactory(CarSelectModule module) {  this.module = module;  }

  @Override
  public CarSelectContract.View get() {  return provide();  }

  public CarSelectContract.View provide() {  return provideDelegate(module);  }

  public static CarSelectContract.View provideDelegate(CarSelectModule module) {  return provideChecked(module);  }
  
  public static CarSelectContract.View provideChecked(CarSelectModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
