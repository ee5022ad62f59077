/*
 * Dagger factory for BSSignSmsContract.Model: get() calls the instance provideModel, which
 * forwards the stored module and provider to the static overloads, the second of which calls
 * BSSignSmsModule.provideModel with the resolved ApiService.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BSSignSmsContract;

/**
 * Dagger factory for BSSignSmsContract.Model; each get() builds a new model through BSSignSmsModule.
 */
public final class BSSignSmsModelFactory implements Factory<BSSignSmsContract.Model> {
  private BSSignSmsModule module;

  private Provider<ApiService> inputProvider;

  public BSSignSmsModelFactory(BSSignSmsModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public BSSignSmsContract.Model get() {
    return provideModel();
  }

  public BSSignSmsContract.Model provideModel() {
    // Java picks the overload from the second argument's type: a Provider selects the resolving
    // overload, an ApiService the checking one.
    return provideModel(module, inputProvider);
  }

  public static BSSignSmsContract.Model provideModel(BSSignSmsModule module,Provider<ApiService> inputProvider) {
    // The ApiService is fetched from the provider on every call, not once at construction.
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message.
   */
  public static BSSignSmsContract.Model provideModel(BSSignSmsModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
