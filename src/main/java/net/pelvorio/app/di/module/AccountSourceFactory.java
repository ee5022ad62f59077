package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.QueryHouseContract;

/**
 * Dagger factory returning the QueryHouseContract.View2 that AccountModule was constructed with.
 */
public final class AccountSourceFactory implements Factory<QueryHouseContract.View2> {
  private AccountModule module;

  @Override
  public QueryHouseContract.View2 get() {
    return provideAccountSource();
  }

  public QueryHouseContract.View2 provideAccountSource() {
    return provideAccountSource(module);
  }

  public static QueryHouseContract.View2 provideAccountSource(AccountModule module) {
    return provideNonNullAccountSource(module);
  }

  /**
   * Throws NullPointerException when the module was built with a null view, so the failure
   * surfaces at injection.
   */
  public static QueryHouseContract.View2 provideNonNullAccountSource(AccountModule module) {
    return Preconditions.checkNotNull(module.getAccountSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
