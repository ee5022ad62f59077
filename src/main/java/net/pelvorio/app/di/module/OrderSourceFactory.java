package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BSSignSmsContract;

/**
 * Dagger factory returning the BSSignSmsContract.View that OrderModule2 was constructed with.
 */
public final class OrderSourceFactory implements Factory<BSSignSmsContract.View> {
  private OrderModule2 module;

  @Override
  public BSSignSmsContract.View get() {
    return provideOrderSource();
  }

  public BSSignSmsContract.View provideOrderSource() {
    return provideOrderSource(module);
  }

  public static BSSignSmsContract.View provideOrderSource(OrderModule2 module) {
    return provideNonNullOrderSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure shows at
   * injection.
   */
  public static BSSignSmsContract.View provideNonNullOrderSource(OrderModule2 module) {
    return Preconditions.checkNotNull(module.getOrderSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
