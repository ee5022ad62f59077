package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IndexContract;

/**
 * Supplies IndexContract.Api through ShelfModule. The module and provider are fixed at
 * construction.
 */
public final class ShelfFactory implements Factory<IndexContract.Api> {
  private final ShelfModule shelfModule;

  private final Provider<ApiService> bookApiProvider;

  public ShelfFactory(ShelfModule shelfModule, Provider<ApiService> bookApiProvider) {
    this.shelfModule = shelfModule;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public IndexContract.Api get() {
    // No caching is done: each get reads the provider again and builds a new service.
    return createFromProvider(shelfModule, bookApiProvider);
  }

  public static IndexContract.Api createFromProvider(
      ShelfModule shelfModule, Provider<ApiService> bookApiProvider) {
    return provideShelf(shelfModule, bookApiProvider.get());
  }

  /**
   * Returns the factory itself, not a service; call get on it to obtain an IndexContract.Api.
   */
  public static ShelfFactory newInstance(
      ShelfModule shelfModule, Provider<ApiService> bookApiProvider) {
    return new ShelfFactory(shelfModule, bookApiProvider);
  }

  /**
   * Throws a NullPointerException if provideShelf returns null.
   */
  public static IndexContract.Api provideShelf(
     ShelfModule instance, ApiService bookApi) {
    return Preconditions.checkNotNull(
        instance.provideShelf(bookApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
