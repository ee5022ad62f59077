package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BuckleDetailsContract;

/**
 * Dagger factory for BuckleDetailsContract.Model; each get() builds a new model through
 * BuckleDetailsModule.
 */
public final class BuckleDetailsModelFactory implements Factory<BuckleDetailsContract.Model> {
  private BuckleDetailsModule module;

  private Provider<ApiService> inputProvider;

  public BuckleDetailsModelFactory(BuckleDetailsModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public BuckleDetailsContract.Model get() {
    return provideModel();
  }

  public BuckleDetailsContract.Model provideModel() {
    return provideModel(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static BuckleDetailsContract.Model provideModel(BuckleDetailsModule module,Provider<ApiService> inputProvider) {
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static BuckleDetailsContract.Model provideModel(BuckleDetailsModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
