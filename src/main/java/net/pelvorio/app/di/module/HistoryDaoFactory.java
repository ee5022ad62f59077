package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.HouseContract;

/**
 * Supplies the HouseContract.View2 held by HistoryModule.
 */
public final class HistoryDaoFactory implements Factory<HouseContract.View2> {
  private HistoryModule historyModule;

  @Override
  public HouseContract.View2 get() {
    return createFromModule(historyModule);
  }

  public static HouseContract.View2 createFromModule(HistoryModule instance) {
    return provideHistoryDao(instance);
  }

  /**
   * A null view passed to HistoryModule fails here.
   */
  public static HouseContract.View2 provideHistoryDao(HistoryModule instance) {
    return Preconditions.checkNotNull(
        instance.getHistoryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
