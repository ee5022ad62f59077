package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.HouseContract;

/**
 * Supplies HouseContract.Api through HistoryModule, taking the ApiService from a provider.
 */
public final class HistoryFactory implements Factory<HouseContract.Api> {
  private HistoryModule historyModule;

  private Provider<ApiService> bookApiProvider;

  @Override
  public HouseContract.Api get() {
    // The provider is read on every get, so services are not shared between calls.
    return createFromProvider(historyModule, bookApiProvider);
  }

  public static HouseContract.Api createFromProvider(
      HistoryModule historyModule, Provider<ApiService> bookApiProvider) {
    return provideHistory(historyModule, bookApiProvider.get());
  }

  /**
   * Throws if the module returns a null service.
   */
  public static HouseContract.Api provideHistory(
     HistoryModule instance, ApiService bookApi) {
    return Preconditions.checkNotNull(
        instance.provideHistory(bookApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
