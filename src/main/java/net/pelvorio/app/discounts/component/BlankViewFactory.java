/*
 * Hands out the view stored in a BlankModule. get() goes through newInstance and provideView to
 * provideViewNonNull. provideViewNonNull reads module.getView() and throws a NullPointerException
 * with a message if the module was built with a null view.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.discounts.mvp.contract.BlankContract;

public final class BlankViewFactory implements Factory<BlankContract.TopUpResultsView> {
  private BlankModule module;

  public BlankViewFactory(BlankModule module) {
    this.module = module;
  }

  @Override
  public BlankContract.TopUpResultsView get() {
    return newInstance();
  }

  public BlankContract.TopUpResultsView newInstance() {
    return provideView(module);
  }

    public static BlankContract.TopUpResultsView provideView(BlankModule module) {
      return provideViewNonNull(module);
  }

    /**
     * Returns the same view object on every call, because the module only returns its field.
     */
    public static BlankContract.TopUpResultsView provideViewNonNull(BlankModule module) {
      return Preconditions.checkNotNull(module.getView(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
