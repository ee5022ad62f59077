/*
 * Creates the problem-list model on demand for Dagger. get() and provideModel() fall through to
 * the static overloads. One overload takes an ApiService from the provider on each call, and the
 * other hands it to ProblemModule.providePresenter. Nothing is cached, so each get() returns
 * whatever the module builds at that moment, and a null result is refused.
 */
package net.pelvorio.app.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.contract.ProblemContract;

public final class ProblemModelFactory implements Factory<ProblemContract.ProblemModel> {
  private ProblemModule module;

  private Provider<ApiService> serviceProvider;

  public ProblemModelFactory(ProblemModule module, Provider<ApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProblemContract.ProblemModel get() {
    return provideModel();
  }

  public ProblemContract.ProblemModel provideModel() {
    return provideModel(module, serviceProvider);
  }

  public static ProblemContract.ProblemModel provideModel(ProblemModule module, Provider<ApiService> serviceProvider) {
    return provideModel(module, serviceProvider.get());
  }

  public static ProblemContract.ProblemModel provideModel(ProblemModule module, ApiService apiService) {
    // Rejects a null model from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
