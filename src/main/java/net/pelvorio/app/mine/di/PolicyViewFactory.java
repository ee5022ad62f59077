/*
 * Returns the policy view stored in a PolicyModule. Every path ends in provideNonNullView, which
 * reads module.getView() on each call and caches nothing.
 */
package net.pelvorio.app.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.mine.mvp.contract.PolicyContract;

public final class PolicyViewFactory implements Factory<PolicyContract.PolicyView> {
  private PolicyModule module;

  public PolicyViewFactory(PolicyModule module) {
    this.module = module;
  }

  @Override
  public PolicyContract.PolicyView get() {
    return provideView();
  }

  public PolicyContract.PolicyView provideView() {
    return provideView(module);
  }

  public static PolicyContract.PolicyView provideView(PolicyModule module) {
    return provideNonNullView(module);
  }


  public static PolicyContract.PolicyView provideNonNullView(PolicyModule module) {
    // getView() is package-private, so this call depends on the factory staying in the module's
    // package. A view left null in the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
