/*
 * Supplies a SignTypeContract.SignTypeApi to the dependency graph. get() pulls an ApiService from
 * the injected provider, hands it to SignTypeModule.provideApi, and passes the result through
 * Preconditions.checkNotNull, which throws NullPointerException with the given message rather than
 * injecting null.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.SignTypeContract;

public final class SignTypeApiFactory implements Factory<SignTypeContract.SignTypeApi> {
  private SignTypeModule module;
  /**
   * Read inside get() rather than in the constructor, so each get() asks the provider for an
   * ApiService at that moment.
   */
  private Provider<ApiService> contextProvider;

  public SignTypeApiFactory(SignTypeModule module, Provider<ApiService> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignTypeContract.SignTypeApi get() {
    return provideApiFromProvider(module, contextProvider);
  }

  public static SignTypeContract.SignTypeApi provideApiFromProvider(SignTypeModule module,
      Provider<ApiService> contextProvider) {
    return provideApi(module, contextProvider.get());
  }

  public static SignTypeContract.SignTypeApi provideApi(SignTypeModule module, ApiService context) {
    return Preconditions.checkNotNull(module.provideApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
