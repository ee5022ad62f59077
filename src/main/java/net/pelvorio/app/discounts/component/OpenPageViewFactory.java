/*
 * Returns the AdvertisingView kept by an OpenPageModule. get() passes through newInstance and
 * provideView to provideViewNonNull. provideViewNonNull reads module.getView() and throws a
 * NullPointerException with a message if the module holds null.
 */
package net.pelvorio.app.discounts.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.discounts.mvp.contract.OpenPageContract;

public final class OpenPageViewFactory implements Factory<OpenPageContract.AdvertisingView> {
  private OpenPageModule module;

  public OpenPageViewFactory(OpenPageModule module) {
    this.module = module;
  }

  @Override
  public OpenPageContract.AdvertisingView get() {
    return newInstance();
  }

  public OpenPageContract.AdvertisingView newInstance() {
    return provideView(module);
  }

    public static OpenPageContract.AdvertisingView provideView(OpenPageModule module) {
      return provideViewNonNull(module);
  }

    /**
     * The module only returns its field, so every call gives back one and the same view.
     */
    public static OpenPageContract.AdvertisingView provideViewNonNull(OpenPageModule module) {
      return Preconditions.checkNotNull(module.getView(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
