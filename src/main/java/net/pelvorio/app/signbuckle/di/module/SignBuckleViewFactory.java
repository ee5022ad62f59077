/*
 * Hands out the SignBuckleView stored in SignBuckleModule. get() goes through provideView and
 * provideViewInstance to module.getView(), so every call returns the object the module was
 * constructed with.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.signbuckle.mvp.contract.SignBuckleContract;

public final class SignBuckleViewFactory implements Factory<SignBuckleContract.SignBuckleView> {
  private SignBuckleModule module;

  public SignBuckleViewFactory(SignBuckleModule module) {
    this.module = module;
  }

  @Override
  public SignBuckleContract.SignBuckleView get() {
    return provideView(module);
  }

  public static SignBuckleContract.SignBuckleView provideView(SignBuckleModule module) {
    return provideViewInstance(module);
  }

  public static SignBuckleContract.SignBuckleView provideViewInstance(SignBuckleModule module) {
    // A module constructed with a null view makes this throw NullPointerException on the first
    // injection.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
