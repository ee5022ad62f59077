package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BusinessContract;

/**
 * Supplies the View by reading getCardRepository from BankCardModule, whose code is not part of
 * this file.
 */
public final class BankCardProvidesFactory implements Factory<BusinessContract.View> {
  private BankCardModule module;

  public BankCardProvidesFactory(BankCardModule module) {  this.module = module;  }

  @Override
  public BusinessContract.View get() {  return provide();  }

  public BusinessContract.View provide() {  return provideFromModule(module);  }

  public static BusinessContract.View provideFromModule(BankCardModule module) {  return provideChecked(module);  }
  
  public static BusinessContract.View provideChecked(BankCardModule module) {
    // A null from the module throws NullPointerException here, so the View returned is never null.
    return Preconditions.checkNotNull(
        module.getCardRepository(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
