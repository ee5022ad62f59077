/*
 * Creates ContractProcessContract.Api instances for Dagger from a ContractProcessModule and an
 * ApiService provider. A get call runs provide, then the static provideWithDependency that takes
 * the provider. That method resolves one ApiService and hands it to the ApiService overload, which
 * asks the module's createBinding for the Api and turns a null result into a NullPointerException.
 * Nothing is cached, so each get repeats the whole chain.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ContractProcessContract;

/**
 * Builds ContractProcessContract.Api by pulling an ApiService from its provider on every get.
 */
public final class ContractProcessApiFactory implements Factory<ContractProcessContract.Api> {
  private ContractProcessModule module;
  /**
   * Held unresolved so the ApiService is looked up at each get, not when the factory is built.
   */
  private Provider<ApiService> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public ContractProcessApiFactory(ContractProcessModule module, Provider<ApiService> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ContractProcessContract.Api get() {  return provide();  }

  public ContractProcessContract.Api provide() {
    return provideWithDependency(module, dependencyProvider);
  }

  public static ContractProcessContract.Api provideWithDependency(ContractProcessModule module, Provider<ApiService> dependencyProvider) {
    // The provider is asked again on each call, so scoping of ApiService decides whether instances
    // are shared.
    return provideWithDependency(module, dependencyProvider.get());
  }

  public static ContractProcessContract.Api provideWithDependency(ContractProcessModule module, ApiService dependency) {
    // Reaches the package-private createBinding, and a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
