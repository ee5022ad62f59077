package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IdCardCheckContract;

/**
 * Dagger factory for IdCardCheckContract.Model; each get() builds a new model through
 * IdCardCheckModule.
 */
public final class IdCardCheckModelFactory implements Factory<IdCardCheckContract.Model> {
  private IdCardCheckModule module;

  private Provider<ApiService> inputProvider;

  public IdCardCheckModelFactory(IdCardCheckModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public IdCardCheckContract.Model get() {
    return provideModel();
  }

  public IdCardCheckContract.Model provideModel() {
    return provideModel(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static IdCardCheckContract.Model provideModel(IdCardCheckModule module,Provider<ApiService> inputProvider) {
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static IdCardCheckContract.Model provideModel(IdCardCheckModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
