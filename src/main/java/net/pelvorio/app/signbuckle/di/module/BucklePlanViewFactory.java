/*
 * Hands out the BucklePlanView stored in BucklePlanModule. get() goes through provideView and
 * provideViewInstance to module.getView(), so every call returns the object the module was
 * constructed with.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.signbuckle.mvp.contract.BucklePlanContract;

public final class BucklePlanViewFactory implements Factory<BucklePlanContract.BucklePlanView> {
  private BucklePlanModule module;

  public BucklePlanViewFactory(BucklePlanModule module) {
    this.module = module;
  }

  @Override
  public BucklePlanContract.BucklePlanView get() {
    return provideView(module);
  }

  public static BucklePlanContract.BucklePlanView provideView(BucklePlanModule module) {
    return provideViewInstance(module);
  }

  public static BucklePlanContract.BucklePlanView provideViewInstance(BucklePlanModule module) {
    // A module constructed with a null view makes this throw NullPointerException on the first
    // injection.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
