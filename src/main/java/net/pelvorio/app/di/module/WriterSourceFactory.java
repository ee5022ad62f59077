package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CityListContract;

/**
 * Dagger factory returning the CityListContract.View2 that WriterModule was constructed with.
 */
public final class WriterSourceFactory implements Factory<CityListContract.View2> {
  private WriterModule module;

  @Override
  public CityListContract.View2 get() {
    return provideWriterSource();
  }

  public CityListContract.View2 provideWriterSource() {
    return provideWriterSource(module);
  }

  public static CityListContract.View2 provideWriterSource(WriterModule module) {
    return provideNonNullWriterSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure surfaces at
   * injection.
   */
  public static CityListContract.View2 provideNonNullWriterSource(WriterModule module) {
    return Preconditions.checkNotNull(module.getWriterSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
