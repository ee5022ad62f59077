/*
 * Static helper that returns the model of ContractModule and throws NullPointerException with the
 * given message if that is null.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.ContractStateContract;

public final class ContractStateModelProvider {
  public static ContractStateContract.ContractStateModel provideModel(ContractModule module, AccountApi api) {
    return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
