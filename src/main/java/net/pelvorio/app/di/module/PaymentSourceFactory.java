package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.SuccessCustomerContract;

/**
 * Dagger factory returning the SuccessCustomerContract.View that PaymentModule was constructed
 * with.
 */
public final class PaymentSourceFactory implements Factory<SuccessCustomerContract.View> {
  private PaymentModule module;

  @Override
  public SuccessCustomerContract.View get() {
    return providePaymentSource();
  }

  public SuccessCustomerContract.View providePaymentSource() {
    return providePaymentSource(module);
  }

  public static SuccessCustomerContract.View providePaymentSource(PaymentModule module) {
    return provideNonNullPaymentSource(module);
  }

  /**
   * Throws NullPointerException when the module was built with a null view, so the failure
   * surfaces at injection, not on first use.
   */
  public static SuccessCustomerContract.View provideNonNullPaymentSource(PaymentModule module) {
    return Preconditions.checkNotNull(module.getPaymentSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
