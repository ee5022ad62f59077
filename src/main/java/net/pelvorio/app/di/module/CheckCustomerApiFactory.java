/*
 * Dagger factory for the check customer Api, built from a CheckCustomerModule and an ApiService
 * provider. get runs provide, then the provider overload, which resolves one ApiService, then the
 * dependency overload, where module.createBinding builds the Api and null is rejected. Nothing is
 * cached, so each get returns whatever createBinding yields for the ApiService resolved at that
 * moment.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CheckCustomerContract;

/**
 * Builds CheckCustomerContract.Api by pulling an ApiService from its provider on every get.
 */
public final class CheckCustomerApiFactory implements Factory<CheckCustomerContract.Api> {
  private CheckCustomerModule module;
  private Provider<ApiService> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public CheckCustomerApiFactory(CheckCustomerModule module, Provider<ApiService> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CheckCustomerContract.Api get() {  return provide();  }

  /**
   * Passes the fields unchanged; callers holding their own module and provider can use the static
   * overloads directly instead.
   */
  public CheckCustomerContract.Api provide() {
    return provideWithDependency(module, dependencyProvider);
  }

  public static CheckCustomerContract.Api provideWithDependency(CheckCustomerModule module, 
      Provider<ApiService> dependencyProvider) {
    // The provider is asked again on each call, so scoping of ApiService decides whether instances
    // are shared.
    return provideWithDependency(module, dependencyProvider.get());
  }

  public static CheckCustomerContract.Api provideWithDependency(CheckCustomerModule module, 
      ApiService dependency) {
    // A null binding throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
