package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.HouseContract;

/**
 * Supplies the HouseContract.View held by HistoryModule.
 */
public final class HistoryDaoFactory implements Factory<HouseContract.View> {
  private HistoryModule historyModule;

  @Override
  public HouseContract.View get() {
    return createFromModule(historyModule);
  }

  public static HouseContract.View createFromModule(HistoryModule instance) {
    return provideHistoryDao(instance);
  }

  /**
   * A null view passed to HistoryModule fails here.
   */
  public static HouseContract.View provideHistoryDao(HistoryModule instance) {
    return Preconditions.checkNotNull(
        instance.getHistoryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
