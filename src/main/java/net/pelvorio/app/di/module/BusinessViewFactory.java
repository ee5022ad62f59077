/*
 * Dagger factory for the business view: get runs provide, then provideFromModule, then
 * provideChecked, which reads getView from the stored module and null-checks it before returning.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BusinessContract;

/**
 * Supplies the View by reading getView from BusinessModule, whose code is not part of
 * this file.
 */
public final class BusinessViewFactory implements Factory<BusinessContract.View> {
  private BusinessModule module;

  /**
   * Stores the module without checks; a null module only fails when get reaches module.getView.
   */
  public BusinessViewFactory(BusinessModule module) {  this.module = module;  }

  @Override
  public BusinessContract.View get() {  return provide();  }

  /**
   * Uses the field, so every call reads the same module's view.
   */
  public BusinessContract.View provide() {  return provideFromModule(module);  }

  public static BusinessContract.View provideFromModule(BusinessModule module) {  return provideChecked(module);  }
  
  public static BusinessContract.View provideChecked(BusinessModule module) {
    // A null from the module throws NullPointerException here, so the View returned is never null.
    return Preconditions.checkNotNull(
        module.getView(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
