/*
 * Gives Dagger the MessageInfoContract.View held by a MessageInfoModule. get() goes through
 * provideView() and the static provideView(module) to provideNonNullView, which reads
 * module.getView() and checks it. Code holding only a module can use the static methods without
 * building a factory.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.MessageInfoContract;

/**
 * Dagger factory returning the MessageInfoContract.View that MessageInfoModule was constructed with.
 */
public final class MessageInfoViewFactory implements Factory<MessageInfoContract.View> {
  private MessageInfoModule module;

  public MessageInfoViewFactory(MessageInfoModule module) {
    this.module = module;
  }

  @Override
  public MessageInfoContract.View get() {
    return provideView();
  }

  public MessageInfoContract.View provideView() {
    return provideView(module);
  }

  public static MessageInfoContract.View provideView(MessageInfoModule module) {
    return provideNonNullView(module);
  }

  public static MessageInfoContract.View provideNonNullView(MessageInfoModule module) {
    // If getView() returns null, a NullPointerException with this message is thrown here and not
    // at the first use of the view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
