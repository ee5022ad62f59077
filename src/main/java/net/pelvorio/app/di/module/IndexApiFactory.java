/*
 * Creates IndexContract.Api instances for injection. The module and ApiService provider arrive
 * through the constructor or newInstance and are final, so one factory always targets the same
 * module. get() flows through createFromProvider, which pulls one ApiService, into provideApi,
 * where IndexModule builds the service and the result is null-checked.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IndexContract;

/**
 * Supplies IndexContract.Api through IndexModule. The module and provider are fixed at
 * construction.
 */
public final class IndexApiFactory implements Factory<IndexContract.Api> {
  private final IndexModule indexModule;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Arguments are not checked here, so a null module or provider fails only when get() runs.
   */
  public IndexApiFactory(IndexModule indexModule, Provider<ApiService> apiServiceProvider) {
    this.indexModule = indexModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IndexContract.Api get() {
    // No caching is done: each get reads the provider again and builds a new service.
    return createFromProvider(indexModule, apiServiceProvider);
  }

  public static IndexContract.Api createFromProvider(
      IndexModule indexModule, Provider<ApiService> apiServiceProvider) {
    return provideApi(indexModule, apiServiceProvider.get());
  }

  /**
   * Returns the factory itself, not a service; call get on it to obtain an IndexContract.Api.
   */
  public static IndexApiFactory newInstance(
      IndexModule indexModule, Provider<ApiService> apiServiceProvider) {
    return new IndexApiFactory(indexModule, apiServiceProvider);
  }

  /**
   * Throws a NullPointerException if provideApi returns null.
   */
  public static IndexContract.Api provideApi(
     IndexModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.provideApi(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
