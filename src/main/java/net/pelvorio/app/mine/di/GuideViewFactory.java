/*
 * Returns the guide view stored in a GuideModule. Every path ends in provideNonNullView, which
 * reads module.getView() on each call.
 */
package net.pelvorio.app.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.mine.mvp.contract.GuideContract;

public final class GuideViewFactory implements Factory<GuideContract.GuideView> {
  private GuideModule module;

  public GuideViewFactory(GuideModule module) {
    this.module = module;
  }

  @Override
  public GuideContract.GuideView get() {
    return provideView();
  }

  public GuideContract.GuideView provideView() {
    return provideView(module);
  }

  public static GuideContract.GuideView provideView(GuideModule module) {
    return provideNonNullView(module);
  }


  public static GuideContract.GuideView provideNonNullView(GuideModule module) {
    // This compiles only because getView() is package-private and this class shares its package. A
    // null view throws NullPointerException here.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
