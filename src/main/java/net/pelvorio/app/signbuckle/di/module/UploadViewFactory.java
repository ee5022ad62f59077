/*
 * Hands out the UploadView stored in UploadModule. get() goes through provideView and
 * provideViewInstance to module.getView(), so every call returns the object the module was
 * constructed with.
 */
package net.pelvorio.app.signbuckle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.pelvorio.app.signbuckle.mvp.contract.UploadContract;

public final class UploadViewFactory implements Factory<UploadContract.UploadView> {
  private UploadModule module;

  public UploadViewFactory(UploadModule module) {
    this.module = module;
  }

  @Override
  public UploadContract.UploadView get() {
    return provideView(module);
  }

  public static UploadContract.UploadView provideView(UploadModule module) {
    return provideViewInstance(module);
  }

  public static UploadContract.UploadView provideViewInstance(UploadModule module) {
    // A module constructed with a null view makes this throw NullPointerException on its first
    // use.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
