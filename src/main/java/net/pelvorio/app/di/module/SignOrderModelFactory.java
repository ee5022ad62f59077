/*
 * get() runs down three provideModel overloads: the instance one passes the stored module and
 * provider, the Provider overload draws one ApiService, and the ApiService overload calls
 * SignOrderModule.provideModel and null-checks the result. The provider is asked again on every
 * get(), with no caching here.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.SignOrderContract;

/**
 * Dagger factory for SignOrderContract.Model; each get() builds a new model through SignOrderModule.
 */
public final class SignOrderModelFactory implements Factory<SignOrderContract.Model> {
  private SignOrderModule module;

  private Provider<ApiService> inputProvider;

  public SignOrderModelFactory(SignOrderModule module, Provider<ApiService> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public SignOrderContract.Model get() {
    return provideModel();
  }

  public SignOrderContract.Model provideModel() {
    // inputProvider is a Provider, not an ApiService, so overload resolution picks the
    // Provider<ApiService> version here.
    return provideModel(module, inputProvider);
  }

  public static SignOrderContract.Model provideModel(SignOrderModule module,Provider<ApiService> inputProvider) {
    // inputProvider.get() yields an ApiService, so this resolves to the null-checking overload
    // below.
    return provideModel(module, inputProvider.get());
  }

  /**
   * A null result from provideModel becomes a NullPointerException with this message.
   */
  public static SignOrderContract.Model provideModel(SignOrderModule module,ApiService apiService) {
    return Preconditions.checkNotNull(module.provideModel(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
