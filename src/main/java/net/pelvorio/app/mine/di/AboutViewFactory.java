/*
 * Hands out the About view stored in an AboutModule. Both instance methods end in
 * provideNonNullView, which reads module.getView() again on each call instead of caching it.
 */
package net.pelvorio.app.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.mine.mvp.contract.AboutContract;

public final class AboutViewFactory implements Factory<AboutContract.AboutView> {
  private AboutModule module;

  public AboutViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutContract.AboutView get() {
    return provideView();
  }

  public AboutContract.AboutView provideView() {
    return provideView(module);
  }

  public static AboutContract.AboutView provideView(AboutModule module) {
    return provideNonNullView(module);
  }


  public static AboutContract.AboutView provideNonNullView(AboutModule module) {
    // A view passed as null to the AboutModule constructor fails here with a NullPointerException
    // rather than reaching the caller.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
