/*
 * Resolves an OpenAccountContract.Api for Dagger from a FindCustomerModule and a provider of
 * CustomerApi. get() hands both stored fields to createFromProvider, which takes a CustomerApi
 * from the provider and passes it to provideApi. provideApi calls the module and rejects a null
 * result. The static methods let the same steps run without a factory instance.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.OpenAccountContract;

/**
 * Supplies OpenAccountContract.Api through FindCustomerModule, with the CustomerApi taken from a
 * provider.
 */
public final class FindCustomerApiFactory implements Factory<OpenAccountContract.Api> {
  private FindCustomerModule findCustomerModule;

  private Provider<CustomerApi> customerApiProvider;

  public FindCustomerApiFactory(FindCustomerModule findCustomerModule, Provider<CustomerApi> customerApiProvider) {
    this.findCustomerModule = findCustomerModule;
    this.customerApiProvider = customerApiProvider;
  }

  @Override
  public OpenAccountContract.Api get() {
    return createFromProvider(findCustomerModule, customerApiProvider);
  }

  public static OpenAccountContract.Api createFromProvider(
      FindCustomerModule findCustomerModule, Provider<CustomerApi> customerApiProvider) {
    // customerApiProvider.get() runs on each call, so this factory keeps no CustomerApi of its own
    // between calls.
    return provideApi(findCustomerModule, customerApiProvider.get());
  }

  public static OpenAccountContract.Api provideApi(
      FindCustomerModule instance, CustomerApi customerApi) {
    // A null from the module's provideApi throws a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        instance.provideApi(customerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
