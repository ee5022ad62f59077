/*
 * Supplies OpenPageContract.Model objects through Dagger's Factory interface. Calls to get() go
 * through the instance newInstance to the static one. The static newInstance pulls a TokenApi from
 * the stored provider and hands it, with the module, to provideModel. provideModel lets the module
 * build the model and rejects null with a NullPointerException.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.OpenPageContract;

public final class OpenPageModelFactory implements Factory<OpenPageContract.Model> {
  private OpenPageModule module;
    private Provider<TokenApi> provider;

    public OpenPageModelFactory(OpenPageModule module, Provider<TokenApi> provider) {
        this.module = module;
        this.provider = provider;
    }

  @Override
  public OpenPageContract.Model get() {
    return newInstance();
  }

  public OpenPageContract.Model newInstance() {
    return newInstance(module, provider);
  }

    /**
     * provider.get() runs on each call, so no TokenApi or model is cached by this factory.
     */
    public static OpenPageContract.Model newInstance(OpenPageModule module, Provider<TokenApi> provider) {return provideModel(module,provider.get());}

    public static OpenPageContract.Model provideModel(OpenPageModule module, TokenApi tokenApi) {
      return Preconditions.checkNotNull(module.createModel(tokenApi),"Cannot return null from a non-@Nullable @Provides method");
  }
}
