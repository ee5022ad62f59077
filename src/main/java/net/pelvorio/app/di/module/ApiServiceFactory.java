/*
 * Turns a NetworkModule and a Retrofit provider into an ApiService. get calls createFromProvider,
 * which resolves Retrofit, and provideApiService then asks the module for the service and fails on
 * null. The static entry points let a caller supply either a provider or an already resolved
 * Retrofit.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import retrofit2.Retrofit;

/**
 * Supplies ApiService, which the BankSign, Index, House and IdentityAttest modules use.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
  /**
   * Final and set only in the constructor, so one factory always uses the same module and
   * provider.
   */
  private final NetworkModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // The Retrofit provider is read again on every get, so each get creates a new ApiService.
    return createFromProvider(networkModule, retrofitProvider);
  }

  /**
   * Resolves Retrofit before the module is consulted, so a failing provider throws before
   * provideApiService runs.
   */
  public static ApiService createFromProvider(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return provideApiService(networkModule, retrofitProvider.get());
  }

  /**
   * Returns the factory; Retrofit is resolved only when get is called.
   */
  public static ApiServiceFactory newInstance(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(networkModule, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if provideApiService returns null.
   */
  public static ApiService provideApiService(
     NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
