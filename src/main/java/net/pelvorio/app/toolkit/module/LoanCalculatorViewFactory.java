/*
 * Returns the LoanCalculatorContract.LoanCalculatorView that LoanCalculatorModule holds. get()
 * passes through provide and proxyProvideView, so every route ends in the same null check of
 * getView.
 */
package net.pelvorio.app.toolkit.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalculatorContract;

public final class LoanCalculatorViewFactory implements Factory<LoanCalculatorContract.LoanCalculatorView> {
  /**
   * Set once by the constructor. Each get() asks this module again instead of caching the view.
   */
  private LoanCalculatorModule module;

  public LoanCalculatorViewFactory(LoanCalculatorModule module) {
    this.module = module;
  }

  @Override
  public LoanCalculatorContract.LoanCalculatorView get() {
    return provide(module);
  }

  public static LoanCalculatorContract.LoanCalculatorView provide(LoanCalculatorModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * Fails fast when the module holds a null view, rather than injecting null into the presenter.
   */
  public static LoanCalculatorContract.LoanCalculatorView proxyProvideView(LoanCalculatorModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
