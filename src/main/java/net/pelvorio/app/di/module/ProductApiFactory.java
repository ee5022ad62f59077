/*
 * Builds ProductApi instances for injection by pairing NetworkModule with a Retrofit that is
 * resolved only on request. get() forwards to createFromProvider, which resolves Retrofit and
 * passes it to provideProductApi, where NetworkModule.provideProductApi runs and its result is
 * null-checked. Both fields are final and set once, so one factory can serve many get() calls,
 * each making a fresh ProductApi.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import retrofit2.Retrofit;

/**
 * Supplies ProductApi, which the ProductLabelContract binding uses.
 */
public final class ProductApiFactory implements Factory<ProductApi> {
  /**
   * The module whose provideProductApi does the actual construction; it is never replaced after
   * the constructor.
   */
  private final NetworkModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public ProductApiFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductApi get() {
    // Each call reads the Retrofit provider and creates a new ProductApi.
    return createFromProvider(networkModule, retrofitProvider);
  }

  public static ProductApi createFromProvider(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return provideProductApi(networkModule, retrofitProvider.get());
  }

  /**
   * Returns the factory; Retrofit is resolved only when get is called.
   */
  public static ProductApiFactory newInstance(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new ProductApiFactory(networkModule, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if provideProductApi returns null.
   */
  public static ProductApi provideProductApi(
     NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideProductApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
