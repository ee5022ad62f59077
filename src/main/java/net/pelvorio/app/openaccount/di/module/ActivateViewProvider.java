/*
 * Returns the activation module's stored view and throws NullPointerException if it was
 * constructed with null.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.openaccount.mvp.contract.ActivateContract;

public final class ActivateViewProvider {
  public static ActivateContract.ActivateView provideView(AccountActivationModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
