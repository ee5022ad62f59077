package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BankSignContract;

/**
 * Supplies the BankSignContract.View stored in BookModule.
 */
public final class BookDaoFactory implements Factory<BankSignContract.View> {
  private BookModule bookModule;

  @Override
  public BankSignContract.View get() {
    return createFromModule(bookModule);
  }

  public static BankSignContract.View createFromModule(BookModule instance) {
    return provideBookDao(instance);
  }

  /**
   * A module built with a null view fails here rather than later.
   */
  public static BankSignContract.View provideBookDao(BookModule instance) {
    return Preconditions.checkNotNull(
        instance.getBookDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
