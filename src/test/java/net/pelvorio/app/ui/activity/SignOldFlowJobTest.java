/*
 * Walks the old signing flow screen by screen in Robolectric, against the test backend. fillForm
 * and submitForm are shared by the tests: fillForm fills the signing form, and submitForm also
 * sends the SMS code, types it and moves on. Each test signs in first and then opens a screen
 * directly through its start method. It follows each started activity with next(). The code has to
 * be sent before the next tap: without it the form shows a toast and starts nothing, as the last
 * test checks.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInLoanInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing a customer the old way, from the customer: ID card, signing form, mobile check, contract. */
public class SignOldFlowJobTest extends AppTestCase {

    /**
     * Fills every field except the SMS code, so a caller decides whether a code is ever sent. It
     * picks the first deduction type in the list that the tap opens, and it ticks the
     * authorization box, which the form needs.
     */
    static void fillForm(Activity fill, String card, String mobile) {
        type(fill, R.id.et_bank_num, card);
        type(fill, R.id.et_mobile_num, mobile);
        click(fill, R.id.tv_buckle_type);
        chooseItem(0);
        type(fill, R.id.et_buckle_amount, "3000");
        ((CheckBox) fill.findViewById(R.id.cb_authorized)).setChecked(true);
    }

    /** Fills the signing form, has the code sent, types it and taps next. */
    static void submitForm(Activity fill, String card, String mobile) {
        fillForm(fill, card, mobile);
        click(fill, R.id.tv_send_code);
        // Waiting until the send button is disabled means the send has been handled. Reading the
        // backend's code before that could give a code that doesn't exist yet.
        waitFor(() -> !fill.findViewById(R.id.tv_send_code).isEnabled()); // the code is sent, its trade noted
        // The code comes from the test backend for this exact mobile, so it always matches the one
        // that was sent.
        type(fill, R.id.et_mobile_code, BackendServer.smsCode(mobile));
        click(fill, R.id.tv_sign_info_next);
    }

    @Test
    public void signsTheCustomerFromTheirIdCard() {
        // Camera and location are granted up front so that no permission request comes between the
        // scan steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, ACCESS_FINE_LOCATION);
        signIn("13800000031");
        Activity upload = enter(c -> UploadIdCardActivity.start(c, 5031L, "孙丽"));
        click(upload, R.id.iv_card_front);
        // The identity number scanned here must come back in the confirm dialog below, which is
        // found by that text.
        scan(upload, "孙丽", "女", "汉", "1985-05-12", "上海市黄浦区", "31010119850512123X");
        click(upload, R.id.iv_card_back);
        scan(upload, "上海市公安局", "2016.01.01-2036.01.01");
        click(upload, R.id.tv_sign_upload_next);
        dialog("身份证号：31010119850512123X").findViewById(R.id.tv_sign_check_confirm).performClick();
        // The form is opened by the upload screen, so it starts with the scanned customer's data.
        Activity fill = next(upload);
        // This card has no spare channels, so the next step is the mobile check. The mobile ending
        // in 0088 is the one the contract shows later, masked.
        submitForm(fill, "6222020000000007", "13900000088");
        // the card's bank asks for the customer's real-name mobile
        Activity check = next(fill);
        // A mobile different from the one on the form is used here, so the contract check below
        // proves the form's mobile is the one shown.
        type(check, R.id.et_mobile_check_num, "13900000077");
        click(check, R.id.tv_send_code);
        // Here the signal is the backend having a code for the mobile, not the button state.
        waitFor(() -> BackendServer.smsCode("13900000077") != null);
        type(check, R.id.et_mobile_code, BackendServer.smsCode("13900000077"));
        click(check, R.id.tv_mobile_check_next);
        Activity loan = next(check);
        type(loan, R.id.et_buckle_amount, "3000");
        type(loan, R.id.et_loan_amount, "50000");
        click(loan, R.id.tv_payment_method);
        chooseItem(0);
        type(loan, R.id.et_payment_amount, "3");
        ((CheckBox) loan.findViewById(R.id.cb_authorized)).setChecked(true);
        click(loan, R.id.tv_sign_info_next);
        // a bank without spare channels: the risk notice leads to the contract
        dialog("风险提示").findViewById(R.id.tv_third).performClick();
        Activity issue = next(loan);
        assertTrue(text(issue, R.id.tv_contract_agreement).contains("139****0088"));
        // 50 s of idling covers the first status query at 30 s and one more at 50 s (30 + 20),
        // after which the result screen is started.
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS); // the status is first asked after 30 s, then every 20 s
        assertEquals(SignResultActivity.class, next(issue).getClass());
        // the customer it was started from is now a traded one, with the amount to collect
        SuccessCustomerActivity traded = start(SuccessCustomerActivity.class, new Intent(RuntimeEnvironment.getApplication(), SuccessCustomerActivity.class));
        // rowOf finds the row that shows the name. The amount asserted is the 3000 typed as the
        // deduction amount.
        assertTrue(shown(rowOf(traded.getWindow().getDecorView(), "孙丽")).contains("3000.00"));
    }

    @Test
    public void nextWaitsForBothSidesOfTheIdCard() {
        signIn("13800000031");
        Activity upload = enter(c -> UploadIdCardActivity.start(c, 5031L, "孙丽"));
        type(upload, R.id.et_sign_idcard, "31010119850512123X");
        assertFalse(upload.findViewById(R.id.tv_sign_upload_next).isEnabled());
    }

    @Test
    public void aCardWithSpareChannelsGoesOnToTheLoanInfo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, ACCESS_FINE_LOCATION);
        signIn("13800000031");
        // Starts at the form, with the same customer id as the full flow, and skips the ID card
        // steps.
        Activity fill = enter(c -> FillInSignInfoActivity.start(c, 0, "孙丽", "31010119850512123X", "5031"));
        submitForm(fill, "6225885555666676", "13900000086");
        // A card with spare channels skips the mobile check and goes straight to the loan info.
        assertEquals(SignFillInLoanInfoActivity.class, next(fill).getClass());
    }

    @Test
    public void theSigningFormAsksForTheSmsCodeFirstAndSendsNothing() {
        signIn("13800000031");
        // A different customer, and a code that was typed but never requested.
        Activity fill = enter(c -> FillInSignInfoActivity.start(c, 0, "孙丽", "31010119850512123X", "5004"));
        fillForm(fill, "6222020000000007", "13900000087");
        type(fill, R.id.et_mobile_code, "1234");
        click(fill, R.id.tv_sign_info_next);
        assertEquals("请先获取验证码", toast());
        // Nothing is started, so the flow stays on the form.
        assertTrue(startedNothing(fill));
    }
}
