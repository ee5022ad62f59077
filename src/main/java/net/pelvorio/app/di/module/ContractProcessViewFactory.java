/*
 * Returns the ContractProcessContract.View held by a ContractProcessModule through Dagger's
 * Factory interface. get, provide, provideDelegate and provideChecked call one another in turn
 * without caching. Each get therefore asks the module's getDelegate afresh and applies the null
 * check every time.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ContractProcessContract;

/**
 * Supplies the view stored in ContractProcessModule, giving every caller the same instance.
 */
public final class ContractProcessViewFactory implements Factory<ContractProcessContract.View> {
  /**
   * Set once in the constructor and never reassigned here.
   */
  private ContractProcessModule module;

  public ContractProcessViewFactory(ContractProcessModule module) {  this.module = module;  }

  @Override
  public ContractProcessContract.View get() {  return provide();  }

  public ContractProcessContract.View provide() {  return provideDelegate(module);  }

  public static ContractProcessContract.View provideDelegate(ContractProcessModule module) {  return provideChecked(module);  }
  
  public static ContractProcessContract.View provideChecked(ContractProcessModule module) {
    // Calls the package-private getDelegate, and a module built with a null view makes this throw
    // on first get.
    return Preconditions.checkNotNull(
        module.getDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
