package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IdCardCheckContract;

/**
 * Dagger factory for IdCardCheckContract.Model; each get() builds a new model through
 * SearchModule3.
 */
public final class SearchFactory2 implements Factory<IdCardCheckContract.Model> {
  private SearchModule3 module;

  private Provider<ApiService> inputProvider;

  @Override
  public IdCardCheckContract.Model get() {
    return provideSearch();
  }

  public IdCardCheckContract.Model provideSearch() {
    return provideSearch(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static IdCardCheckContract.Model provideSearch(SearchModule3 module,Provider<ApiService> inputProvider) {
    return provideSearch(module, inputProvider.get());
  }

  /**
   * A null result from createSearch becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static IdCardCheckContract.Model provideSearch(SearchModule3 module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createSearch(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
