/*
 * Creates the About screen's model on demand for Dagger. get() and provideModel() fall through to
 * the static overloads. The first overload takes an ApiService from the provider on every call,
 * and the second passes it to AboutModule.providePresenter. Nothing is cached here, so each get()
 * returns whatever the module builds at that moment.
 */
package net.pelvorio.app.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.contract.AboutContract;

public final class AboutModelFactory implements Factory<AboutContract.AboutModel> {
  private AboutModule module;

  private Provider<ApiService> serviceProvider;

  public AboutModelFactory(AboutModule module, Provider<ApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AboutContract.AboutModel get() {
    return provideModel();
  }

  public AboutContract.AboutModel provideModel() {
    return provideModel(module, serviceProvider);
  }

  public static AboutContract.AboutModel provideModel(AboutModule module, Provider<ApiService> serviceProvider) {
    return provideModel(module, serviceProvider.get());
  }

  public static AboutContract.AboutModel provideModel(AboutModule module, ApiService apiService) {
    // A null model from the module becomes a NullPointerException carrying this message, so a
    // caller never receives null.
    return Preconditions.checkNotNull(module.providePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
