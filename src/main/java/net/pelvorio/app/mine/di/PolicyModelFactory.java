/*
 * Creates the policy screen's model on demand for Dagger. get() and provideModel() fall through to
 * the static overloads. One overload takes an ApiService from the provider on each call, and the
 * other hands it to PolicyModule.providePresenter. Nothing is cached, so each get() returns
 * whatever the module builds at that moment.
 */
package net.pelvorio.app.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.contract.PolicyContract;

public final class PolicyModelFactory implements Factory<PolicyContract.PolicyModel> {
  private PolicyModule module;

  private Provider<ApiService> serviceProvider;

  public PolicyModelFactory(PolicyModule module, Provider<ApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PolicyContract.PolicyModel get() {
    return provideModel();
  }

  public PolicyContract.PolicyModel provideModel() {
    return provideModel(module, serviceProvider);
  }

  public static PolicyContract.PolicyModel provideModel(PolicyModule module, Provider<ApiService> serviceProvider) {
    return provideModel(module, serviceProvider.get());
  }

  public static PolicyContract.PolicyModel provideModel(PolicyModule module, ApiService apiService) {
    // Rejects a null model from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
