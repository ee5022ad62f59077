/*
 * Dagger factory whose get() resolves an ApiService through apiServiceProvider, passes it to
 * BankSignModule.provideApi via the static createFromProvider and provideApi, and rejects a null
 * result.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankSignContract;

/**
 * Supplies BankSignContract.Api through BankSignModule, taking the ApiService from a provider.
 */
public final class BankSignApiFactory implements Factory<BankSignContract.Api> {
  private BankSignModule bankSignModule;

  private Provider<ApiService> apiServiceProvider;

  public BankSignApiFactory(BankSignModule bankSignModule, Provider<ApiService> apiServiceProvider) {
    this.bankSignModule = bankSignModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BankSignContract.Api get() {
    return createFromProvider(bankSignModule, apiServiceProvider);
  }

  public static BankSignContract.Api createFromProvider(
      BankSignModule bankSignModule, Provider<ApiService> apiServiceProvider) {
    // The provider is queried on each call; this factory stores no ApiService itself.
    return provideApi(bankSignModule, apiServiceProvider.get());
  }

  public static BankSignContract.Api provideApi(BankSignModule instance,
      ApiService apiService) {
    // A null Api from the module throws NullPointerException carrying this message instead of
    // reaching the injected class.
    return Preconditions.checkNotNull(
        instance.provideApi(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
