/*
 * Makes TokenApi instances from a Retrofit that is resolved only on request. get() calls
 * createFromProvider, which fetches Retrofit and passes it to provideTokenApi, where
 * NetworkModule.provideTokenApi builds the TokenApi and its result is null-checked. Both fields
 * are final, so one factory serves any number of get() calls with the same module and provider.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.TokenApi;
import retrofit2.Retrofit;

/**
 * Supplies TokenApi by asking NetworkModule to create it from a Retrofit instance.
 */
public final class TokenApiFactory implements Factory<TokenApi> {
  private final NetworkModule networkModule;

  /**
   * Read on every get() and never stored, so the factory holds no Retrofit itself.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TokenApiFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenApi get() {
    // Each call reads the Retrofit provider again and creates a new TokenApi.
    return createFromProvider(networkModule, retrofitProvider);
  }

  public static TokenApi createFromProvider(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return provideTokenApi(networkModule, retrofitProvider.get());
  }

  /**
   * Returns a factory; nothing is built until get is called.
   */
  public static TokenApiFactory newInstance(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new TokenApiFactory(networkModule, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if provideTokenApi returns null.
   */
  public static TokenApi provideTokenApi(
     NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTokenApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
