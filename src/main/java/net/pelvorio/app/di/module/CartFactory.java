package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.SignOrderContract;

/**
 * Dagger factory for SignOrderContract.Model; each get() builds a new model through CartModule2.
 */
public final class CartFactory implements Factory<SignOrderContract.Model> {
  private CartModule2 module;

  private Provider<ApiService> inputProvider;

  @Override
  public SignOrderContract.Model get() {
    return provideCart();
  }

  public SignOrderContract.Model provideCart() {
    return provideCart(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static SignOrderContract.Model provideCart(CartModule2 module,Provider<ApiService> inputProvider) {
    return provideCart(module, inputProvider.get());
  }

  /**
   * A null result from createCart becomes a NullPointerException with this message.
   */
  public static SignOrderContract.Model provideCart(CartModule2 module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createCart(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
