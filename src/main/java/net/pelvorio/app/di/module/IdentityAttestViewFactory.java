/*
 * Resolves the IdentityAttestContract.View on demand: get() hands the stored module to
 * createFromModule, which forwards to provideView, where Preconditions.checkNotNull rejects a null
 * getView() result.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.IdentityAttestContract;

/**
 * Supplies the IdentityAttestContract.View held by IdentityAttestModule.
 */
public final class IdentityAttestViewFactory implements Factory<IdentityAttestContract.View> {
  /**
   * Fixed at construction; a null module is not checked here, so it surfaces only as a
   * NullPointerException when get() calls getView().
   */
  private IdentityAttestModule identityAttestModule;

  public IdentityAttestViewFactory(IdentityAttestModule identityAttestModule) {
    this.identityAttestModule = identityAttestModule;
  }

  @Override
  public IdentityAttestContract.View get() {
    return createFromModule(identityAttestModule);
  }

  public static IdentityAttestContract.View createFromModule(IdentityAttestModule instance) {
    return provideView(instance);
  }

  /**
   * A null view passed to IdentityAttestModule fails here with the message below.
   */
  public static IdentityAttestContract.View provideView(IdentityAttestModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
