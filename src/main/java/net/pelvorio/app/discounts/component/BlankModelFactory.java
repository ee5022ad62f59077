/*
 * Supplies BlankContract.Model objects through Dagger's Factory interface. Both get() and the
 * instance newInstance() forward the stored module and TokenApi provider to the static
 * newInstance. The static newInstance pulls a TokenApi and passes it to provideModel. provideModel
 * asks the module for the model and throws a NullPointerException with a message if the result is
 * null.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.BlankContract;

public final class BlankModelFactory implements Factory<BlankContract.Model> {
  private BlankModule module;
    private Provider<TokenApi> provider;

    public BlankModelFactory(BlankModule module, Provider<TokenApi> provider) {
        this.module = module;
        this.provider = provider;
    }

  @Override
  public BlankContract.Model get() {
    return newInstance();
  }

  public BlankContract.Model newInstance() {
    return newInstance(module, provider);
  }

    /**
     * Calls provider.get() on every invocation and caches nothing, so each get() asks the module
     * for a model again.
     */
    public static BlankContract.Model newInstance(BlankModule module, Provider<TokenApi> provider) {return provideModel(module,provider.get());}

    public static BlankContract.Model provideModel(BlankModule module, TokenApi tokenApi) {
      return Preconditions.checkNotNull(module.createModel(tokenApi),"Cannot return null from a non-@Nullable @Provides method");
  }
}
