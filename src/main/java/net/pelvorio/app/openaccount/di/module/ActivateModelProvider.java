/*
 * Static helper that returns the activation module's model and throws NullPointerException with
 * the given message if the module returns null.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.ActivateContract;

public final class ActivateModelProvider {
  public static ActivateContract.ActivateModel provideModel(AccountActivationModule module, AccountApi api) {
    return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
