/*
 * Static helper that asks the module for its model and throws NullPointerException with the given
 * message if the module returns null.
 */
package net.pelvorio.app.loan.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ExhibitionCustomerContract;

public final class ExhibitionCustomerModule_ProvideModelFactory {
  public static ExhibitionCustomerContract.ExhibitionCustomerModel proxyProvideModel(ExhibitionCustomerModule module, ProductApi api) {
    return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
