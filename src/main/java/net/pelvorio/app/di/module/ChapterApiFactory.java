package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import retrofit2.Retrofit;

/**
 * Supplies CustomerApi, which the Chapter and Comment modules use.
 */
public final class ChapterApiFactory implements Factory<CustomerApi> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public ChapterApiFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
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
    return provideChapterApi(networkModule, retrofitProvider.get());
  }

  /**
   * Returns the factory; Retrofit is resolved only when get is called.
   */
  public static ChapterApiFactory newInstance(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new ChapterApiFactory(networkModule, retrofitProvider);
  }

  /**
   * Throws a NullPointerException if provideChapterApi returns null.
   */
  public static CustomerApi provideChapterApi(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideChapterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
