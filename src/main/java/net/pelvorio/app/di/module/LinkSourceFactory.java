package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * Dagger factory returning the BuckleOrderListContract.View2 that LinkModule was constructed with.
 */
public final class LinkSourceFactory implements Factory<BuckleOrderListContract.View2> {
  private LinkModule module;

  @Override
  public BuckleOrderListContract.View2 get() {
    return provideLinkSource();
  }

  public BuckleOrderListContract.View2 provideLinkSource() {
    return provideLinkSource(module);
  }

  public static BuckleOrderListContract.View2 provideLinkSource(LinkModule module) {
    return provideNonNullLinkSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure surfaces at
   * injection.
   */
  public static BuckleOrderListContract.View2 provideNonNullLinkSource(LinkModule module) {
    return Preconditions.checkNotNull(module.getLinkSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
