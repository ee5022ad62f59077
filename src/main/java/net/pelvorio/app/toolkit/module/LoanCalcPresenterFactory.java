/*
 * Produces the model that LoanCalcModule supplies as the result screen's presenter, either through
 * a stored module and CustomerApi provider or through static calls.
 */
package net.pelvorio.app.toolkit.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalcResultContract;

public final class LoanCalcPresenterFactory implements Factory<LoanCalcResultContract.Presenter> {
  private LoanCalcModule module;
  private Provider<CustomerApi> customerApi;

  public LoanCalcPresenterFactory(LoanCalcModule module, Provider<CustomerApi> customerApi) {
    this.module = module;
    this.customerApi = customerApi;
  }

  @Override
  public LoanCalcResultContract.Presenter get() {
    return provide(module, customerApi);
  }

  public static LoanCalcResultContract.Presenter provide(LoanCalcModule instance, Provider<CustomerApi> customerApi) {
    // Asks the provider for the CustomerApi on each call.
    return provide(instance, customerApi.get());
  }

  public static LoanCalcResultContract.Presenter provide(LoanCalcModule instance, CustomerApi customerApi) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(customerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
