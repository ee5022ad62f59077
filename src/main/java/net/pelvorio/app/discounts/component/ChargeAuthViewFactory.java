/*
 * Returns the AddBankCardView held by a ChargeAuthModule. get() goes through newInstance and
 * provideView to provideViewNonNull. provideViewNonNull reads the module's field and throws a
 * NullPointerException with a message when that field is null.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.discounts.mvp.contract.ChargeAuthContract;

public final class ChargeAuthViewFactory implements Factory<ChargeAuthContract.AddBankCardView> {
  private ChargeAuthModule module;

  public ChargeAuthViewFactory(ChargeAuthModule module) {
    this.module = module;
  }

  @Override
  public ChargeAuthContract.AddBankCardView get() {
    return newInstance();
  }

  public ChargeAuthContract.AddBankCardView newInstance() {
    return provideView(module);
  }

    public static ChargeAuthContract.AddBankCardView provideView(ChargeAuthModule module) {
      return provideViewNonNull(module);
  }

    /**
     * Every call yields the same view instance, because getView() just returns the module's field.
     */
    public static ChargeAuthContract.AddBankCardView provideViewNonNull(ChargeAuthModule module) {
      return Preconditions.checkNotNull(module.getView(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
