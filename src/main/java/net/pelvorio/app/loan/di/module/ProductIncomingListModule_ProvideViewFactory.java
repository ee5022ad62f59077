/*
 * Returns the module's stored view and throws NullPointerException if the module was constructed
 * with a null view.
 */
package net.pelvorio.app.loan.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.loan.mvp.contract.ProductIncomingContract;

public final class ProductIncomingListModule_ProvideViewFactory {
  public static ProductIncomingContract.ProductIncomingView proxyProvideView(ProductIncomingListModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
