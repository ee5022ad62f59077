/*
 * get() flows through createFromModule into provideView, which asks HouseModule for its view and
 * throws NullPointerException with a fixed message if it is null; no result is kept between calls.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.HouseContract;

/**
 * Supplies the HouseContract.View held by HouseModule.
 */
public final class HouseViewFactory implements Factory<HouseContract.View> {
  private HouseModule houseModule;

  public HouseViewFactory(HouseModule houseModule) {
    this.houseModule = houseModule;
  }

  @Override
  public HouseContract.View get() {
    // Reads the module on every call rather than caching.
    return createFromModule(houseModule);
  }

  public static HouseContract.View createFromModule(HouseModule instance) {
    return provideView(instance);
  }

  /**
   * A null view passed to HouseModule fails here.
   */
  public static HouseContract.View provideView(HouseModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
