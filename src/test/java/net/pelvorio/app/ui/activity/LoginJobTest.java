/*
 * Exercises the SMS login screen: when its login and send-code controls enable, the 60-second
 * resend lock and the server's refusals. It also covers the register and apply links and a stale
 * session falling back to login. A successful login is judged by what lands in PrefsUtil and by
 * the three main tabs loading their data. loginScreen starts LoginActivity fresh through its own
 * createIntent for tests that need the screen itself. login goes all the way to MainActivity.
 */
package net.pelvorio.app.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginJobTest extends AppTestCase {

    private static LoginActivity loginScreen() {
        return start(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void smsLoginStoresTheSessionAndOpensTheThreeTabsWithTheirData() {
        MainActivity main = login("13800000001");
        // A non-empty token is the stored session, and the phone number is saved exactly as typed.
        assertFalse(PrefsUtil.get("token", "").isEmpty());
        assertEquals("13800000001", PrefsUtil.get("mobile", ""));
        assertEquals(3, main.getTabLayout().getTabCount());
        RecyclerView hot = main.findViewById(R.id.rv_home_hot_product);
        waitFor(() -> hot.getChildCount() > 0);
        assertEquals("工薪 - 工薪贷", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_loan_product_name)).getText().toString());
        main.getTabLayout().getTabAt(1).select();
        // The sign count is polled until it reads as digits only, which means the commission data
        // arrived.
        waitFor(() -> text(main, R.id.tv_sign_num).matches("\\d+"));
        main.getTabLayout().getTabAt(2).select();
        waitFor(() -> "已认证".equals(text(main, R.id.tv_real_name_state)));
        assertEquals("张明", text(main, R.id.tv_mine_name));
    }

    @Test
    public void theLoginButtonIsEnabledOnlyForAValidPhoneAndCode() {
        LoginActivity login = loginScreen();
        assertFalse(login.findViewById(R.id.login_but).isEnabled());
        // A ten-digit phone fails even with a four-digit code. An eleven-digit phone with a
        // three-digit code fails too, so both length rules apply.
        type(login, R.id.input_userPhone_text, "1280000000");
        type(login, R.id.input_vCode_text, "1234");
        assertFalse(login.findViewById(R.id.login_but).isEnabled());
        type(login, R.id.input_userPhone_text, "13800000001");
        type(login, R.id.input_vCode_text, "123");
        assertFalse(login.findViewById(R.id.login_but).isEnabled());
        type(login, R.id.input_vCode_text, "1234");
        assertTrue(login.findViewById(R.id.login_but).isEnabled());
    }

    @Test
    public void aCodeIsSentOnlyToAWellFormedPhoneNumber() throws InterruptedException {
        LoginActivity login = loginScreen();
        click(login, R.id.get_verificationCode_text);
        assertEquals("请输入手机号", toast());
        // Eleven digits starting with 12 are refused by the app's own format check.
        type(login, R.id.input_userPhone_text, "12800000001");
        click(login, R.id.get_verificationCode_text);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // no answer of the stand-in (it knows no such user) followed the app's own message
        assertEquals("请输入正确的手机号", toast());
        // The link keeps its original label, so no countdown started.
        assertEquals("获取验证码", text(login, R.id.get_verificationCode_text));
    }

    @Test
    public void aSentCodeLocksTheSendLinkFor60Seconds() {
        LoginActivity login = loginScreen();
        type(login, R.id.input_userPhone_text, "13800000001");
        click(login, R.id.get_verificationCode_text);
        // The countdown shows 60 once the send succeeds; 59 seconds of looper time later it is
        // still locked, and the 60th second re-enables it with the plain resend label.
        waitFor(() -> "重新发送60s".equals(text(login, R.id.get_verificationCode_text)));
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertFalse(login.findViewById(R.id.get_verificationCode_text).isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(login.findViewById(R.id.get_verificationCode_text).isEnabled());
        assertEquals("重新发送", text(login, R.id.get_verificationCode_text));
    }

    @Test
    public void theServersRefusalsShowTheirMessageAndKeepTheLoginScreen() {
        LoginActivity login = loginScreen();
        type(login, R.id.input_userPhone_text, "13900000099");
        click(login, R.id.get_verificationCode_text);
        // A number the server reports as unregistered gets that message as a toast, and the link
        // stays usable.
        waitFor(() -> "该手机号未注册".equals(toast()));
        assertTrue(login.findViewById(R.id.get_verificationCode_text).isEnabled());
        type(login, R.id.input_userPhone_text, "13800000001");
        type(login, R.id.input_vCode_text, "0000");
        click(login, R.id.login_but);
        // The wrong code 0000 is refused by the server, so no token is saved and the screen stays
        // open.
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(PrefsUtil.get("token", "").isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theRegisterAndApplyLinksOpenTheirScreens() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register);
        assertTrue(next(login) instanceof LoginRegisterActivity);
        click(login, R.id.to_apply_use);
        assertTrue(next(login) instanceof ApplyToUseActivity);
    }

    @Test
    public void aSessionTheServerRefusesLogsOutToTheLoginScreen() {
        // Seeds a session the server will refuse, with a name and an account state, so
        // MainActivity starts as if logged in.
        PrefsUtil.put("token", "stale");
        PrefsUtil.put("user_name", "张明");
        PrefsUtil.put("ACCOUNT_STATE", "5");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The refusals come back one by one: the unread count's (BaseObserver) only opens the login screen, the others'
        // (ApiObserver) finish the screen on top of AppManager's stack and then open it. So the main screen is waited
        // for to finish before the login screen is started, which would otherwise be the top that a later refusal finishes.
        waitFor(main::isFinishing);
        assertTrue(next(main) instanceof LoginActivity);
        // The logout clears the stored token and name, so reading them gives null.
        assertNull(PrefsUtil.getString(main, "token"));
        assertNull(PrefsUtil.getString(main, "user_name"));
    }
}
