/*
 * Returns the TopUpView stored in a TokenRechargeModule. get() goes through newInstance and
 * provideView to provideViewNonNull. provideViewNonNull reads module.getView() and throws a
 * NullPointerException with a message if the module was constructed with a null view.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.discounts.mvp.contract.TokenRechargeContract;

public final class TokenRechargeViewFactory implements Factory<TokenRechargeContract.TopUpView> {
  private TokenRechargeModule module;

  public TokenRechargeViewFactory(TokenRechargeModule module) {
    this.module = module;
  }

  @Override
  public TokenRechargeContract.TopUpView get() {
    return newInstance();
  }

  public TokenRechargeContract.TopUpView newInstance() {
    return provideView(module);
  }

    public static TokenRechargeContract.TopUpView provideView(TokenRechargeModule module) {
      return provideViewNonNull(module);
  }

    /**
     * Every call returns the same view object, since the module only hands back its field.
     */
    public static TokenRechargeContract.TopUpView provideViewNonNull(TokenRechargeModule module) {
      return Preconditions.checkNotNull(module.getView(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
