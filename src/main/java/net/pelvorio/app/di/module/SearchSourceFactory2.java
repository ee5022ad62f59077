package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.IdCardCheckContract;

/**
 * Dagger factory returning the IdCardCheckContract.View that SearchModule3 was constructed with.
 */
public final class SearchSourceFactory2 implements Factory<IdCardCheckContract.View> {
  private SearchModule3 module;

  @Override
  public IdCardCheckContract.View get() {
    return provideSearchSource();
  }

  public IdCardCheckContract.View provideSearchSource() {
    return provideSearchSource(module);
  }

  public static IdCardCheckContract.View provideSearchSource(SearchModule3 module) {
    return provideNonNullSearchSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure surfaces at
   * injection.
   */
  public static IdCardCheckContract.View provideNonNullSearchSource(SearchModule3 module) {
    return Preconditions.checkNotNull(module.getSearchSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
