/*
 * Supplies a BucklePlanContract.BucklePlanApi to the dependency graph. get() pulls an ApiService
 * from the injected provider, hands it to BucklePlanModule.provideApi, and passes the result
 * through Preconditions.checkNotNull, which throws NullPointerException with the given message
 * instead of injecting null.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.signbuckle.mvp.contract.BucklePlanContract;

public final class BucklePlanApiFactory implements Factory<BucklePlanContract.BucklePlanApi> {
  private BucklePlanModule module;
  /**
   * Read inside get() rather than in the constructor, so each get() asks the provider for an
   * ApiService at that moment.
   */
  private Provider<ApiService> contextProvider;

  public BucklePlanApiFactory(BucklePlanModule module, Provider<ApiService> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BucklePlanContract.BucklePlanApi get() {
    return provideApiFromProvider(module, contextProvider);
  }

  public static BucklePlanContract.BucklePlanApi provideApiFromProvider(BucklePlanModule module,
      Provider<ApiService> contextProvider) {
    return provideApi(module, contextProvider.get());
  }

  public static BucklePlanContract.BucklePlanApi provideApi(BucklePlanModule module,
      ApiService context) {
    return Preconditions.checkNotNull(module.provideApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
