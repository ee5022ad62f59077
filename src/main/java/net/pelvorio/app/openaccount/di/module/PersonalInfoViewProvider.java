/*
 * Returns the stored view of PersonalInfoModule and throws NullPointerException if it was
 * constructed with null.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.openaccount.mvp.contract.EmptyContract;

public final class PersonalInfoViewProvider {
  public static EmptyContract.EmptyView provideView(PersonalInfoModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
