/*
 * Supplies an UploadContract.UploadApi to the dependency graph. get() pulls an ApiService from the
 * injected provider, hands it to UploadModule.provideApi, and passes the result through
 * Preconditions.checkNotNull, which throws NullPointerException with the given message rather than
 * injecting null.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.UploadContract;

public final class UploadApiFactory implements Factory<UploadContract.UploadApi> {
  private UploadModule module;
  /**
   * Read inside get() rather than in the constructor, so each get() asks the provider for an
   * ApiService at that moment.
   */
  private Provider<ApiService> contextProvider;

  public UploadApiFactory(UploadModule module, Provider<ApiService> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadContract.UploadApi get() {
    return provideApiFromProvider(module, contextProvider);
  }

  public static UploadContract.UploadApi provideApiFromProvider(UploadModule module,
      Provider<ApiService> contextProvider) {
    return provideApi(module, contextProvider.get());
  }

  public static UploadContract.UploadApi provideApi(UploadModule module,
      ApiService context) {
    return Preconditions.checkNotNull(module.provideApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
