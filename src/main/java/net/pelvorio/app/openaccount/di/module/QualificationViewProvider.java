/*
 * Static accessor that returns the module's stored view, throwing a NullPointerException with the
 * fixed message if the module holds null.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.openaccount.mvp.contract.SaveImageContract;

public final class QualificationViewProvider {
  public static SaveImageContract.SaveImageView provideView(QualificationModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
