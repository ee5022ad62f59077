/*
 * Backs the calculator screen with two operations. validateInputs decides whether the three fields
 * are usable and drives the button state. calculate builds a LoanInput from the same strings, runs
 * LoanCalculator, and answers through the view synchronously. Amounts are in ten-thousands and
 * rates in monthly percent, and both are scaled here before calculation.
 */
package net.pelvorio.app.toolkit.mvp.presenter;

import com.google.gson.Gson;

import net.pelvorio.app.bean.LoanCalculator;
import net.pelvorio.app.util.Logger;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalculatorContract;

public class LoanCalculatorPresenter extends BasePresenter<LoanCalculatorContract.Presenter, LoanCalculatorContract.LoanCalculatorView> {

    public LoanCalculatorPresenter(LoanCalculatorContract.Presenter model, LoanCalculatorContract.LoanCalculatorView view) {
        super(model, view);
    }

    /**
     * Returns true only when all three strings parse and are strictly positive. Empty or
     * non-numeric text lands in the catch and yields false, so ("12.5", "", "0.4") gives false. A
     * null argument fails on toString() instead.
     */
    public Boolean validateInputs(CharSequence loanAmt, CharSequence payMonths, CharSequence monthRate) {
        try {
            // The && chain stops at the first failure, so "0" as the amount returns false without
            // parsing the months. Months go through Integer.parseInt, so "12.0" is rejected.
            return Double.parseDouble(loanAmt.toString()) > 0 &&
                   Integer.parseInt(payMonths.toString()) > 0 &&
                   Double.parseDouble(monthRate.toString()) > 0;

        } catch (NumberFormatException e) {
        }

        return false;
    }

    public void calculate(int selected, String loanAmt, String pay_months, String monthRate) {
        try {
            LoanCalculator.LoanInput input = new LoanCalculator.LoanInput();
            // Index 0 becomes pay-way type 1 and index 1 becomes type 0. For example, "30", "240",
            // "0.4" become capital 300000.0, a limit of 240, and a rate of 0.004.
            input.setPayWay(LoanCalculator.LoanInput.PayWay.getByType(1 - selected));
            input.setLoanCapital(Double.parseDouble(loanAmt) * 10000);
            input.setLoanLimit(Integer.parseInt(pay_months));
            input.setMonthInterestRate(Double.parseDouble(monthRate) / 100);

            LoanCalculator calculator = new LoanCalculator(input);
            calculator.calculate();

            // Only index 0 or 1 shows a result. Any other index computes silently.
            if (selected == 0) {
                view.showAvgCapIntResult(calculator.getResultAvgCapInt());
                Logger.error(new Gson().toJson(calculator.getResultAvgCapInt()));
            }

            if (selected == 1) {
                view.showAvgCapResult(calculator.getResultAvgCap());
                Logger.error(new Gson().toJson(calculator.getResultAvgCap()));
            }

        } catch (NumberFormatException e) {
            // This catch must stay ahead of IllegalArgumentException, its superclass, or the code
            // will not compile.
            view.showMessage("数据格式异常，请检查输入内容是否正确");
        } catch (IllegalArgumentException e) {
            view.showMessage(e.getMessage());
        }
    }
}
