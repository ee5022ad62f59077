package net.pelvorio.app.toolkit.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalculatorContract;

public final class LoanCalculatorModelFactory implements Factory<LoanCalculatorContract.LoanCalculatorView> {
  private LoanCalculatorModule module;

  @Override
  public LoanCalculatorContract.LoanCalculatorView get() {
    return provide(module);
  }

  public static LoanCalculatorContract.LoanCalculatorView provide(LoanCalculatorModule instance) {
    return proxyProvideModel(instance);
  }

  /**
   * Fails fast when the module holds a null view, rather than injecting null into the presenter.
   */
  public static LoanCalculatorContract.LoanCalculatorView proxyProvideModel(LoanCalculatorModule instance) {
    return Preconditions.checkNotNull(instance.model(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
