/*
 * Static helper that returns the module's model and throws NullPointerException with the given
 * message if the module returns null.
 */
package net.pelvorio.app.loan.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ProductIncomingContract;

public final class ProductIncomingListModule_ProvideModelFactory {
  public static ProductIncomingContract.ProductIncomingModel proxyProvideModel(ProductIncomingListModule module, ProductApi api) {
    return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
