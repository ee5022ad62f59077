package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IdentityAttestContract;

/**
 * Supplies IdentityAttestContract.Api through ReaderModule, taking the ApiService from a provider.
 */
public final class ReaderFactory implements Factory<IdentityAttestContract.Api> {
  private ReaderModule readerModule;

  private Provider<ApiService> bookApiProvider;

  @Override
  public IdentityAttestContract.Api get() {
    // The provider is read on every get, so services are not shared between calls.
    return createFromProvider(readerModule, bookApiProvider);
  }

  public static IdentityAttestContract.Api createFromProvider(
      ReaderModule readerModule, Provider<ApiService> bookApiProvider) {
    return provideReader(readerModule, bookApiProvider.get());
  }

  /**
   * Throws if the module returns a null service.
   */
  public static IdentityAttestContract.Api provideReader(
      ReaderModule instance, ApiService bookApi) {
    return Preconditions.checkNotNull(
        instance.provideReader(bookApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
