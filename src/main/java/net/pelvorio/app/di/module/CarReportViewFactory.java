/*
 * Dagger factory whose get() calls provideView, its static overload and provideNonNullView, which
 * returns CarReportModule.getView once it is known not to be null.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CarReportContract;

/**
 * Dagger factory handing out the CarReportContract.View held by CarReportModule.
 */
public final class CarReportViewFactory implements Factory<CarReportContract.View> {
  private CarReportModule module;

  public CarReportViewFactory(CarReportModule module) {
    this.module = module;
  }

  @Override
  public CarReportContract.View get() {
    return provideView();
  }

  public CarReportContract.View provideView() {
    return provideView(module);
  }

  public static CarReportContract.View provideView(CarReportModule module) {
    return provideNonNullView(module);
  }

  public static CarReportContract.View provideNonNullView(CarReportModule module) {
    // A null view throws NullPointerException with this message instead of reaching the injected
    // class.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
