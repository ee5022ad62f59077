/*
 * Dagger factory for the batch-buy Api. get calls provide, which hands the stored module and
 * CustomerApi provider to the static provideWithProvider overloads. The first overload resolves
 * the provider, and the second asks the module's createBinding for the Api and rejects a null
 * result. The static overloads let callers supply a module and dependency directly without
 * building a factory.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.BatchBuyContract;

/**
 * Builds BatchBuyContract.Api by pulling a CustomerApi from its provider on every get.
 */
public final class BatchBuyApiFactory implements Factory<BatchBuyContract.Api> {
  private BatchBuyModule module;
  private Provider<CustomerApi> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public BatchBuyApiFactory(BatchBuyModule module, Provider<CustomerApi> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BatchBuyContract.Api get() {  return provide();  }

  /**
   * Reads the two fields at call time, so it always uses the instances given to the constructor.
   */
  public BatchBuyContract.Api provide() {
    return provideWithProvider(module, dependencyProvider);
  }

  public static BatchBuyContract.Api provideWithProvider(BatchBuyModule module, 
      Provider<CustomerApi> dependencyProvider) {
    // The provider is asked again on each call, so CustomerApi scoping decides sharing.
    return provideWithProvider(module, dependencyProvider.get());
  }

  public static BatchBuyContract.Api provideWithProvider(BatchBuyModule module, CustomerApi dependency) {
    // A null binding throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
