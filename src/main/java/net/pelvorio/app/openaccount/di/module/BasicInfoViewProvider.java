/*
 * Returns the stored view of OpenBusinessAccountModule and throws NullPointerException if it was
 * constructed with null.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.openaccount.mvp.contract.BasicInfoContract;

public final class BasicInfoViewProvider {
  public static BasicInfoContract.BasicInfoView provideView(OpenBusinessAccountModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
