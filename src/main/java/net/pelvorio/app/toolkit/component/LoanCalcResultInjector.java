/*
 * Lets callers inject a LoanCalcResultActivity without depending on the concrete component.
 */
package net.pelvorio.app.toolkit.component;

import net.pelvorio.app.toolkit.mvp.ui.activity.LoanCalcResultActivity;

public interface LoanCalcResultInjector {
  void inject(LoanCalcResultActivity activity);
}
