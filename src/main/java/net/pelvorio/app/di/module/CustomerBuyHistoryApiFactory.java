/*
 * Produces CustomerBuyHistoryContract.Api objects for Dagger from a CustomerBuyHistoryModule and a
 * CustomerApi provider. get goes through provide to the static provideWithProvider that takes the
 * provider, which resolves one CustomerApi and forwards it to the overload taking that
 * CustomerApi. There the module's createBinding builds the Api, and a null result becomes a
 * NullPointerException. Nothing is cached, so every get repeats this chain.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerBuyHistoryContract;

/**
 * Builds CustomerBuyHistoryContract.Api by pulling a CustomerApi from its provider on every get.
 */
public final class CustomerBuyHistoryApiFactory implements Factory<CustomerBuyHistoryContract.Api> {
  private CustomerBuyHistoryModule module;
  private Provider<CustomerApi> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public CustomerBuyHistoryApiFactory(CustomerBuyHistoryModule module, Provider<CustomerApi> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CustomerBuyHistoryContract.Api get() {  return provide();  }

  public CustomerBuyHistoryContract.Api provide() {
    // The type of dependencyProvider, Provider<CustomerApi>, selects the provider overload, which
    // is the one that resolves the dependency.
    return provideWithProvider(module, dependencyProvider);
  }

  public static CustomerBuyHistoryContract.Api provideWithProvider(CustomerBuyHistoryModule module, 
      Provider<CustomerApi> dependencyProvider) {
    // The provider is asked again on each call, so scoping of CustomerApi decides whether
    // instances are shared.
    return provideWithProvider(module, dependencyProvider.get());
  }

  public static CustomerBuyHistoryContract.Api provideWithProvider(CustomerBuyHistoryModule module, 
      CustomerApi dependency) {
    // A null binding throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
