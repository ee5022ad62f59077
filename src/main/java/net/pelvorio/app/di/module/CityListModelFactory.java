/*
 * Dagger factory for CityListContract.Model: get() resolves a ProductApi from inputProvider,
 * passes it to CityListModule.provideModel and returns the result only if it is not null.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.CityListContract;

public final class CityListModelFactory implements Factory<CityListContract.Model> {
  private CityListModule module;

  private Provider<ProductApi> inputProvider;

  public CityListModelFactory(CityListModule module, Provider<ProductApi> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public CityListContract.Model get() {
    return provideModel();
  }

  public CityListContract.Model provideModel() {
    return provideModel(module, inputProvider);
  }

  public static CityListContract.Model provideModel(CityListModule module,Provider<ProductApi> inputProvider) {
    // The ProductApi is fetched from the provider on every call, so each get() may pass a
    // different instance to the module, depending on how the provider is bound.
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message.
   */
  public static CityListContract.Model provideModel(CityListModule module,ProductApi productApi) {
    return Preconditions.checkNotNull(module.provideModel(productApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
