package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.OpenAccountContract;

/**
 * Supplies the OpenAccountContract.View held by ChapterModule.
 */
public final class ChapterDaoFactory implements Factory<OpenAccountContract.View> {
  private ChapterModule chapterModule;

  @Override
  public OpenAccountContract.View get() {
    return createFromModule(chapterModule);
  }

  public static OpenAccountContract.View createFromModule(ChapterModule instance) {
    return provideChapterDao(instance);
  }

  /**
   * A null view passed to the ChapterModule constructor fails here.
   */
  public static OpenAccountContract.View provideChapterDao(ChapterModule instance) {
    return Preconditions.checkNotNull(
        instance.getChapterDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
