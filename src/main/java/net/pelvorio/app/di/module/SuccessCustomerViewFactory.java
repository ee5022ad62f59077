/*
 * get() goes through provideView() and the static provideView(module) to provideNonNullView. That
 * method calls getView() on the stored module on each call, and the factory keeps no view of its
 * own.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.SuccessCustomerContract;

/**
 * Dagger factory returning the SuccessCustomerContract.View that SuccessCustomerModule was constructed
 * with.
 */
public final class SuccessCustomerViewFactory implements Factory<SuccessCustomerContract.View> {
  private SuccessCustomerModule module;

  public SuccessCustomerViewFactory(SuccessCustomerModule module) {
    this.module = module;
  }

  @Override
  public SuccessCustomerContract.View get() {
    return provideView();
  }

  public SuccessCustomerContract.View provideView() {
    return provideView(module);
  }

  public static SuccessCustomerContract.View provideView(SuccessCustomerModule module) {
    return provideNonNullView(module);
  }

  public static SuccessCustomerContract.View provideNonNullView(SuccessCustomerModule module) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // holds a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
