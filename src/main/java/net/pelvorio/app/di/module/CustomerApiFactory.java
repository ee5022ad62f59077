/*
 * Provides a CustomerApi for Dagger by passing a Retrofit instance to
 * NetworkModule.provideCustomerApi. get calls createFromProvider with the stored module and
 * provider, which resolves Retrofit once and calls the static provideCustomerApi. That method
 * delegates to the module and throws NullPointerException with a fixed message if the result is
 * null. newInstance is a static alternative to the constructor.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import retrofit2.Retrofit;

/**
 * Supplies CustomerApi, which the FindCustomer and Agreement modules use.
 */
public final class CustomerApiFactory implements Factory<CustomerApi> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public CustomerApiFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerApi get() {
    // Each call reads the Retrofit provider and creates a new CustomerApi.
    return createFromProvider(networkModule, retrofitProvider);
  }

  public static CustomerApi createFromProvider(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved before the module is called, so a failing provider stops the chain
    // before provideCustomerApi runs.
    return provideCustomerApi(networkModule, retrofitProvider.get());
  }

  /**
   * Returns the factory; Retrofit is resolved only when get is called.
   */
  public static CustomerApiFactory newInstance(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new CustomerApiFactory(networkModule, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if provideCustomerApi returns null.
   */
  public static CustomerApi provideCustomerApi(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCustomerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
