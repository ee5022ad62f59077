/*
 * Creates CustomerDetailContract.Api objects for Dagger from a CustomerDetailModule and a
 * CustomerApi provider. A get runs provide, then the static provideWithProvider that takes the
 * provider, which resolves one CustomerApi and passes it to the CustomerApi overload. That
 * overload has the module's createBinding build the Api and rejects a null result with a
 * NullPointerException. No result is cached between calls.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.CustomerDetailContract;

/**
 * Builds CustomerDetailContract.Api by pulling a CustomerApi from its provider on every get.
 */
public final class CustomerDetailApiFactory implements Factory<CustomerDetailContract.Api> {
  private CustomerDetailModule module;
  /**
   * Stored unresolved so the CustomerApi is fetched during each get, not when the factory is
   * built.
   */
  private Provider<CustomerApi> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public CustomerDetailApiFactory(CustomerDetailModule module, Provider<CustomerApi> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CustomerDetailContract.Api get() {  return provide();  }

  public CustomerDetailContract.Api provide() {
    return provideWithProvider(module, dependencyProvider);
  }

  public static CustomerDetailContract.Api provideWithProvider(CustomerDetailModule module, 
      Provider<CustomerApi> dependencyProvider) {
    // The provider is asked again on each call, so scoping of CustomerApi decides whether
    // instances are shared.
    return provideWithProvider(module, dependencyProvider.get());
  }

  public static CustomerDetailContract.Api provideWithProvider(CustomerDetailModule module, 
      CustomerApi dependency) {
    // A null binding throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
