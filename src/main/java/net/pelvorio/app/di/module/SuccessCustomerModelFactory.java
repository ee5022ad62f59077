/*
 * Builds SuccessCustomerContract.Model for injection: get() draws a CustomerApi from
 * inputProvider, hands it to SuccessCustomerModule.provideModel and then rejects a null result.
 * Nothing is cached, so each get() asks the provider and the module again. The static overloads
 * let a caller pass the module with either the provider or a CustomerApi it already holds.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.SuccessCustomerContract;

public final class SuccessCustomerModelFactory implements Factory<SuccessCustomerContract.Model> {
  private SuccessCustomerModule module;

  private Provider<CustomerApi> inputProvider;

  public SuccessCustomerModelFactory(SuccessCustomerModule module, Provider<CustomerApi> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public SuccessCustomerContract.Model get() {
    return provideModel();
  }

  public SuccessCustomerContract.Model provideModel() {
    // inputProvider is a Provider<CustomerApi>, so this resolves to the overload that calls get()
    // on it.
    return provideModel(module, inputProvider);
  }

  public static SuccessCustomerContract.Model provideModel(SuccessCustomerModule module,Provider<CustomerApi> inputProvider) {
    // inputProvider.get() yields a CustomerApi, so this resolves to the null-checking overload
    // below.
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message instead of
   * an injected null.
   */
  public static SuccessCustomerContract.Model provideModel(SuccessCustomerModule module,CustomerApi customerApi) {
    return Preconditions.checkNotNull(module.provideModel(customerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
