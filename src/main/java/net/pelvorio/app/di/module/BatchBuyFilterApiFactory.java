/*
 * Dagger factory for the batch-buy filter Api, built from a BatchBuyFilterModule and a CustomerApi
 * provider. Control runs get, provide, the provider overload, then the dependency overload, where
 * module.createBinding produces the Api and a null result is turned into an exception. Nothing is
 * cached, so each get yields whatever createBinding returns for the current CustomerApi.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.BatchBuyFilterContract;

/**
 * Builds BatchBuyFilterContract.Api by pulling a CustomerApi from its provider on every get.
 */
public final class BatchBuyFilterApiFactory implements Factory<BatchBuyFilterContract.Api> {
  private BatchBuyFilterModule module;
  private Provider<CustomerApi> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public BatchBuyFilterApiFactory(BatchBuyFilterModule module, Provider<CustomerApi> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BatchBuyFilterContract.Api get() {  return provide();  }

  /**
   * Passes the fields unchanged; the static overloads let other code reuse the same path with its
   * own module and provider.
   */
  public BatchBuyFilterContract.Api provide() {
    return provideWithProvider(module, dependencyProvider);
  }

  public static BatchBuyFilterContract.Api provideWithProvider(BatchBuyFilterModule module, 
      Provider<CustomerApi> dependencyProvider) {
    // The provider is asked again on each call, so scoping of CustomerApi decides whether
    // instances are shared.
    return provideWithProvider(module, dependencyProvider.get());
  }

  public static BatchBuyFilterContract.Api provideWithProvider(BatchBuyFilterModule module, 
      CustomerApi dependency) {
    // A null binding throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
