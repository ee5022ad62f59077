/*
 * Dagger factory for BSSignSmsContract.View; get() passes through provideView and its static
 * overload to provideNonNullView, which reads BSSignSmsModule.getView.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BSSignSmsContract;

/**
 * Dagger factory returning the BSSignSmsContract.View that BSSignSmsModule was constructed with.
 */
public final class BSSignSmsViewFactory implements Factory<BSSignSmsContract.View> {
  private BSSignSmsModule module;

  public BSSignSmsViewFactory(BSSignSmsModule module) {
    this.module = module;
  }

  @Override
  public BSSignSmsContract.View get() {
    return provideView();
  }

  public BSSignSmsContract.View provideView() {
    return provideView(module);
  }

  public static BSSignSmsContract.View provideView(BSSignSmsModule module) {
    // The static overloads need no factory instance, so they can be called with just a module.
    return provideNonNullView(module);
  }

  public static BSSignSmsContract.View provideNonNullView(BSSignSmsModule module) {
    // A null view throws NullPointerException with this message, so the injected class never
    // receives null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
