/*
 * Turns the four raw input strings from the schedule screen into a LoanInput, runs LoanCalculator,
 * and passes the result that matches the segment index to the view. Parse and argument errors
 * become a showMessage call instead of escaping. It keeps no state between calls, so each segment
 * switch recomputes from the strings.
 */
package net.pelvorio.app.toolkit.mvp.presenter;

import com.google.gson.Gson;

import net.pelvorio.app.bean.LoanCalculator;
import net.pelvorio.app.util.Logger;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalcResultContract;

public class LoanCalcResultPresenter extends BasePresenter<LoanCalcResultContract.Presenter, LoanCalcResultContract.LoanCalcResultView> {

    public LoanCalcResultPresenter(LoanCalcResultContract.Presenter model, LoanCalcResultContract.LoanCalcResultView view) {
        super(model, view);
    }

    public void calculate(int selected, String loanAmt, String pay_months, String monthRate) {
        try {
            LoanCalculator.LoanInput input = new LoanCalculator.LoanInput();
            // Segment index 0 maps to pay-way type 1 and index 1 to type 0. The same index later
            // picks which result getter is shown.
            input.setPayWay(LoanCalculator.LoanInput.PayWay.getByType(1 - selected));
            // The amount is entered in units of ten thousand, so "25" becomes 250000.0. A null
            // string makes Double.parseDouble throw NullPointerException, which neither catch
            // handles.
            input.setLoanCapital(Double.parseDouble(loanAmt) * 10000);
            input.setLoanLimit(Integer.parseInt(pay_months));
            // The rate is entered as a monthly percent, so "0.5" becomes 0.005.
            input.setMonthInterestRate(Double.parseDouble(monthRate) / 100);

            LoanCalculator calculator = new LoanCalculator(input);
            calculator.calculate();

            // An index other than 0 or 1 still computes but takes neither branch, so no result
            // reaches the view.
            if (selected == 0) {
                view.showAvgCapIntResult(calculator.getResultAvgCapInt());
                Logger.error(new Gson().toJson(calculator.getResultAvgCapInt()));
            }

            if (selected == 1) {
                view.showAvgCapResult(calculator.getResultAvgCap());
                Logger.error(new Gson().toJson(calculator.getResultAvgCap()));
            }

        } catch (NumberFormatException e) {
            // NumberFormatException extends IllegalArgumentException, so this catch has to come
            // first. Swapping the two would make it unreachable and fail to compile.
            view.showMessage("数据格式异常，请检查输入内容是否正确");
        } catch (IllegalArgumentException e) {
            // Any other IllegalArgumentException raised while building or computing is shown with
            // its own message.
            view.showMessage(e.getMessage());
        }
    }
}
