/*
 * Returns the problem-list view stored in a ProblemModule. Every path ends in provideNonNullView,
 * which reads module.getView() again on each call instead of caching it.
 */
package net.pelvorio.app.mine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.mine.mvp.contract.ProblemContract;

public final class ProblemViewFactory implements Factory<ProblemContract.ProblemView> {
  private ProblemModule module;

  public ProblemViewFactory(ProblemModule module) {
    this.module = module;
  }

  @Override
  public ProblemContract.ProblemView get() {
    return provideView();
  }

  public ProblemContract.ProblemView provideView() {
    return provideView(module);
  }

  public static ProblemContract.ProblemView provideView(ProblemModule module) {
    return provideNonNullView(module);
  }


  /**
   * Depends on getView() being reachable from this package. A view passed as null to the
   * ProblemModule constructor ends here as a NullPointerException rather than a null result.
   */
  public static ProblemContract.ProblemView provideNonNullView(
      ProblemModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
