package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * Dagger factory for BuckleOrderListContract.Model; each get() builds a new model through
 * BuckleOrderListModule.
 */
public final class BuckleOrderListModelFactory implements Factory<BuckleOrderListContract.Model> {
  private BuckleOrderListModule module;

  private Provider<ApiService> inputProvider;

  public BuckleOrderListModelFactory(BuckleOrderListModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public BuckleOrderListContract.Model get() {
    return provideModel();
  }

  public BuckleOrderListContract.Model provideModel() {
    return provideModel(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static BuckleOrderListContract.Model provideModel(BuckleOrderListModule module,Provider<ApiService> inputProvider) {
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static BuckleOrderListContract.Model provideModel(BuckleOrderListModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
