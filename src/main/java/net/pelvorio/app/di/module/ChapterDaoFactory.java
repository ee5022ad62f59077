package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.OpenAccountContract;

/**
 * Supplies the OpenAccountContract.View2 held by ChapterModule.
 */
public final class ChapterDaoFactory implements Factory<OpenAccountContract.View2> {
  private ChapterModule chapterModule;

  @Override
  public OpenAccountContract.View2 get() {
    return createFromModule(chapterModule);
  }

  public static OpenAccountContract.View2 createFromModule(ChapterModule instance) {
    return provideChapterDao(instance);
  }

  /**
   * A null view passed to the ChapterModule constructor fails here.
   */
  public static OpenAccountContract.View2 provideChapterDao(ChapterModule instance) {
    return Preconditions.checkNotNull(
        instance.getChapterDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
