/*
 * Static accessor that returns the OpenAccountModule's personal-info view, and throws a
 * NullPointerException with the fixed message rather than returning null.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.openaccount.mvp.contract.SavePersonalInfoContract;

public final class SavePersonalInfoViewProvider {
  public static SavePersonalInfoContract.SavePersonalInfoView provideView(OpenAccountModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
