/*
 * Dagger factory whose get() passes through provideView and its static overload to
 * provideNonNullView, which returns BuckleOrderDetailModule.getView only when it is not null.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BuckleOrderDetailContract;

/**
 * Dagger factory returning the BuckleOrderDetailContract.View that BuckleOrderDetailModule was constructed
 * with.
 */
public final class BuckleOrderDetailViewFactory implements Factory<BuckleOrderDetailContract.View> {
  private BuckleOrderDetailModule module;

  public BuckleOrderDetailViewFactory(BuckleOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public BuckleOrderDetailContract.View get() {
    return provideView();
  }

  public BuckleOrderDetailContract.View provideView() {
    return provideView(module);
  }

  public static BuckleOrderDetailContract.View provideView(BuckleOrderDetailModule module) {
    return provideNonNullView(module);
  }

  public static BuckleOrderDetailContract.View provideNonNullView(BuckleOrderDetailModule module) {
    // A null view throws NullPointerException with this message here, so the class being injected
    // never receives null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
