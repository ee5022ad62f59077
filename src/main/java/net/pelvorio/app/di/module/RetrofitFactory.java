/*
 * Dagger factory for the Retrofit binding. get() forwards to createFromProvider, which gets an
 * OkHttpClient from its provider and passes it through the null-checking provideRetrofit to
 * NetworkModule.provideRetrofit.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    this.networkModule = networkModule;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return createFromProvider(networkModule, okHttpClientProvider);
  }

  public static Retrofit createFromProvider(
      NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    // The client is requested on every call, so with an unscoped client binding each Retrofit gets
    // its own newly built OkHttpClient.
    return provideRetrofit(networkModule, okHttpClientProvider.get());
  }

  public static RetrofitFactory newInstance(
      NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(networkModule, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(
     NetworkModule instance, OkHttpClient mOkHttpClient) {
    // If the module returns null, this throws a NullPointerException with this message, so a null
    // binding is never handed out.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(mOkHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
