/*
 * get() goes through provideView() and the static provideView(module) to provideNonNullView. That
 * method reads the module's getView() on each call, and the factory holds no view of its own.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.SignOrderContract;

/**
 * Dagger factory returning the SignOrderContract.View that SignOrderModule was constructed with.
 */
public final class SignOrderViewFactory implements Factory<SignOrderContract.View> {
  private SignOrderModule module;

  public SignOrderViewFactory(SignOrderModule module) {
    this.module = module;
  }

  @Override
  public SignOrderContract.View get() {
    return provideView();
  }

  public SignOrderContract.View provideView() {
    return provideView(module);
  }

  public static SignOrderContract.View provideView(SignOrderModule module) {
    return provideNonNullView(module);
  }

  public static SignOrderContract.View provideNonNullView(SignOrderModule module) {
    // A null from getView() throws a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
