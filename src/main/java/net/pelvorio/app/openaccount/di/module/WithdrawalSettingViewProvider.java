/*
 * Static accessor that returns the view held by WithdrawalSettingModule, and turns a null view
 * into a NullPointerException with the fixed message.
 */
package net.pelvorio.app.openaccount.di.module;

import dagger.internal.Preconditions;

import net.pelvorio.app.openaccount.mvp.contract.SaveWithdrawContract;

public final class WithdrawalSettingViewProvider {
  public static SaveWithdrawContract.SaveWithdrawView provideView(WithdrawalSettingModule module) {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
