package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BankSignContract;

/**
 * Supplies the BankSignContract.View2 stored in BookModule.
 */
public final class BookDaoFactory implements Factory<BankSignContract.View2> {
  private BookModule bookModule;

  @Override
  public BankSignContract.View2 get() {
    return createFromModule(bookModule);
  }

  public static BankSignContract.View2 createFromModule(BookModule instance) {
    return provideBookDao(instance);
  }

  /**
   * A module built with a null view fails here rather than later.
   */
  public static BankSignContract.View2 provideBookDao(BookModule instance) {
    return Preconditions.checkNotNull(
        instance.getBookDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
