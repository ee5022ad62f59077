package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.contract.OpenAccountContract;

/**
 * Supplies OpenAccountContract.Api through ChapterModule, with the CustomerApi taken from a
 * provider.
 */
public final class ChapterReaderFactory implements Factory<OpenAccountContract.Api> {
  private ChapterModule chapterModule;

  private Provider<CustomerApi> chapterApiProvider;

  @Override
  public OpenAccountContract.Api get() {
    return createFromProvider(chapterModule, chapterApiProvider);
  }

  public static OpenAccountContract.Api createFromProvider(
      ChapterModule chapterModule, Provider<CustomerApi> chapterApiProvider) {
    // The provider is read once per call, and its result goes straight to the module.
    return provideChapterReader(chapterModule, chapterApiProvider.get());
  }

  /**
   * Throws if the module returns a null service.
   */
  public static OpenAccountContract.Api provideChapterReader(
      ChapterModule instance, CustomerApi chapterApi) {
    return Preconditions.checkNotNull(
        instance.provideChapterReader(chapterApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
