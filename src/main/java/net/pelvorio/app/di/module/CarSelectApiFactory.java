/*
 * Dagger factory for the car select Api. get calls provide, which hands the stored module and
 * ApiService provider to the provider overload of provideWithDependency. That overload resolves
 * one ApiService and passes it to the dependency overload, where module.createBinding builds the
 * Api and a null result is refused. The static overloads let other code run the same path with its
 * own module and dependency.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CarSelectContract;

/**
 * Builds CarSelectContract.Api by pulling an ApiService from its provider on every get.
 */
public final class CarSelectApiFactory implements Factory<CarSelectContract.Api> {
  private CarSelectModule module;
  private Provider<ApiService> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public CarSelectApiFactory(CarSelectModule module, Provider<ApiService> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CarSelectContract.Api get() {  return provide();  }

  /**
   * Reads both fields at call time, with no caching between calls.
   */
  public CarSelectContract.Api provide() {
    return provideWithDependency(module, dependencyProvider);
  }

  public static CarSelectContract.Api provideWithDependency(CarSelectModule module, Provider<ApiService> dependencyProvider) {
    // The provider is asked again on each call, so scoping of ApiService decides sharing.
    return provideWithDependency(module, dependencyProvider.get());
  }

  public static CarSelectContract.Api provideWithDependency(CarSelectModule module, ApiService dependency) {
    // A null binding throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
