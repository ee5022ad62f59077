/*
 * Returns the module's stored view and throws NullPointerException if the module was constructed
 * with a null view.
 */
package net.pelvorio.app.loan.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.loan.mvp.contract.IncomingDetailContract;

public final class ProductIncomingDetailModule_ProvideViewFactory {
  public static IncomingDetailContract.IncomingDetailView proxyProvideView(ProductIncomingDetailModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
