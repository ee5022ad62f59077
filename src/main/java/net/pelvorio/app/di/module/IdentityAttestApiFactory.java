/*
 * Resolves an IdentityAttestContract.Api for Dagger. get() sends identityAttestModule and
 * apiServiceProvider to createFromProvider, which pulls an ApiService and passes it to provideApi.
 * provideApi asks the module for the Api and refuses a null result. Both static methods work
 * without a factory instance, given a module and either a provider or an ApiService.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.IdentityAttestContract;

/**
 * Supplies IdentityAttestContract.Api through IdentityAttestModule, taking the ApiService from a provider.
 */
public final class IdentityAttestApiFactory implements Factory<IdentityAttestContract.Api> {
  private IdentityAttestModule identityAttestModule;

  private Provider<ApiService> apiServiceProvider;

  public IdentityAttestApiFactory(IdentityAttestModule identityAttestModule, Provider<ApiService> apiServiceProvider) {
    this.identityAttestModule = identityAttestModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IdentityAttestContract.Api get() {
    return createFromProvider(identityAttestModule, apiServiceProvider);
  }

  public static IdentityAttestContract.Api createFromProvider(
      IdentityAttestModule identityAttestModule, Provider<ApiService> apiServiceProvider) {
    // apiServiceProvider.get() is called on each call, so this factory stores no ApiService; any
    // reuse of one depends on the provider.
    return provideApi(identityAttestModule, apiServiceProvider.get());
  }

  public static IdentityAttestContract.Api provideApi(
      IdentityAttestModule instance, ApiService apiService) {
    // A null from IdentityAttestModule.provideApi throws a NullPointerException with this message
    // instead of being handed to the consumer.
    return Preconditions.checkNotNull(
        instance.provideApi(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
