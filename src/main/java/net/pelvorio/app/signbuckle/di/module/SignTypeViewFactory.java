/*
 * Hands out the SignTypeView stored in SignTypeModule. get() goes through provideView and
 * provideViewInstance to module.getView(), so every call returns the object the module was
 * constructed with.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.signbuckle.mvp.contract.SignTypeContract;

public final class SignTypeViewFactory implements Factory<SignTypeContract.SignTypeView> {
  private SignTypeModule module;

  public SignTypeViewFactory(SignTypeModule module) {
    this.module = module;
  }

  @Override
  public SignTypeContract.SignTypeView get() {
    return provideView(module);
  }

  public static SignTypeContract.SignTypeView provideView(SignTypeModule module) {
    return provideViewInstance(module);
  }

  public static SignTypeContract.SignTypeView provideViewInstance(SignTypeModule module) {
    // A module constructed with a null view makes this throw NullPointerException on the first
    // injection.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
