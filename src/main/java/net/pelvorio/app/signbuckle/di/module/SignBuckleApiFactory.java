/*
 * Supplies a SignBuckleContract.SignBuckleApi to the dependency graph. get() pulls an ApiService
 * from the injected provider, hands it to SignBuckleModule.provideApi, and passes the result
 * through Preconditions.checkNotNull, which throws NullPointerException with the given message
 * rather than injecting null.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.SignBuckleContract;

public final class SignBuckleApiFactory implements Factory<SignBuckleContract.SignBuckleApi> {
  private SignBuckleModule module;
  /**
   * Read inside get() rather than in the constructor, so each get() asks the provider for an
   * ApiService at that moment.
   */
  private Provider<ApiService> contextProvider;

  public SignBuckleApiFactory(SignBuckleModule module, Provider<ApiService> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignBuckleContract.SignBuckleApi get() {
    return provideApiFromProvider(module, contextProvider);
  }

  public static SignBuckleContract.SignBuckleApi provideApiFromProvider(SignBuckleModule module,
      Provider<ApiService> contextProvider) {
    return provideApi(module, contextProvider.get());
  }

  public static SignBuckleContract.SignBuckleApi provideApi(SignBuckleModule module,
      ApiService context) {
    return Preconditions.checkNotNull(module.provideApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
