package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BSSignSmsContract;

/**
 * Dagger factory for BSSignSmsContract.Model; each get() builds a new model through OrderModule2.
 */
public final class OrderFactory implements Factory<BSSignSmsContract.Model> {
  private OrderModule2 module;

  private Provider<ApiService> inputProvider;

  @Override
  public BSSignSmsContract.Model get() {
    return provideOrder();
  }

  public BSSignSmsContract.Model provideOrder() {
    return provideOrder(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static BSSignSmsContract.Model provideOrder(OrderModule2 module,Provider<ApiService> inputProvider) {
    return provideOrder(module, inputProvider.get());
  }

  /**
   * A null result from createOrder becomes a NullPointerException with this message.
   */
  public static BSSignSmsContract.Model provideOrder(OrderModule2 module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createOrder(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
