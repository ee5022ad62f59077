/*
 * Declares what the schedule screen must implement: one display method per repayment result type,
 * a message display, and an empty presenter interface.
 */
package net.pelvorio.app.toolkit.mvp.contract;

import net.pelvorio.app.bean.LoanCalculator;
import net.pelvorio.app.ui.BaseView;

public interface LoanCalcResultContract {

    interface LoanCalcResultView extends BaseView {

        void showAvgCapResult(LoanCalculator.ResultAvgCap result);

        void showAvgCapIntResult(LoanCalculator.ResultAvgCapInt result);

        void showMessage(String message);
    }

    interface Presenter {
    }
}
