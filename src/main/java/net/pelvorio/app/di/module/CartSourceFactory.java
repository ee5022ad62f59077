package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.SignOrderContract;

/**
 * Dagger factory returning the SignOrderContract.View that CartModule2 was constructed with.
 */
public final class CartSourceFactory implements Factory<SignOrderContract.View> {
  private CartModule2 module;

  @Override
  public SignOrderContract.View get() {
    return provideCartSource();
  }

  public SignOrderContract.View provideCartSource() {
    return provideCartSource(module);
  }

  public static SignOrderContract.View provideCartSource(CartModule2 module) {
    return provideNonNullCartSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure shows at
   * injection.
   */
  public static SignOrderContract.View provideNonNullCartSource(CartModule2 module) {
    return Preconditions.checkNotNull(module.getCartSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
