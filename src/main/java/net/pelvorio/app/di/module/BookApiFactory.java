package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import retrofit2.Retrofit;

/**
 * Supplies ApiService, which the Book, Shelf, History and Reader modules use.
 */
public final class BookApiFactory implements Factory<ApiService> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public BookApiFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // The Retrofit provider is read again on every get, so each get creates a new ApiService.
    return createFromProvider(networkModule, retrofitProvider);
  }

  public static ApiService createFromProvider(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return provideBookApi(networkModule, retrofitProvider.get());
  }

  /**
   * Returns the factory; Retrofit is resolved only when get is called.
   */
  public static BookApiFactory newInstance(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new BookApiFactory(networkModule, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if provideBookApi returns null.
   */
  public static ApiService provideBookApi(
     NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideBookApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
