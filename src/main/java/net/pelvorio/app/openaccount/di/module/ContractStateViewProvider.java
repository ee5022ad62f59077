/*
 * Returns the stored view of ContractModule and throws NullPointerException if it was constructed
 * with null.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.openaccount.mvp.contract.ContractStateContract;

public final class ContractStateViewProvider {
  public static ContractStateContract.ContractStateView provideView(ContractModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
