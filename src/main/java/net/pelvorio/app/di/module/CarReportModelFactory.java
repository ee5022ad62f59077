package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CarReportContract;

/**
 * Dagger factory for CarReportContract.Model; each get() asks the module for a new model, built from
 * a freshly fetched ApiService.
 */
public final class CarReportModelFactory implements Factory<CarReportContract.Model> {
  private CarReportModule module;

  private Provider<ApiService> inputProvider;

  public CarReportModelFactory(CarReportModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public CarReportContract.Model get() {
    return provideModel();
  }

  public CarReportContract.Model provideModel() {
    return provideModel(module, inputProvider);
  }

  /**
   * The provider is read only here, at call time, so whatever ApiService it yields then is the one
   * passed to the module.
   */
  public static CarReportContract.Model provideModel(CarReportModule module,Provider<ApiService> inputProvider) {
    return provideModel(module, inputProvider.get());
  }

  public static CarReportContract.Model provideModel(CarReportModule module,ApiService apiService) {
    // A null model from provideModel throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
