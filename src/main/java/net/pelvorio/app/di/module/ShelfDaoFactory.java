package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.IndexContract;

/**
 * Supplies the IndexContract.View stored in ShelfModule, which is given at construction.
 */
public final class ShelfDaoFactory implements Factory<IndexContract.View> {
  private final ShelfModule shelfModule;

  public ShelfDaoFactory(ShelfModule shelfModule) {
    this.shelfModule = shelfModule;
  }

  @Override
  public IndexContract.View get() {
    return createFromModule(shelfModule);
  }

  public static IndexContract.View createFromModule(ShelfModule shelfModule) {
    return provideShelfDao(shelfModule);
  }

  /**
   * Returns a factory; the view is only read when get is called.
   */
  public static ShelfDaoFactory newInstance(ShelfModule shelfModule) {
    return new ShelfDaoFactory(shelfModule);
  }

  /**
   * A null view in ShelfModule fails here with the message below.
   */
  public static IndexContract.View provideShelfDao(ShelfModule instance) {
    return Preconditions.checkNotNull(
        instance.getShelfDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
