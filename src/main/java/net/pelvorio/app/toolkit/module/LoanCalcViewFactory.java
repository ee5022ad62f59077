/*
 * Returns the LoanCalcResultContract.LoanCalcResultView held by LoanCalcModule: get() calls
 * provide, which calls proxyProvideView, and that returns the module's getView result or throws on
 * null.
 */
package net.pelvorio.app.toolkit.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalcResultContract;

public final class LoanCalcViewFactory implements Factory<LoanCalcResultContract.LoanCalcResultView> {
  private LoanCalcModule module;

  public LoanCalcViewFactory(LoanCalcModule module) {
    this.module = module;
  }

  @Override
  public LoanCalcResultContract.LoanCalcResultView get() {
    // The module is read again on each call; the factory keeps no copy of the view.
    return provide(module);
  }

  public static LoanCalcResultContract.LoanCalcResultView provide(LoanCalcModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * Fails fast when the module was constructed with a null view, rather than injecting null.
   */
  public static LoanCalcResultContract.LoanCalcResultView proxyProvideView(LoanCalcModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
