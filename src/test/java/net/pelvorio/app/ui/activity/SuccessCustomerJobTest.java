/*
 * Opens the traded and intention customer lists directly by their activity class and follows a
 * customer row into its actions: going to sign, contacting with a follow-up note, and opening its
 * details. All tests run signed in as one account through the @Before method. The follow-up test
 * checks the saved note on the server through CustomerApi, not on screen.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.bean.request.ShoppingCartRequestBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Traded and intention customers, entered at their lists (no joined screen starts them). */
public class SuccessCustomerJobTest extends AppTestCase {

    /**
     * JUnit runs this before each test, so every test starts signed in as the same account.
     */
    @Before
    public void signedIn() {
        signIn("13800000001");
    }

    /**
     * All text shown in the activity's window, used both as the assertion target and as its
     * failure message.
     */
    static String all(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    @Test
    public void aTradedCustomerIsListedWithItsSigningAndGoesToSign() {
        SuccessCustomerActivity traded = start(SuccessCustomerActivity.class, new Intent(RuntimeEnvironment.getApplication(), SuccessCustomerActivity.class));
        // A traded row shows phone, time and amount joined by " | ", with the amount to two
        // decimals and no separators.
        assertTrue(shown(rowOf(traded.getWindow().getDecorView(), "孙女士")).contains("13900000014 | 2024-05-20 10:00:00 | 30000.00"));
        rowOf(traded.getWindow().getDecorView(), "孙女士").findViewById(R.id.tv_go_signing).performClick();
        Activity upload = next(traded);
        // Going to sign opens the upload screen with the customer's name already filled in.
        assertEquals("孙女士", text(upload, R.id.et_sign_names));
    }

    @Test
    public void aTradedCustomerContactedIsFollowedUp() {
        SuccessCustomerActivity traded = start(SuccessCustomerActivity.class, new Intent(RuntimeEnvironment.getApplication(), SuccessCustomerActivity.class));
        rowOf(traded.getWindow().getDecorView(), "孙女士").findViewById(R.id.tv_contact_customer).performClick();
        // The contact dialog is found by the customer's phone number. Confirming it leads to the
        // follow-up dialog.
        dialog("13900000014").findViewById(R.id.tv_dialog_confirm).performClick();
        Dialog followUp = dialog("跟进内容");
        ((TextView) followUp.findViewById(R.id.et_follow_up)).setText("约好下周面签");
        followUp.findViewById(R.id.tv_connfirm).performClick();
        // Builds the same detail request the app would send for customer 5004, using the current
        // session's token and device serial number.
        ShoppingCartRequestBean request = new ShoppingCartRequestBean();
        request.setToken(session().getToken());
        request.setDeviceSn(session().getDeviceSn());
        request.setCustomerId(5004);
        CustomerApi customers = ((BSApplication) RuntimeEnvironment.getApplication()).getAppComponent().provideCustomerApi();
        // Saving the note is asynchronous, so this polls the server's detail until a follow-up log
        // is present.
        waitFor(() -> !customers.getCustomerDetail(request).blockingFirst().getData().getFollowLogs().isEmpty());
        assertEquals("约好下周面签", customers.getCustomerDetail(request).blockingFirst().getData().getFollowLogs().get(0).getContent());
    }

    @Test
    public void anIntentionCustomerOpensItsInfo() {
        IntentionCustomersActivity intention = start(IntentionCustomersActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntentionCustomersActivity.class));
        // The intention list formats the same amount with a thousands separator and 元, unlike the
        // traded list's 30000.00.
        assertTrue(shown(rowOf(intention.getWindow().getDecorView(), "孙女士")).contains("30,000.00元"));
        rowOf(intention.getWindow().getDecorView(), "孙女士").performClick();
        Activity info = next(intention);
        assertTrue(all(info), all(info).contains("孙女士 | 30,000.00元"));
        // tv_unit holds the customer's unit, here 设计师.
        assertEquals("设计师", text(info, R.id.tv_unit));
    }
}
