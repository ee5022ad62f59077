package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CityListContract;

/**
 * Dagger factory returning the CityListContract.View that WriterModule was constructed with.
 */
public final class WriterSourceFactory implements Factory<CityListContract.View> {
  private WriterModule module;

  @Override
  public CityListContract.View get() {
    return provideWriterSource();
  }

  public CityListContract.View provideWriterSource() {
    return provideWriterSource(module);
  }

  public static CityListContract.View provideWriterSource(WriterModule module) {
    return provideNonNullWriterSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure surfaces at
   * injection.
   */
  public static CityListContract.View provideNonNullWriterSource(WriterModule module) {
    return Preconditions.checkNotNull(module.getWriterSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
