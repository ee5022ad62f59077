/*
 * Hands out the SignUploadView stored in SignUploadModule. get() goes through provideView and
 * provideViewInstance to module.getView(), so every call returns the object the module was
 * constructed with.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.signbuckle.mvp.contract.SignUploadContract;

public final class SignUploadViewFactory implements Factory<SignUploadContract.SignUploadView> {
  private SignUploadModule module;

  public SignUploadViewFactory(SignUploadModule module) {
    this.module = module;
  }

  @Override
  public SignUploadContract.SignUploadView get() {
    return provideView(module);
  }

  public static SignUploadContract.SignUploadView provideView(SignUploadModule module) {
    return provideViewInstance(module);
  }

  public static SignUploadContract.SignUploadView provideViewInstance(SignUploadModule module) {
    // A module constructed with a null view makes this throw NullPointerException on the first
    // injection.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
