package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BuckleDetailsContract;

/**
 * Dagger factory returning the BuckleDetailsContract.View that NoteModule2 was constructed with.
 */
public final class NoteSourceFactory2 implements Factory<BuckleDetailsContract.View> {
  private NoteModule2 module;

  @Override
  public BuckleDetailsContract.View get() {
    return provideNoteSource();
  }

  public BuckleDetailsContract.View provideNoteSource() {
    return provideNoteSource(module);
  }

  public static BuckleDetailsContract.View provideNoteSource(NoteModule2 module) {
    return provideNonNullNoteSource(module);
  }

  /**
   * Throws NullPointerException when the module holds a null view, so the failure surfaces at
   * injection.
   */
  public static BuckleDetailsContract.View provideNonNullNoteSource(NoteModule2 module) {
    return Preconditions.checkNotNull(module.getNoteSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
