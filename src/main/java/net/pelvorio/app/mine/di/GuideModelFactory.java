/*
 * Creates the guide screen's model on demand for Dagger. get() and provideModel() fall through to
 * the static overloads. One overload takes an ApiService from the provider on each call, and the
 * other hands it to GuideModule.providePresenter. Nothing is cached, so each get() returns
 * whatever the module builds at that moment.
 */
package net.pelvorio.app.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.contract.GuideContract;

public final class GuideModelFactory implements Factory<GuideContract.GuideModel> {
  private GuideModule module;

  private Provider<ApiService> serviceProvider;

  public GuideModelFactory(GuideModule module, Provider<ApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GuideContract.GuideModel get() {
    return provideModel();
  }

  public GuideContract.GuideModel provideModel() {
    return provideModel(module, serviceProvider);
  }

  public static GuideContract.GuideModel provideModel(GuideModule module, Provider<ApiService> serviceProvider) {
    return provideModel(module, serviceProvider.get());
  }

  public static GuideContract.GuideModel provideModel(GuideModule module, ApiService apiService) {
    // Rejects a null model from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
