/*
 * Walks a user whose stored ACCOUNT_STATE is 3 through activation. A result screen leads to the
 * activation form, the SMS code comes from BackendServer for the mobile entered, and a confirmed
 * payment passes through the balance wait screen to a success result. The main screen reached from
 * there is checked, and the stored state must have moved from 3 to 5.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;


import backend.BackendServer;
import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.QueryBalanceWaitActivity;
import net.pelvorio.app.ui.activity.SubmitResultActivity;
import net.pelvorio.app.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class AccountActivationJobTest extends AppTestCase {

    @Test
    public void anApprovedAccountIsActivatedByABankCardPaymentAndOpensEverything() {
        login("13800000003");
        // The state is read from PrefsUtil right after login, so the login itself must have stored
        // it.
        assertEquals("3", PrefsUtil.get("ACCOUNT_STATE", ""));
        // nothing in the app opens the "to activate" result; it is entered as SubmitResultActivity builds it
        SubmitResultActivity toActivate = start(SubmitResultActivity.class,
                SubmitResultActivity.createIntent(RuntimeEnvironment.getApplication(), 3, "", "OPEN_ACCOUNT", 0));
        click(toActivate, R.id.tv_revise);
        AccountActivationActivityActivity activation = (AccountActivationActivityActivity) next(toActivate);
        waitFor(() -> "激活开户费0.10".equals(text(activation, R.id.tv_account_activition_tip)));
        type(activation, R.id.et_account_activition_name, "钱伟");
        type(activation, R.id.et_account_activition_idcard, "110105198511120039");
        type(activation, R.id.et_account_activition_bankcard, "6225880000000001");
        type(activation, R.id.et_account_activition_mobile, "13800000003");
        click(activation, R.id.tv_account_activition_send_code);
        // Waiting for the countdown text orders the steps, so the code below is typed only after
        // the send has gone through.
        waitFor(() -> text(activation, R.id.tv_account_activition_send_code).matches("重新发送\\d+s"));
        type(activation, R.id.et_account_activition_code, BackendServer.smsCode("13800000003"));
        click(activation, R.id.tv_activate_now);
        dialogClick(R.id.tv_dialog_confirm);
        QueryBalanceWaitActivity wait = (QueryBalanceWaitActivity) next(activation);
        // Five seconds of main-looper time are idled so the wait screen can move on to the result
        // without any real waiting.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        SubmitResultActivity done = (SubmitResultActivity) next(wait);
        assertEquals("激活成功", text(done, R.id.tv_result_state));
        click(done, R.id.tv_revise);
        MainActivity main = (MainActivity) next(done);
        waitFor(() -> "未认证".equals(text(main, R.id.tv_real_name_state)));
        // The same preference key now holds 5, set along this path from the result screen to the
        // main screen.
        assertEquals("5", PrefsUtil.get("ACCOUNT_STATE", ""));
    }
}
