package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.SignSmsContract;

/**
 * Dagger factory returning the SignSmsContract.View2 that OrderModule2 was constructed with.
 */
public final class OrderSourceFactory implements Factory<SignSmsContract.View2> {
  private OrderModule2 module;

  @Override
  public SignSmsContract.View2 get() {
    return provideOrderSource();
  }

  public SignSmsContract.View2 provideOrderSource() {
    return provideOrderSource(module);
  }

  public static SignSmsContract.View2 provideOrderSource(OrderModule2 module) {
    return provideNonNullOrderSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure shows at
   * injection.
   */
  public static SignSmsContract.View2 provideNonNullOrderSource(OrderModule2 module) {
    return Preconditions.checkNotNull(module.getOrderSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
