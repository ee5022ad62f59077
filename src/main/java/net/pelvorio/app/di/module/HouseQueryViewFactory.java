/*
 * Gives Dagger the HouseQueryContract.View taken from a HouseQueryModule. get() goes through
 * provideView() and the static provideView(module) to provideNonNullView, which reads
 * module.getView() and checks it. Code holding only a module can call the static methods directly.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.HouseQueryContract;

/**
 * Dagger factory returning the HouseQueryContract.View that HouseQueryModule was constructed with.
 */
public final class HouseQueryViewFactory implements Factory<HouseQueryContract.View> {
  private HouseQueryModule module;

  public HouseQueryViewFactory(HouseQueryModule module) {
    this.module = module;
  }

  @Override
  public HouseQueryContract.View get() {
    return provideView();
  }

  public HouseQueryContract.View provideView() {
    return provideView(module);
  }

  public static HouseQueryContract.View provideView(HouseQueryModule module) {
    return provideNonNullView(module);
  }

  public static HouseQueryContract.View provideNonNullView(HouseQueryModule module) {
    // A null from getView() throws a NullPointerException with this message here instead of being
    // injected into the consumer.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
