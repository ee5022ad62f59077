package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BuckleOrderListContract;

/**
 * Dagger factory returning the BuckleOrderListContract.View that LinkModule was constructed with.
 */
public final class LinkSourceFactory implements Factory<BuckleOrderListContract.View> {
  private LinkModule module;

  @Override
  public BuckleOrderListContract.View get() {
    return provideLinkSource();
  }

  public BuckleOrderListContract.View provideLinkSource() {
    return provideLinkSource(module);
  }

  public static BuckleOrderListContract.View provideLinkSource(LinkModule module) {
    return provideNonNullLinkSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure surfaces at
   * injection.
   */
  public static BuckleOrderListContract.View provideNonNullLinkSource(LinkModule module) {
    return Preconditions.checkNotNull(module.getLinkSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
