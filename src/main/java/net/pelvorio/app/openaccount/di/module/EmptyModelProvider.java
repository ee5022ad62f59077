/*
 * Static helper that returns the model of PersonalInfoModule and throws NullPointerException with
 * the given message if that is null.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.EmptyContract;

public final class EmptyModelProvider {
  public static EmptyContract.EmptyModel provideModel(PersonalInfoModule module, AccountApi api) {
    return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
