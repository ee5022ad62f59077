package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.HouseQueryContract;

/**
 * Dagger factory for HouseQueryContract.Model; each get() builds a new model through
 * AccountModule.
 */
public final class AccountFactory implements Factory<HouseQueryContract.Model> {
  private AccountModule module;

  private Provider<ApiService> inputProvider;

  @Override
  public HouseQueryContract.Model get() {
    return provideAccount();
  }

  public HouseQueryContract.Model provideAccount() {
    return provideAccount(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static HouseQueryContract.Model provideAccount(AccountModule module,Provider<ApiService> inputProvider) {
    return provideAccount(module, inputProvider.get());
  }

  /**
   * A null result from createAccount becomes a NullPointerException with this message instead of
   * an injected null.
   */
  public static HouseQueryContract.Model provideAccount(AccountModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createAccount(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
