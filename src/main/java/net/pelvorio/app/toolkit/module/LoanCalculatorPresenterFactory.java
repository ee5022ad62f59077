/*
 * Gets the calculator presenter from LoanCalculatorModule, either as an instance holding the
 * module and a CustomerApi provider, or through the static methods the component calls directly.
 */
package net.pelvorio.app.toolkit.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalculatorContract;

public final class LoanCalculatorPresenterFactory implements Factory<LoanCalculatorContract.Presenter> {
  private LoanCalculatorModule module;
  private Provider<CustomerApi> customerApi;

  public LoanCalculatorPresenterFactory(LoanCalculatorModule module, Provider<CustomerApi> customerApi) {
    this.module = module;
    this.customerApi = customerApi;
  }

  @Override
  public LoanCalculatorContract.Presenter get() {
    // Delegates to the provider overload, so get() and the static path share the same null check.
    return provide(module, customerApi);
  }

  public static LoanCalculatorContract.Presenter provide(LoanCalculatorModule instance,
                                                         Provider<CustomerApi> customerApi) {
    return provide(instance, customerApi.get());
  }

  public static LoanCalculatorContract.Presenter provide(LoanCalculatorModule instance,
                                                         CustomerApi customerApi) {
    // The module shown always returns a new object, but the check still enforces the non-null
    // contract.
    return Preconditions.checkNotNull(instance.providePresenter(customerApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
