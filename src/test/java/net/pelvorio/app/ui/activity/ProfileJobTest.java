/*
 * Tests the profile screen and what it leads to: a new avatar, a phone number change, logout, and
 * the app update download. Most tests reach the profile the way a user does, through login, the
 * mine tab and its settings icon, and then follow each next activity. They check results against
 * the server through api() and the codes BackendServer records, not just the screen. The update
 * test sets JVM trust-store properties for the download and clears them in finally, so later tests
 * do not see them.
 */
package net.pelvorio.app.ui.activity;

import android.Manifest;
import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, avatar, phone change, logout; updating the app. */
public class ProfileJobTest extends AppTestCase {

    /**
     * Drains every intent the activity started, keeping the last one with the wanted action, and
     * waitFor repeats this until one turns up. Intents with other actions are taken off the queue
     * and lost, so call this only after those no longer matter. The one-element array carries the
     * result out of the lambda.
     */
    private static Intent started(android.app.Activity from, String action) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The profile screen as the user opens it: the main screen's "mine" tab, its settings icon. */
    static PersonalInfoActivity profile(String mobile) {
        MainActivity main = login(mobile);
        View mine = tab(main, 2);
        // Waiting for the verified label means the tab has loaded the user's data before the
        // settings icon is tapped.
        waitFor(() -> "已认证".equals(text(mine, R.id.tv_real_name_state)));
        mine.findViewById(R.id.iv_mine_setting).performClick();
        return (PersonalInfoActivity) next(main);
    }

    @Test
    public void aNewAvatarIsUploadedAndKept() {
        // The camera permission is granted up front, so the avatar flow does not stop to ask for
        // it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PersonalInfoActivity profile = profile("13800000001");
        click(profile, R.id.v_personal_head_portrait);
        chooseItem(0);
        pickPicture(profile, new File(profile.getCacheDir(), "avatar.png"));
        // The new avatar is checked on the server: the user info fetched with this session must
        // have a photo URL ending in the picked file's name.
        waitFor(() -> api().getUserInfo(session()).blockingFirst().getData().getPhotoUrl().endsWith("/avatar.png"));
    }

    @Test
    public void changingThePhoneNumberMovesTheAccountToTheNewNumber() {
        PersonalInfoActivity profile = profile("13800000022");
        click(profile, R.id.tv_modify_phone);
        Activity check = next(profile);
        // The check screen shows the current number, taken from the signed-in account.
        assertEquals("13800000022", text(check, R.id.old_phone_num));
        click(check, R.id.get_verificationCode_text);
        waitFor(() -> BackendServer.smsCode("13800000022") != null); // the login's code is used: this is the check's
        type(check, R.id.input_vCode_text, BackendServer.smsCode("13800000022"));
        click(check, R.id.to_set_newPhone);
        Activity change = next(check);
        type(change, R.id.input_new_phoneNum_text, "13900000004");
        click(change, R.id.get_verificationCode_text);
        waitFor(() -> text(change, R.id.get_verificationCode_text).startsWith("重新发送")); // the countdown starts once the code is sent
        // The code for the new number is read only after the countdown starts, so the server has
        // already issued it.
        type(change, R.id.input_vCode_text, BackendServer.smsCode("13900000004"));
        click(change, R.id.to_next_text);
        Activity result = next(change);
        assertEquals("手机号码更换成功", text(result, R.id.tv_result_state));
        click(result, R.id.tv_result_back);
        // After the change the app goes back to the login screen; signing in with the new number
        // shows the account moved.
        assertTrue(next(result) instanceof LoginActivity);
        signIn("13900000004");
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheLoginScreen() {
        PersonalInfoActivity profile = profile("13800000001");
        BaseRequestBean session = session();
        click(profile, R.id.tv_logout);
        dialogClick(R.id.tv_dialog_confirm);
        assertTrue(next(profile) instanceof LoginActivity);
        // Logout clears the stored token, which then reads as the empty default.
        assertEquals("", PrefsUtil.get("token", ""));
        // The session captured before logout is refused by the server with this status, so the
        // token was ended on the server too.
        assertEquals(31004, api().getIndexInfoTwo(session).blockingFirst().getStatus());
    }

    /**
     * The download goes through a plain client, which trusts what the device trusts: under Robolectric the JDK's
     * trust store, here given the stand-in's certificate as a public server's would be.
     */
    @Test
    public void updateDownloadsTheNewVersionAndOpensTheInstaller() {
        System.setProperty("javax.net.ssl.trustStore", "stubs/backend/server.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        try {
            shadowOf((Application) RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            MainActivity main = login("13800000001");
            // The unknown-sources prompt comes first; its option opens a settings screen for a
            // result.
            dialog("安装应用需要打开未知来源权限，请去设置中开启权限").findViewById(R.id.tv_third).performClick();
            // Answering that settings request with RESULT_OK lets the update flow go on to the
            // version dialog.
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, MainActivity.RESULT_OK, null);
            VersionBean version = api().getAppVersion().blockingFirst().getData();
            // The update dialog is found by the server's version number with a v before it.
            View update = dialog("v" + version.getVersion()).getWindow().getDecorView();
            assertFalse(shows(update, "必须更新后才能使用")); // the seeded update is optional
            update.findViewById(R.id.tv_update).performClick();
            Intent install = started(main, Intent.ACTION_VIEW);
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(install.getData().getPath());
            // The downloaded file keeps the last path segment of the version's URL as its name,
            // and it is not empty.
            assertTrue(version.getUrl().endsWith("/" + apk.getName()));
            assertTrue(apk.length() > 0);
        } finally {
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
        }
    }

    @Test
    public void aWrongCodeForTheCurrentNumberShowsTheServersMessageAndGoesNoFurther() {
        signIn("13800000001");
        Activity check = enter(ModifyPhoneNumSMSAcitvity::start);
        click(check, R.id.get_verificationCode_text);
        waitFor(() -> BackendServer.smsCode("13800000001") != null);
        // Picks whichever of two fixed codes differs from the one issued, so the entered code is
        // always wrong.
        type(check, R.id.input_vCode_text, BackendServer.smsCode("13800000001").equals("000000") ? "111111" : "000000");
        click(check, R.id.to_set_newPhone);
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused code starts no activity, so the flow never reaches the new-number screen.
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void aNewNumberMustBeWellFormedAndFree() {
        // The new-number screen is started directly, since its checks need no earlier step.
        Activity change = start(ModifySetNewPhoneNumAcitvity.class, new Intent(RuntimeEnvironment.getApplication(), ModifySetNewPhoneNumAcitvity.class));
        type(change, R.id.input_new_phoneNum_text, "2390000000");
        click(change, R.id.get_verificationCode_text);
        // A ten-digit number is refused on the device at once, so the toast is read without
        // waiting.
        assertEquals("请输入正确的手机号", toast());
        type(change, R.id.input_new_phoneNum_text, "13800000002");
        click(change, R.id.get_verificationCode_text);
        // A number already registered is refused only by the server, hence the wait for its toast.
        waitFor(() -> "该手机号已被使用".equals(toast()));
        assertNull(BackendServer.smsCode("2390000000"));
        // Neither refusal sends a code or starts the countdown, so the button stays enabled.
        assertTrue(change.findViewById(R.id.get_verificationCode_text).isEnabled());
    }
}
