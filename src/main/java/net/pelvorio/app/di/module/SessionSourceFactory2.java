package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.HistoryContract;

/**
 * Dagger factory handing out the HistoryContract.View2 held by historyModule2.
 */
public final class SessionSourceFactory2 implements Factory<HistoryContract.View2> {
  private historyModule2 module;

  @Override
  public HistoryContract.View2 get() {
    return provideSessionSource();
  }

  public HistoryContract.View2 provideSessionSource() {
    return provideSessionSource(module);
  }

  public static HistoryContract.View2 provideSessionSource(historyModule2 module) {
    return provideNonNullSessionSource(module);
  }

  /**
   * Throws NullPointerException when the module holds no view, so injection fails at once rather
   * than later on use.
   */
  public static HistoryContract.View2 provideNonNullSessionSource(historyModule2 module) {
    return Preconditions.checkNotNull(module.getHistorySource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
