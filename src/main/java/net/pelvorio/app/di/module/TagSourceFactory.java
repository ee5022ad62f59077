package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BuckleOrderDetailContract;

/**
 * Dagger factory returning the BuckleOrderDetailContract.View that TagModule was constructed
 * with.
 */
public final class TagSourceFactory implements Factory<BuckleOrderDetailContract.View> {
  private TagModule module;

  @Override
  public BuckleOrderDetailContract.View get() {
    return provideTagSource();
  }

  public BuckleOrderDetailContract.View provideTagSource() {
    return provideTagSource(module);
  }

  public static BuckleOrderDetailContract.View provideTagSource(TagModule module) {
    return provideNonNullTagSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure surfaces at
   * injection.
   */
  public static BuckleOrderDetailContract.View provideNonNullTagSource(TagModule module) {
    return Preconditions.checkNotNull(module.getTagSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
