package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankChannelContract;

/**
 * Dagger factory for BankChannelContract.Model; each get() builds a new model through
 * ReaderModule3.
 */
public final class ReaderFactory3 implements Factory<BankChannelContract.Model> {
  private ReaderModule3 module;

  private Provider<ApiService> inputProvider;

  @Override
  public BankChannelContract.Model get() {
    return provideReader();
  }

  public BankChannelContract.Model provideReader() {
    return provideReader(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static BankChannelContract.Model provideReader(ReaderModule3 module,Provider<ApiService> inputProvider) {
    return provideReader(module, inputProvider.get());
  }

  /**
   * A null result from createReader becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static BankChannelContract.Model provideReader(ReaderModule3 module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createReader(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
