package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.CityListContract;

/**
 * Dagger factory for CityListContract.Model; unlike most siblings it depends on ProductApi, not
 * ApiService.
 */
public final class WriterFactory implements Factory<CityListContract.Model> {
  private WriterModule module;

  private Provider<ProductApi> inputProvider;

  @Override
  public CityListContract.Model get() {
    return provideWriter();
  }

  public CityListContract.Model provideWriter() {
    return provideWriter(module, inputProvider);
  }

  /**
   * The ProductApi is fetched from the provider at call time and passed straight to the module.
   */
  public static CityListContract.Model provideWriter(WriterModule module,Provider<ProductApi> inputProvider) {
    return provideWriter(module, inputProvider.get());
  }

  /**
   * A null result from createWriter becomes a NullPointerException with this message.
   */
  public static CityListContract.Model provideWriter(WriterModule module,ProductApi productApi) {
    return Preconditions.checkNotNull(module.createWriter(productApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
