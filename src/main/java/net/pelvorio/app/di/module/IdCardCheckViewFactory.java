/*
 * Gives Dagger the IdCardCheckContract.View held by an IdCardCheckModule. get() runs through
 * provideView() and the static provideView(module) to provideNonNullView, which reads
 * module.getView() and checks it. Code holding only a module can call the static methods without
 * building a factory.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.IdCardCheckContract;

/**
 * Dagger factory returning the IdCardCheckContract.View that IdCardCheckModule was constructed with.
 */
public final class IdCardCheckViewFactory implements Factory<IdCardCheckContract.View> {
  private IdCardCheckModule module;

  public IdCardCheckViewFactory(IdCardCheckModule module) {
    this.module = module;
  }

  @Override
  public IdCardCheckContract.View get() {
    return provideView();
  }

  public IdCardCheckContract.View provideView() {
    return provideView(module);
  }

  public static IdCardCheckContract.View provideView(IdCardCheckModule module) {
    return provideNonNullView(module);
  }

  public static IdCardCheckContract.View provideNonNullView(IdCardCheckModule module) {
    // A null from getView() fails at this point with a NullPointerException carrying this message,
    // not later at the point of use.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
