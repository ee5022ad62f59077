/*
 * Lets Dagger obtain AgreementContract.Model: get() asks the CustomerApi provider for an instance
 * at call time, hands it to AgreementModule.provideModel and rejects a null result.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.AgreementContract;

/**
 * Supplies AgreementContract.Model through AgreementModule, taking the CustomerApi from a provider.
 */
public final class AgreementModelFactory implements Factory<AgreementContract.Model> {
  private AgreementModule agreementModule;

  private Provider<CustomerApi> customerApiProvider;

  public AgreementModelFactory(AgreementModule agreementModule, Provider<CustomerApi> customerApiProvider) {
    this.agreementModule = agreementModule;
    this.customerApiProvider = customerApiProvider;
  }

  @Override
  public AgreementContract.Model get() {
    return createFromProvider(agreementModule, customerApiProvider);
  }

  public static AgreementContract.Model createFromProvider(
      AgreementModule agreementModule, Provider<CustomerApi> customerApiProvider) {
    // The provider is read only here, on each call, so this factory never keeps a CustomerApi of
    // its own.
    return provideModel(agreementModule, customerApiProvider.get());
  }

  public static AgreementContract.Model provideModel(
      AgreementModule instance, CustomerApi customerApi) {
    // A null from the module throws NullPointerException with the given message rather than
    // reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideModel(customerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
