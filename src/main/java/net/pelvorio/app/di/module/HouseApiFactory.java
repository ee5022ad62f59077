/*
 * Resolves a HouseContract.Api for Dagger. get() passes houseModule and apiServiceProvider to
 * createFromProvider, which takes an ApiService from the provider and hands it to provideApi.
 * provideApi calls HouseModule.provideApi and checks the result for null. Both static methods work
 * without a factory instance.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.HouseContract;

/**
 * Supplies HouseContract.Api through HouseModule, taking the ApiService from a provider.
 */
public final class HouseApiFactory implements Factory<HouseContract.Api> {
  private HouseModule houseModule;

  private Provider<ApiService> apiServiceProvider;

  public HouseApiFactory(HouseModule houseModule, Provider<ApiService> apiServiceProvider) {
    this.houseModule = houseModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HouseContract.Api get() {
    return createFromProvider(houseModule, apiServiceProvider);
  }

  public static HouseContract.Api createFromProvider(
      HouseModule houseModule, Provider<ApiService> apiServiceProvider) {
    // The ApiService is fetched from the provider on each call and is not kept by this factory.
    return provideApi(houseModule, apiServiceProvider.get());
  }

  public static HouseContract.Api provideApi(
     HouseModule instance, ApiService apiService) {
    // A null from HouseModule.provideApi becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideApi(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
