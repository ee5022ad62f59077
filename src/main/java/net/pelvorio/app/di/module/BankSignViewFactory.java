/*
 * Dagger factory whose get() goes through createFromModule to provideView, which returns
 * BankSignModule.getView after a null check.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BankSignContract;

/**
 * Supplies the BankSignContract.View stored in BankSignModule.
 */
public final class BankSignViewFactory implements Factory<BankSignContract.View> {
  private BankSignModule bankSignModule;

  public BankSignViewFactory(BankSignModule bankSignModule) {
    this.bankSignModule = bankSignModule;
  }

  @Override
  public BankSignContract.View get() {
    return createFromModule(bankSignModule);
  }

  public static BankSignContract.View createFromModule(BankSignModule instance) {
    return provideView(instance);
  }

  public static BankSignContract.View provideView(BankSignModule instance) {
    // A null view throws NullPointerException with this message at injection time rather than on
    // first use.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
