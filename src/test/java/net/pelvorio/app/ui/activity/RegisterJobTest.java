/*
 * Tests registering and applying for a trial, both reached from the login screen or started
 * directly. The happy paths ask for an SMS code, read it from BackendServer and submit, then check
 * the screen opened next and what is stored. The refusal tests check the toasts and disabled
 * buttons, and that no code was issued or used. BackendServer.smsCode serves both to read a code
 * and to check whether one exists.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register and apply for a trial, both entered from the login screen. */
public class RegisterJobTest extends AppTestCase {

    /**
     * Starts a fresh login screen on its own intent, with no prior session.
     */
    private static LoginActivity loginScreen() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void registerANewNumberShowsThePrivacyPageAndSignsIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register);
        Activity register = next(login);
        TextView tip = register.findViewById(R.id.tv_register_tip);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        assertTrue(((AgentWebActivity) next(register)).getIntent().getStringExtra("AGENT_WEB_URL").endsWith("securityPrivacy.html"));

        // The privacy page is left open; later steps act on the register screen it came from.
        type(register, R.id.et_register_mobile, "13900000002");
        click(register, R.id.tv_register_get_code);
        waitFor(() -> BackendServer.smsCode("13900000002") != null);
        type(register, R.id.et_register_code, BackendServer.smsCode("13900000002"));
        click(register, R.id.tv_register_now);
        // Registering signs in at once: the main screen opens, and the number and a non-empty
        // token are stored.
        assertTrue(next(register) instanceof MainActivity);
        assertEquals("13900000002", PrefsUtil.get("mobile", ""));
        assertFalse(PrefsUtil.get("token", "").isEmpty());
    }

    @Test
    public void applyForATrialSendsTheApplicationAndOpensItsPage() {
        LoginActivity login = loginScreen();
        click(login, R.id.to_apply_use);
        Activity apply = next(login);
        type(apply, R.id.input_userName_text, "赵六");
        type(apply, R.id.input_phoneNum_text, "13900000003");
        click(apply, R.id.get_verificationCode_text);
        waitFor(() -> BackendServer.smsCode("13900000003") != null);
        type(apply, R.id.input_vCode_text, BackendServer.smsCode("13900000003"));
        click(apply, R.id.apply_use_login);
        // The dialog shown after sending is dismissed before the next activity is read.
        ShadowDialog.getLatestDialog().dismiss();
        String url = next(apply).getIntent().getStringExtra("AGENT_WEB_URL");
        // The opened page's address ends in the application's number, as the regex requires.
        assertTrue(url, url.matches("https://appv3.example/A\\d+"));
        // After the application the backend holds no code for the number, so the code was used.
        assertNull(BackendServer.smsCode("13900000003"));
    }

    @Test
    public void aMissingOrMalformedPhoneGetsItsMessageAndNoCodeIsSent() {
        Activity register = enter(LoginRegisterActivity::startRegisterActivity);
        click(register, R.id.tv_register_get_code);
        // An empty number is refused on the device, so its toast is read at once.
        assertEquals("请输入手机号", toast());
        // Ten digits are one short of a valid number.
        type(register, R.id.et_register_mobile, "1390000005");
        click(register, R.id.tv_register_get_code);
        assertEquals("请输入正确的手机号", toast());
        type(register, R.id.et_register_code, "123456");
        // A code alone cannot enable registering while the number is invalid.
        assertFalse(register.findViewById(R.id.tv_register_now).isEnabled());
        assertNull(BackendServer.smsCode("1390000005"));
    }

    @Test
    public void theTrialFormSendsNothingUntilACodeWasAskedForAndTheNameIsChinese() {
        Activity apply = start(ApplyToUseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyToUseActivity.class));
        type(apply, R.id.input_userName_text, "Zhao");
        type(apply, R.id.input_phoneNum_text, "13900000006");
        type(apply, R.id.input_vCode_text, "123456");
        // The button stays disabled until a code has been asked for, even with every field filled.
        assertFalse(apply.findViewById(R.id.apply_use_login).isEnabled());
        click(apply, R.id.get_verificationCode_text);
        waitFor(() -> BackendServer.smsCode("13900000006") != null);
        type(apply, R.id.input_vCode_text, BackendServer.smsCode("13900000006"));
        click(apply, R.id.apply_use_login);
        // A Latin-letter name is refused with a toast only when submitting.
        assertEquals("请输入正确的姓名", toast());
        assertNull(shadowOf(apply).getNextStartedActivity());
        // The issued code is still unused, since nothing was sent.
        assertNotNull(BackendServer.smsCode("13900000006"));
    }
}
