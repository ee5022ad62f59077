/*
 * Returns the FormSubmitContract.View held by a FormSubmitModule through Dagger's Factory
 * interface. get, provide, provideDelegate and provideChecked call each other in turn, and only
 * provideChecked reaches the module. It calls getDelegate on every request without caching and
 * throws NullPointerException with a fixed message when the view is null.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.FormSubmitContract;

/**
 * Supplies the view stored in FormSubmitModule, giving every caller the same instance.
 */
public final class FormSubmitViewFactory implements Factory<FormSubmitContract.View> {
  private FormSubmitModule module;

  public FormSubmitViewFactory(FormSubmitModule module) {  this.module = module;  }

  @Override
  public FormSubmitContract.View get() {  return provide();  }

  public FormSubmitContract.View provide() {  return provideDelegate(module);  }

  public static FormSubmitContract.View provideDelegate(FormSubmitModule module) {  return provideChecked(module);  }
  
  public static FormSubmitContract.View provideChecked(FormSubmitModule module) {
    // If the module was built with a null view, this throws on first get rather than at
    // construction.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
