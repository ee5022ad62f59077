/*
 * Produces an AccountApi on demand. get goes through createFromProvider, which pulls a Retrofit
 * from the provider and hands it to provideAccountApi. provideAccountApi asks NetworkModule to
 * build the API and rejects a null result. The static methods let callers skip the factory
 * instance when they already hold a module and either a provider or a Retrofit.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.AccountApi;
import retrofit2.Retrofit;

/**
 * Supplies AccountApi by asking NetworkModule to create it from a Retrofit instance.
 */
public final class AccountApiFactory implements Factory<AccountApi> {
  /**
   * Fixed at construction; the module is the only place the API is actually built.
   */
  private final NetworkModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public AccountApiFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    // The Retrofit provider is read again on every get, so there is no caching here.
    return createFromProvider(networkModule, retrofitProvider);
  }

  /**
   * Calls retrofitProvider.get() exactly once per call, before the module is asked, so a provider
   * failure stops here.
   */
  public static AccountApi createFromProvider(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return provideAccountApi(networkModule, retrofitProvider.get());
  }

  /**
   * Returns the factory, not the API; the Retrofit is only built when get is called.
   */
  public static AccountApiFactory newInstance(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new AccountApiFactory(networkModule, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static AccountApi provideAccountApi(
     NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
