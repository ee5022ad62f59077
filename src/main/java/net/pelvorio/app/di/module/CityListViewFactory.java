/*
 * Hands Dagger the CityListContract.View kept by a CityListModule. get() passes through
 * provideView() and the static provideView(module) to provideNonNullView, which reads
 * module.getView() and checks it. Callers holding only a module can use the static methods without
 * building a factory.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CityListContract;

/**
 * Dagger factory returning the CityListContract.View that CityListModule was constructed with.
 */
public final class CityListViewFactory implements Factory<CityListContract.View> {
  private CityListModule module;

  public CityListViewFactory(CityListModule module) {
    this.module = module;
  }

  @Override
  public CityListContract.View get() {
    return provideView();
  }

  public CityListContract.View provideView() {
    return provideView(module);
  }

  public static CityListContract.View provideView(CityListModule module) {
    return provideNonNullView(module);
  }

  public static CityListContract.View provideNonNullView(CityListModule module) {
    // If getView() returns null, checkNotNull throws a NullPointerException with this message, so
    // the failure shows up at injection and not at first use.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
