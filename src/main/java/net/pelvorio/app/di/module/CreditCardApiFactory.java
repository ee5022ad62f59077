/*
 * Builds a HomeContract.Api for Dagger from CreditCardModule and a ProductApi provider. get
 * delegates to provide, then to the static provideWithProvider that takes the provider, which
 * resolves one ProductApi and passes it to the ProductApi overload. That overload calls
 * createBinding, which wraps the ProductApi in a new BannerApiImpl, and rejects a null result.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.HomeContract;

/**
 * Builds HomeContract.Api by pulling a ProductApi from its provider on every get.
 */
public final class CreditCardApiFactory implements Factory<HomeContract.Api> {
  private CreditCardModule module;
  private Provider<ProductApi> dependencyProvider;

  /**
   * Both arguments are kept by reference, and a null one only fails when get is called.
   */
  public CreditCardApiFactory(CreditCardModule module, Provider<ProductApi> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public HomeContract.Api get() {  return provide();  }

  public HomeContract.Api provide() {
    // The argument's static type is Provider<ProductApi>, so Java picks the provider overload
    // rather than the one taking a resolved ProductApi.
    return provideWithProvider(module, dependencyProvider);
  }

  public static HomeContract.Api provideWithProvider(CreditCardModule module, Provider<ProductApi> dependencyProvider) {
    // The provider is asked again on each call, so ProductApi scoping decides sharing.
    return provideWithProvider(module, dependencyProvider.get());
  }

  public static HomeContract.Api provideWithProvider(CreditCardModule module, ProductApi dependency) {
    // A null binding throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createBinding(dependency), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
