package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.AgreementContract;

/**
 * Supplies the AgreementContract.View held by CommentModule.
 */
public final class CommentStoreFactory implements Factory<AgreementContract.View> {
  private CommentModule commentModule;

  @Override
  public AgreementContract.View get() {
    return createFromModule(commentModule);
  }

  public static AgreementContract.View createFromModule(CommentModule instance) {
    return provideCommentStore(instance);
  }

  /**
   * A null view passed to CommentModule fails here rather than when the view is used.
   */
  public static AgreementContract.View provideCommentStore(CommentModule instance) {
    return Preconditions.checkNotNull(
        instance.getCommentStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
