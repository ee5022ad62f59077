package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BuckleOrderDetailContract;

/**
 * Dagger factory for BuckleOrderDetailContract.Model; each get() builds a new model through
 * BuckleOrderDetailModule.
 */
public final class BuckleOrderDetailModelFactory implements Factory<BuckleOrderDetailContract.Model> {
  private BuckleOrderDetailModule module;

  private Provider<ApiService> inputProvider;

  public BuckleOrderDetailModelFactory(BuckleOrderDetailModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public BuckleOrderDetailContract.Model get() {
    return provideModel();
  }

  public BuckleOrderDetailContract.Model provideModel() {
    return provideModel(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static BuckleOrderDetailContract.Model provideModel(BuckleOrderDetailModule module,Provider<ApiService> inputProvider) {
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static BuckleOrderDetailContract.Model provideModel(BuckleOrderDetailModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
