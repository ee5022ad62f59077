/*
 * Entry point for injecting a LoanCalculatorActivity, hiding the concrete component.
 */
package net.pelvorio.app.toolkit.component;

import net.pelvorio.app.toolkit.mvp.ui.activity.LoanCalculatorActivity;

public interface LoanCalculatorInjector {
  void inject(LoanCalculatorActivity activity);
}
