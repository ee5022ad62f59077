/*
 * Dagger factory for the city choice Api. get forwards to provide, which hands the stored module
 * and ApiService provider to the provider overload of provideWithDependency. That overload
 * resolves one ApiService and passes it to the dependency overload, where module.createBinding
 * builds the Api and a null result becomes an exception. Each get repeats the full path with
 * nothing cached.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CityChoiceContract;

/**
 * Builds CityChoiceContract.Api by pulling an ApiService from its provider on every get.
 */
public final class CityChoiceApiFactory implements Factory<CityChoiceContract.Api> {
  private CityChoiceModule module;
  private Provider<ApiService> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public CityChoiceApiFactory(CityChoiceModule module, Provider<ApiService> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CityChoiceContract.Api get() {  return provide();  }

  /**
   * Uses the constructor's fields, so every call sees the same module and provider.
   */
  public CityChoiceContract.Api provide() {
    return provideWithDependency(module, dependencyProvider);
  }

  public static CityChoiceContract.Api provideWithDependency(CityChoiceModule module, Provider<ApiService> dependencyProvider) {
    // The provider is asked again on each call, so scoping of ApiService decides whether instances
    // are shared.
    return provideWithDependency(module, dependencyProvider.get());
  }

  public static CityChoiceContract.Api provideWithDependency(CityChoiceModule module, ApiService dependency) {
    // A null binding throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
