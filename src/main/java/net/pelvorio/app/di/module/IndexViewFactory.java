/*
 * Resolves the IndexContract.View: get() passes the final indexModule through createFromModule to
 * provideView, which null-checks getView(). Because the module is fixed at construction, every
 * get() on one factory asks the same module.
 */
package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.IndexContract;

/**
 * Supplies the IndexContract.View stored in IndexModule, which is given at construction.
 */
public final class IndexViewFactory implements Factory<IndexContract.View> {
  private final IndexModule indexModule;

  /**
   * Accepts null; the failure then appears as a NullPointerException from provideView on the first
   * get().
   */
  public IndexViewFactory(IndexModule indexModule) {
    this.indexModule = indexModule;
  }

  @Override
  public IndexContract.View get() {
    return createFromModule(indexModule);
  }

  public static IndexContract.View createFromModule(IndexModule indexModule) {
    return provideView(indexModule);
  }

  /**
   * Returns a factory; the view is only read when get is called.
   */
  public static IndexViewFactory newInstance(IndexModule indexModule) {
    return new IndexViewFactory(indexModule);
  }

  /**
   * A null view in IndexModule fails here with the message below.
   */
  public static IndexContract.View provideView(IndexModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
