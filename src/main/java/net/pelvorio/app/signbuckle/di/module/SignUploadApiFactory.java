/*
 * Supplies a SignUploadContract.SignUploadApi to the dependency graph. get() pulls an ApiService
 * from the injected provider, hands it to SignUploadModule.provideApi, and passes the result
 * through Preconditions.checkNotNull, which throws NullPointerException with the given message
 * rather than injecting null.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.SignUploadContract;

public final class SignUploadApiFactory implements Factory<SignUploadContract.SignUploadApi> {
  private SignUploadModule module;
  /**
   * Read inside get() rather than in the constructor, so each get() asks the provider for an
   * ApiService at that moment.
   */
  private Provider<ApiService> contextProvider;

  public SignUploadApiFactory(SignUploadModule module, Provider<ApiService> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignUploadContract.SignUploadApi get() {
    return provideApiFromProvider(module, contextProvider);
  }

  public static SignUploadContract.SignUploadApi provideApiFromProvider(SignUploadModule module,
      Provider<ApiService> contextProvider) {
    return provideApi(module, contextProvider.get());
  }

  public static SignUploadContract.SignUploadApi provideApi(SignUploadModule module,
      ApiService context) {
    return Preconditions.checkNotNull(module.provideApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
