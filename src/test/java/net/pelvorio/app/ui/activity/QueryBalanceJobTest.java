/*
 * Tests the bank-card balance query, started from a customer's deduction order opened through
 * BuckleOrderJobTest. The query sends a password and authorization, answers the bank's SMS code in
 * a dialog, then passes a waiting screen that the clock must move on before the result appears.
 * Later screens show the range again and keep it in the query history. The helpers run in order:
 * queryScreen opens the form, submit waits for the code dialog, and enterCode answers it.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.BackendServer;
import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.QueryBalanceCodeDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Query the balance of a customer's bank card, from the customer's deduction order. */
public class QueryBalanceJobTest extends AppTestCase {
    /**
     * The number whose SMS code the backend records for this card; the tests read the issued code
     * by it.
     */
    static final String CARD_MOBILE = "13900005003";

    /** Opens the balance query for 孙三's card from the order screen. */
    static Activity queryScreen(Activity info) {
        // The query link may render after the order screen loads, so it is tapped only once it
        // shows its text.
        waitForText(info.findViewById(R.id.tv_query_balance), "查询余额").performClick();
        return next(info);
    }

    /** Fills in the online-banking password and the authorization, and sends the query. */
    static void submit(Activity query, String password) {
        type(query, R.id.tv_pwd, password);
        ((CheckBox) query.findViewById(R.id.cb_authorized)).setChecked(true);
        click(query, R.id.tv_balance_submit);
        // submit returns only once the code dialog is showing, so enterCode can use dialog() right
        // away.
        waitFor(() -> dialog() instanceof QueryBalanceCodeDialog && dialog().isShowing());
    }

    static void enterCode(String code) {
        ((TextView) dialog().findViewById(R.id.et_balance_code)).setText(code);
        dialogClick(R.id.tv_confirm);
    }

    @Test
    public void theBankSmsCodeLeadsToTheBalanceRangeWhichTheHistoryKeeps() {
        Activity info = BuckleOrderJobTest.order(signIn(BuckleOrderJobTest.AGENT), "孙三");
        Activity query = queryScreen(info);
        submit(query, "abc123");
        enterCode(BackendServer.smsCode(CARD_MOBILE));
        // The waiting and result screens only appear as time passes, so each step runs the clock
        // until the next activity opens.
        Activity wait = nextWhileClockRuns(query);
        assertEquals("查询余额", text(wait, R.id.tv_title));
        Activity result = nextWhileClockRuns(wait);
        assertEquals("1万元-5万元", text(result, R.id.tv_balance));

        Activity again = queryScreen(info);
        // Opening the query again shows the last result, so the range is kept for this card.
        assertEquals("1万元-5万元", text(again, R.id.tv_balance));
        click(again, R.id.tv_query_history);
        View history = waitForText(next(again).getWindow().getDecorView(), "1万元-5万元");
        assertFalse(shows(rowOf(history.getRootView(), "1万元-5万元"), "查询中")); // a finished query
    }

    @Test
    public void onlyAPasswordOfTheBanksFormCanBeSent() {
        Activity query = queryScreen(BuckleOrderJobTest.order(signIn(BuckleOrderJobTest.AGENT), "孙三"));
        // The hint states the 6 to 12 character rule; three characters with the authorization
        // ticked still leave submit disabled.
        assertEquals("请输入6-12位字符", ((TextView) query.findViewById(R.id.tv_pwd)).getHint().toString());
        type(query, R.id.tv_pwd, "abc");
        ((CheckBox) query.findViewById(R.id.cb_authorized)).setChecked(true);
        assertFalse(query.findViewById(R.id.tv_balance_submit).isEnabled());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        Activity query = queryScreen(BuckleOrderJobTest.order(signIn(BuckleOrderJobTest.AGENT), "孙三"));
        submit(query, "abc123");
        // Picks whichever of two fixed codes differs from the one the bank issued, so the entry is
        // surely wrong.
        enterCode("000000".equals(BackendServer.smsCode(CARD_MOBILE)) ? "111111" : "000000");
        // the bank logs in with it and asks for the code again
        waitWhileClockRuns(() -> dialog().isShowing() && shows(dialog().getWindow().getDecorView(), "验证码错误，请重新输入"));
    }

    @Test
    public void theBankLimitsTableListsEachBanksLimits() {
        Activity login = signIn(BuckleOrderJobTest.AGENT);
        // The limits table is started from the signed-in screen and found by one bank's limit
        // text.
        BankQutoaActivity.start(login);
        Activity limits = next(login);
        waitForText(limits.getWindow().getDecorView(), "单笔5万，单日20万");
    }
}
