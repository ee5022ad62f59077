/*
 * Returns the module's stored view and throws NullPointerException if the module was constructed
 * with a null one.
 */
package net.pelvorio.app.loan.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.loan.mvp.contract.LoanProductContract;

public final class ProductFragmentModule_ProvideViewFactory {
  public static LoanProductContract.LoanProductView proxyProvideView(ProductFragmentModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
