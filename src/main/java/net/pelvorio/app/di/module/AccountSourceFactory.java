package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.HouseQueryContract;

/**
 * Dagger factory returning the HouseQueryContract.View that AccountModule was constructed with.
 */
public final class AccountSourceFactory implements Factory<HouseQueryContract.View> {
  private AccountModule module;

  @Override
  public HouseQueryContract.View get() {
    return provideAccountSource();
  }

  public HouseQueryContract.View provideAccountSource() {
    return provideAccountSource(module);
  }

  public static HouseQueryContract.View provideAccountSource(AccountModule module) {
    return provideNonNullAccountSource(module);
  }

  /**
   * Throws NullPointerException when the module was built with a null view, so the failure
   * surfaces at injection.
   */
  public static HouseQueryContract.View provideNonNullAccountSource(AccountModule module) {
    return Preconditions.checkNotNull(module.getAccountSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
