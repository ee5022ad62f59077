package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankSignContract;

/**
 * Supplies BankSignContract.Api through BookModule, taking the ApiService from a provider.
 */
public final class BookReaderFactory implements Factory<BankSignContract.Api> {
  private BookModule bookModule;

  private Provider<ApiService> bookApiProvider;

  @Override
  public BankSignContract.Api get() {
    // The provider is read on each get, so every call yields a new service.
    return createFromProvider(bookModule, bookApiProvider);
  }

  public static BankSignContract.Api createFromProvider(
      BookModule bookModule, Provider<ApiService> bookApiProvider) {
    return provideBookReader(bookModule, bookApiProvider.get());
  }

  /**
   * Throws if the module returns a null service.
   */
  public static BankSignContract.Api provideBookReader(BookModule instance,
      ApiService bookApi) {
    return Preconditions.checkNotNull(
        instance.provideBookReader(bookApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
