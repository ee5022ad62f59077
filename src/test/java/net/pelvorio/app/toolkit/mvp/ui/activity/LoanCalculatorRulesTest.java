/*
 * Drives the loan calculator and its schedule screen through typed inputs and taps, and checks the
 * figures each repayment way produces. calculator() starts a fresh screen and fills the three
 * fields. results() joins the four result views into one string, so one assertion covers them all.
 * The schedule screen reuses the same result ids, opens on the way chosen in the calculator, and
 * can switch ways itself.
 */
package net.pelvorio.app.toolkit.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The loan calculator's rules: amount in 万, rate in % a month; equal instalments (等额本息) or equal principal (等额本金). */
public class LoanCalculatorRulesTest extends AppTestCase {

    /**
     * The fields are filled in amount, term, rate order and no calculate click follows; the tests
     * that need one make it themselves.
     */
    static Activity calculator(String amount, String months, String rate) {
        Activity calculator = start(LoanCalculatorActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoanCalculatorActivity.class));
        type(calculator, R.id.edt_loanAmt, amount);
        type(calculator, R.id.edt_payMonths, months);
        type(calculator, R.id.edt_monthRate, rate);
        return calculator;
    }

    /**
     * The order is payment (monthly or first month), monthly decrease, total interest, total paid.
     * The decrease view still adds its text when it is hidden for equal instalments.
     */
    static String results(Activity activity) {
        return text(activity, R.id.tv_monthAvgPay) + " " + text(activity, R.id.tv_decrease) + " "
                + text(activity, R.id.tv_total_interest) + " " + text(activity, R.id.tv_total_pay);
    }

    @Test
    public void equalPrincipalPaysLessEachMonthAndSwitchingRecalculatesAtOnce() {
        Activity calculator = calculator("12", "12", "0.5");
        tap(calculator, "等额本金");
        // 120000 / 12 + 120000 x 0.5% first; each month 50 less; interest (12 + 1) x 600 / 2
        assertEquals("首月还款额(元)", text(calculator, R.id.tv_monthAvgPayTitle));
        assertEquals("10600.00 50.00 3900.00 123900.00", results(calculator));
        tap(calculator, "等额本息");
        assertEquals("月均还款额(元)", text(calculator, R.id.tv_monthAvgPayTitle));
        assertEquals(View.GONE, calculator.findViewById(R.id.tv_decrease).getVisibility());
        // Equal instalments with r = 0.005 and n = 12: 120000 × r × 1.005^12 / (1.005^12 − 1) ≈
        // 10327.97, the same every month.
        assertTrue(results(calculator).startsWith("10327.97 "));
    }

    @Test
    public void calculatingNeedsAPositiveAmountTermAndRateAndClearingResetsTheResults() {
        Activity calculator = calculator("12", "12", "0");
        // A zero rate leaves both calculate and the schedule link disabled, so the rate must be
        // positive, not just present.
        assertFalse(calculator.findViewById(R.id.btn_calculate).isEnabled());
        assertFalse(calculator.findViewById(R.id.tv_jumpGroups).isEnabled());
        type(calculator, R.id.edt_monthRate, "0.5");
        click(calculator, R.id.btn_calculate);
        assertEquals("10327.97", text(calculator, R.id.tv_monthAvgPay));
        click(calculator, R.id.tv_clear);
        // Clearing zeroes every result and empties the inputs, and empty inputs disable calculate
        // again.
        assertEquals("0.00 0.00 0.00 0.00", results(calculator));
        assertEquals("", text(calculator, R.id.edt_loanAmt));
        assertFalse(calculator.findViewById(R.id.btn_calculate).isEnabled());
    }

    @Test
    public void theScheduleGroupsMonthsByYearAndIsPaidOffInTheLastMonth() {
        Activity calculator = calculator("1", "13", "1");
        tap(calculator, "等额本金");
        click(calculator, R.id.tv_jumpGroups);
        Activity schedule = next(calculator);
        // the screen opens on the chosen way: 10000 / 13 a month plus 1% of what is left
        assertEquals("869.23 7.69 700.00 10700.00", results(schedule));
        RecyclerView rows = schedule.findViewById(R.id.rv_cacl_result);
        layout(schedule);
        // Thirteen month rows plus one header per year: 第1年 over months 1 to 12 and 第2年 over the
        // thirteenth.
        assertEquals(2 + 13, rows.getAdapter().getItemCount());
        assertNotNull(find(rows, "第2年"));
        View last = rows.getChildAt(rows.getChildCount() - 1);
        // The thirteenth month is listed as 1月 of year two. Its interest is 1% of the last 769.23,
        // and nothing remains to pay.
        assertEquals("1月 769.23 7.69 0.00", shownRow(last));
        tap(schedule, "等额本息");
        // Equal instalments over 13 months at 1%: 10000 × 0.01 × 1.01^13 / (1.01^13 − 1) ≈ 824.15.
        assertEquals("824.15", text(schedule, R.id.tv_monthAvgPay));
        // Switching rebuilds the rows, so layout runs again before the last row is read. Equal
        // instalments must also end at 0.00.
        layout(schedule);
        assertEquals("0.00", text(rows.getChildAt(rows.getChildCount() - 1), R.id.tv_wait_to_pay));
    }

    static String shownRow(View row) {
        return text(row, R.id.tv_period) + " " + text(row, R.id.tv_month_capital) + " " + text(row, R.id.tv_month_interest)
                + " " + text(row, R.id.tv_wait_to_pay);
    }
}
