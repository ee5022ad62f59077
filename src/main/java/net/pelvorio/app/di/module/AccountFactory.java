package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.QueryHouseContract;

/**
 * Dagger factory for QueryHouseContract.Model; each get() builds a new model through
 * AccountModule.
 */
public final class AccountFactory implements Factory<QueryHouseContract.Model> {
  private AccountModule module;

  private Provider<ApiService> inputProvider;

  @Override
  public QueryHouseContract.Model get() {
    return provideAccount();
  }

  public QueryHouseContract.Model provideAccount() {
    return provideAccount(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static QueryHouseContract.Model provideAccount(AccountModule module,Provider<ApiService> inputProvider) {
    return provideAccount(module, inputProvider.get());
  }

  /**
   * A null result from createAccount becomes a NullPointerException with this message instead of
   * an injected null.
   */
  public static QueryHouseContract.Model provideAccount(AccountModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createAccount(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
