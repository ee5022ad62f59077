package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.HouseQueryContract;

/**
 * Dagger factory for HouseQueryContract.Model; each get() builds a new model through
 * HouseQueryModule.
 */
public final class HouseQueryModelFactory implements Factory<HouseQueryContract.Model> {
  private HouseQueryModule module;

  private Provider<ApiService> inputProvider;

  public HouseQueryModelFactory(HouseQueryModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public HouseQueryContract.Model get() {
    return provideModel();
  }

  public HouseQueryContract.Model provideModel() {
    return provideModel(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static HouseQueryContract.Model provideModel(HouseQueryModule module,Provider<ApiService> inputProvider) {
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message instead of
   * an injected null.
   */
  public static HouseQueryContract.Model provideModel(HouseQueryModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
