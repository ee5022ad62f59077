/*
 * Dagger factory whose get() calls provideView, its static overload and then provideNonNullView,
 * which reads BuckleDetailsModule.getView and null-checks it.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BuckleDetailsContract;

/**
 * Dagger factory returning the BuckleDetailsContract.View that BuckleDetailsModule was constructed with.
 */
public final class BuckleDetailsViewFactory implements Factory<BuckleDetailsContract.View> {
  private BuckleDetailsModule module;

  public BuckleDetailsViewFactory(BuckleDetailsModule module) {
    this.module = module;
  }

  @Override
  public BuckleDetailsContract.View get() {
    return provideView();
  }

  public BuckleDetailsContract.View provideView() {
    return provideView(module);
  }

  public static BuckleDetailsContract.View provideView(BuckleDetailsModule module) {
    return provideNonNullView(module);
  }

  public static BuckleDetailsContract.View provideNonNullView(BuckleDetailsModule module) {
    // getView is read on each call; a null result throws NullPointerException with this message
    // rather than being injected.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
