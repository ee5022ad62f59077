/*
 * Supplies PullRecordContract.Model objects through Dagger's Factory interface. get() and the
 * instance newInstance() forward the module and TokenApi provider to the static newInstance. The
 * static newInstance fetches a TokenApi and calls provideModel. provideModel asks the module for
 * the model and throws a NullPointerException with a message on a null result.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.discounts.mvp.contract.PullRecordContract;

public final class PullRecordModelFactory implements Factory<PullRecordContract.Model> {
  private PullRecordModule module;
    private Provider<TokenApi> provider;

    public PullRecordModelFactory(PullRecordModule module, Provider<TokenApi> provider) {
        this.module = module;
        this.provider = provider;
    }

  @Override
  public PullRecordContract.Model get() {
    return newInstance();
  }

  public PullRecordContract.Model newInstance() {
    return newInstance(module, provider);
  }

    /**
     * Asks the provider for a TokenApi on every call instead of once at construction, and caches
     * no model.
     */
    public static PullRecordContract.Model newInstance(PullRecordModule module, Provider<TokenApi> provider) {return provideModel(module,provider.get());}

    public static PullRecordContract.Model provideModel(PullRecordModule module, TokenApi tokenApi) {
      return Preconditions.checkNotNull(module.createModel(tokenApi),"Cannot return null from a non-@Nullable @Provides method");
  }
}
