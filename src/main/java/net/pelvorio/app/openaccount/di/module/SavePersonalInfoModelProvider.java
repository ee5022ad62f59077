/*
 * Static accessor that gets the personal-info model from an OpenAccountModule for the given
 * AccountApi, and rejects a null result with a NullPointerException carrying the fixed message.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.openaccount.mvp.contract.SavePersonalInfoContract;

public final class SavePersonalInfoModelProvider {
  public static SavePersonalInfoContract.SavePersonalInfoModel provideModel(OpenAccountModule module, AccountApi api) {
    return Preconditions.checkNotNull(module.provideModel(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
