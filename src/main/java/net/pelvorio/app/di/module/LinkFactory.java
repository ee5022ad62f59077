package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * Dagger factory for BuckleOrderListContract.Model; each get() builds a new model through
 * LinkModule.
 */
public final class LinkFactory implements Factory<BuckleOrderListContract.Model> {
  private LinkModule module;

  private Provider<ApiService> inputProvider;

  @Override
  public BuckleOrderListContract.Model get() {
    return provideLink();
  }

  public BuckleOrderListContract.Model provideLink() {
    return provideLink(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static BuckleOrderListContract.Model provideLink(LinkModule module,Provider<ApiService> inputProvider) {
    return provideLink(module, inputProvider.get());
  }

  /**
   * A null result from createLink becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static BuckleOrderListContract.Model provideLink(LinkModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createLink(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
