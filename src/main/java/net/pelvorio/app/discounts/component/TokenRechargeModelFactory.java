/*
 * Supplies TokenRechargeContract.Model objects through Dagger's Factory interface. get() and the
 * instance newInstance() forward the stored module and TokenApi provider to the static
 * newInstance. The static newInstance pulls a TokenApi from the provider and passes it to
 * provideModel. provideModel has the module build the model and throws a NullPointerException with
 * a message if that returns null.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.TokenRechargeContract;

public final class TokenRechargeModelFactory implements Factory<TokenRechargeContract.Model> {
  private TokenRechargeModule module;
    private Provider<TokenApi> provider;

    public TokenRechargeModelFactory(TokenRechargeModule module, Provider<TokenApi> provider) {
        this.module = module;
        this.provider = provider;
    }

  @Override
  public TokenRechargeContract.Model get() {
    return newInstance();
  }

  public TokenRechargeContract.Model newInstance() {
    return newInstance(module, provider);
  }

    /**
     * provider.get() is called on each invocation, so this factory holds no TokenApi or model
     * between calls.
     */
    public static TokenRechargeContract.Model newInstance(TokenRechargeModule module, Provider<TokenApi> provider) {return provideModel(module,provider.get());}

    public static TokenRechargeContract.Model provideModel(TokenRechargeModule module, TokenApi tokenApi) {
      return Preconditions.checkNotNull(module.createModel(tokenApi),"Cannot return null from a non-@Nullable @Provides method");
  }
}
