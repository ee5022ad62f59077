/*
 * Returns the module's stored view and throws NullPointerException if the module was constructed
 * with a null one.
 */
package net.pelvorio.app.loan.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.loan.mvp.contract.ProductDetailContract;

public final class ProductDetailModule_ProvideViewFactory {
  public static ProductDetailContract.ProductDetailView proxyProvideView(ProductDetailModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
