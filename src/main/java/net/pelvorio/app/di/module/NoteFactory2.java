package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BuckleDetailsContract;

/**
 * Dagger factory for BuckleDetailsContract.Model; each get() builds a new model through
 * NoteModule2.
 */
public final class NoteFactory2 implements Factory<BuckleDetailsContract.Model> {
  private NoteModule2 module;

  private Provider<ApiService> inputProvider;

  @Override
  public BuckleDetailsContract.Model get() {
    return provideNote();
  }

  public BuckleDetailsContract.Model provideNote() {
    return provideNote(module, inputProvider);
  }

  /**
   * The ApiService is fetched from the provider at call time and passed straight to the module.
   */
  public static BuckleDetailsContract.Model provideNote(NoteModule2 module,Provider<ApiService> inputProvider) {
    return provideNote(module, inputProvider.get());
  }

  /**
   * A null result from createNote becomes a NullPointerException with this message instead of an
   * injected null.
   */
  public static BuckleDetailsContract.Model provideNote(NoteModule2 module,ApiService apiService) {
    return Preconditions.checkNotNull(module.createNote(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
