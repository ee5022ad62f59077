package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BuckleOrderDetailContract;

/**
 * Dagger factory for BuckleOrderDetailContract.Model; each get() builds a new model through
 * TagModule.
 */
public final class TagFactory implements Factory<BuckleOrderDetailContract.Model> {
  private TagModule module;

  private Provider<ApiService> inputProvider;

  @Override
  public BuckleOrderDetailContract.Model get() {
    return provideTag();
  }

  public BuckleOrderDetailContract.Model provideTag() {
    return provideTag(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static BuckleOrderDetailContract.Model provideTag(TagModule module,Provider<ApiService> inputProvider) {
    return provideTag(module, inputProvider.get());
  }

  /**
   * A null result from createTag becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static BuckleOrderDetailContract.Model provideTag(TagModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createTag(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
