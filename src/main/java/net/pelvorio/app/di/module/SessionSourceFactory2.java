package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CarReportContract;

/**
 * Dagger factory handing out the CarReportContract.View held by HistoryModule2.
 */
public final class SessionSourceFactory2 implements Factory<CarReportContract.View> {
  private HistoryModule2 module;

  @Override
  public CarReportContract.View get() {
    return provideSessionSource();
  }

  public CarReportContract.View provideSessionSource() {
    return provideSessionSource(module);
  }

  public static CarReportContract.View provideSessionSource(HistoryModule2 module) {
    return provideNonNullSessionSource(module);
  }

  /**
   * Throws NullPointerException when the module holds no view, so injection fails at once rather
   * than later on use.
   */
  public static CarReportContract.View provideNonNullSessionSource(HistoryModule2 module) {
    return Preconditions.checkNotNull(module.getHistorySource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
