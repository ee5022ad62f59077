/*
 * Dagger factory whose get() delegates through provideView and its static overload to
 * provideNonNullView, the only step that calls into BuckleOrderListModule.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * Dagger factory returning the BuckleOrderListContract.View that BuckleOrderListModule was constructed with.
 */
public final class BuckleOrderListViewFactory implements Factory<BuckleOrderListContract.View> {
  private BuckleOrderListModule module;

  public BuckleOrderListViewFactory(BuckleOrderListModule module) {
    this.module = module;
  }

  @Override
  public BuckleOrderListContract.View get() {
    return provideView();
  }

  public BuckleOrderListContract.View provideView() {
    return provideView(module);
  }

  public static BuckleOrderListContract.View provideView(BuckleOrderListModule module) {
    return provideNonNullView(module);
  }

  public static BuckleOrderListContract.View provideNonNullView(BuckleOrderListModule module) {
    // A null from getView throws NullPointerException with this message instead of being injected;
    // getView is called again on every get().
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
