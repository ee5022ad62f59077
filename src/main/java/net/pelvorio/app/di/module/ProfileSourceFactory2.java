package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.MessageInfoContract;

/**
 * Dagger factory returning the MessageInfoContract.View that ProfileModule3 was constructed with.
 */
public final class ProfileSourceFactory2 implements Factory<MessageInfoContract.View> {
  private ProfileModule3 module;

  @Override
  public MessageInfoContract.View get() {
    return provideProfileSource();
  }

  public MessageInfoContract.View provideProfileSource() {
    return provideProfileSource(module);
  }

  public static MessageInfoContract.View provideProfileSource(ProfileModule3 module) {
    return provideNonNullProfileSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure surfaces at
   * injection.
   */
  public static MessageInfoContract.View provideNonNullProfileSource(ProfileModule3 module) {
    return Preconditions.checkNotNull(module.getProfileSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
