/*
 * Dagger factory for the OkHttpClient binding. get() passes the module and both providers to
 * createFromProviders. That method pulls one Application and one Gson and hands them to
 * provideOkHttpClient, which calls the module and throws a NullPointerException if the module
 * returns null. Nothing is cached, so each get() builds a new client.
 */
package net.pelvorio.app.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule networkModule;

  /**
   * Providers are only read inside get(), not at construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public OkHttpClientFactory(
      NetworkModule networkModule,Provider<Application> applicationProvider,Provider<Gson> gsonProvider
      ) {
    this.networkModule = networkModule;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OkHttpClient get() {
    return createFromProviders(networkModule, applicationProvider, gsonProvider);
  }

  public static OkHttpClient createFromProviders(NetworkModule networkModule,Provider<Application> applicationProvider,Provider<Gson> gsonProvider
      ) {
    // Both values are fetched on every call, Application first, then Gson.
    return provideOkHttpClient(networkModule,applicationProvider.get(),gsonProvider.get());
  }

  public static OkHttpClientFactory newInstance(
      NetworkModule networkModule,Provider<Application> applicationProvider,Provider<Gson> gsonProvider
      ) {
    // Only stores its arguments, so no provider is called until get().
    return new OkHttpClientFactory(networkModule,applicationProvider,gsonProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance, Application application, Gson gson
      ) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient( application, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
