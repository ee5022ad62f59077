/*
 * Dagger factory for the brokerage Api. get delegates to provide, which passes the stored module
 * and ApiService provider to the provider overload of provideWithDependency. That overload
 * resolves one ApiService and hands it to the dependency overload, where module.createBinding
 * builds the Api and a null is rejected. Each get repeats the whole path with no caching.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BrokerageContract;

/**
 * Builds BrokerageContract.Api by pulling an ApiService from its provider on every get.
 */
public final class BrokerageApiFactory implements Factory<BrokerageContract.Api> {
  private BrokerageModule module;
  private Provider<ApiService> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public BrokerageApiFactory(BrokerageModule module, Provider<ApiService> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BrokerageContract.Api get() {  return provide();  }

  /**
   * Uses the fields set in the constructor, so every call goes through the same module and
   * provider.
   */
  public BrokerageContract.Api provide() {
    return provideWithDependency(module, dependencyProvider);
  }

  public static BrokerageContract.Api provideWithDependency(BrokerageModule module, Provider<ApiService> dependencyProvider) {
    // The provider is asked again on each call, so scoping of ApiService decides sharing.
    return provideWithDependency(module, dependencyProvider.get());
  }

  public static BrokerageContract.Api provideWithDependency(BrokerageModule module, ApiService dependency) {
    // A null binding throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
