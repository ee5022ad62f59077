package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankChannelContract;

/**
 * Dagger factory for BankChannelContract.Model; each get() builds a new model through
 * BankChannelModule.
 */
public final class BankChannelModelFactory implements Factory<BankChannelContract.Model> {
  private BankChannelModule module;

  private Provider<ApiService> inputProvider;

  public BankChannelModelFactory(BankChannelModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public BankChannelContract.Model get() {
    return provideModel();
  }

  public BankChannelContract.Model provideModel() {
    return provideModel(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static BankChannelContract.Model provideModel(BankChannelModule module,Provider<ApiService> inputProvider) {
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static BankChannelContract.Model provideModel(BankChannelModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
