package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CarReportContract;

/**
 * Dagger factory for CarReportContract.Model; each get() asks the module for a new model, built from
 * a freshly fetched ApiService.
 */
public final class SessionFactory2 implements Factory<CarReportContract.Model> {
  private HistoryModule2 module;

  private Provider<ApiService> inputProvider;

  @Override
  public CarReportContract.Model get() {
    return provideSession();
  }

  public CarReportContract.Model provideSession() {
    return provideSession(module, inputProvider);
  }

  /**
   * The provider is read only here, at call time, so whatever ApiService it yields then is the one
   * passed to the module.
   */
  public static CarReportContract.Model provideSession(HistoryModule2 module,Provider<ApiService> inputProvider) {
    return provideSession(module, inputProvider.get());
  }

  public static CarReportContract.Model provideSession(HistoryModule2 module,ApiService apiService) {
    // A null model from createHistory throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.createHistory(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
