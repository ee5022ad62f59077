/*
 * Supplies ChargeAuthContract.Model objects through Dagger's Factory interface. get() and the
 * instance newInstance() pass the stored module and TokenApi provider to the static newInstance.
 * The static newInstance takes a TokenApi from the provider and calls provideModel. provideModel
 * builds the model through the module and turns a null result into a NullPointerException.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.ChargeAuthContract;

public final class ChargeAuthModelFactory implements Factory<ChargeAuthContract.Model> {
  private ChargeAuthModule module;
    private Provider<TokenApi> provider;

    public ChargeAuthModelFactory(ChargeAuthModule module, Provider<TokenApi> provider) {
        this.module = module;
        this.provider = provider;
    }

  @Override
  public ChargeAuthContract.Model get() {
    return newInstance();
  }

  public ChargeAuthContract.Model newInstance() {
    return newInstance(module, provider);
  }

    /**
     * The TokenApi is obtained at get() time, not when the factory is constructed, and is
     * requested again on every call.
     */
    public static ChargeAuthContract.Model newInstance(ChargeAuthModule module, Provider<TokenApi> provider) {return provideModel(module,provider.get());}

    public static ChargeAuthContract.Model provideModel(ChargeAuthModule module, TokenApi tokenApi) {
      return Preconditions.checkNotNull(module.createModel(tokenApi),"Cannot return null from a non-@Nullable @Provides method");
  }
}
