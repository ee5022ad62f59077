/*
 * Returns the help view stored in a HelpModule. Every path ends in provideNonNullView, which reads
 * module.getView() on each call.
 */
package net.pelvorio.app.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.mine.mvp.contract.HelpContract;

public final class HelpViewFactory implements Factory<HelpContract.HelpView> {
  private HelpModule module;

  public HelpViewFactory(HelpModule module) {
    this.module = module;
  }

  @Override
  public HelpContract.HelpView get() {
    return provideView();
  }

  public HelpContract.HelpView provideView() {
    return provideView(module);
  }

  public static HelpContract.HelpView provideView(HelpModule module) {
    return provideNonNullView(module);
  }


  public static HelpContract.HelpView provideNonNullView(HelpModule module) {
    // getView() is package-private, so this call depends on the factory staying in the module's
    // package. A null view throws NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
