/*
 * Checks the main screen's three tabs against the server's own answers, fetched directly through
 * api() with the current session. The expected counts and flags are therefore whatever the server
 * holds, not fixed numbers. It also follows every tab entry to the screen it starts, and covers
 * the install-permission and update prompts with their once-a-day rule, the notification prompt
 * and the double back to exit. The entry test waits for the opened-features cache and the identity
 * state first, because some entries depend on them.
 */
package net.pelvorio.app.ui.activity;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.IndexInfoOneBean;
import net.pelvorio.app.loan.mvp.ui.activity.ExhibitionCustomerActivity;
import net.pelvorio.app.loan.mvp.ui.activity.MouthAnalysisActivity;
import net.pelvorio.app.loan.mvp.ui.activity.ProudctIncomingListActivity;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInInfoActivity;
import net.pelvorio.app.toolkit.mvp.ui.activity.LoanCalculatorActivity;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three main tabs, the update check, the notification prompt and the double back. */
public class MainTabsJobTest extends AppTestCase {
    /**
     * The standing notice dialog is found by this text.
     */
    static final String NOTICE = "签约前请确认客户本人到场并知晓划扣协议。";

    @Test
    public void theTabsShowTheUsersStateFromTheServer() {
        MainActivity main = login("13800000001");
        View home = tab(main, 0);
        // Fetched again by the test with a blocking call, so the list and banner sizes are
        // compared with what the server returns for this session.
        IndexInfoOneBean index = api().getIndexInfoOne(session()).blockingFirst().getData();
        RecyclerView hot = home.findViewById(R.id.rv_home_hot_product);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == index.getHostProductList().size());
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(index.getBannerInfo().size(), banner.getAdapter().getCount());
        // An unread flag of 0 means the message dot is invisible; any other value shows it.
        int dot = api().getIndexInfoTwo(session()).blockingFirst().getData().getIsUnreadMessage() == 0 ? View.INVISIBLE : View.VISIBLE;
        waitFor(() -> home.findViewById(R.id.iv_message_read).getVisibility() == dot);
        // The standing notice is confirmed with "got it", and the server then has none left for this user.
        dialog(NOTICE).findViewById(R.id.tv_third).performClick();
        waitFor(() -> !TextUtil.isNotBlank(api().getStandMessage(session()).blockingFirst().getData().getContent()));

        View commission = tab(main, 1);
        BrokeragePageInfoBean counts = api().getBrokeragePageInfo(session()).blockingFirst().getData();
        // Counts are compared as text, each int with an empty string appended.
        waitFor(() -> text(commission, R.id.tv_sign_num).equals(counts.getSignTimes() + ""));
        assertEquals(counts.getHuakouTimes() + "", text(commission, R.id.tv_buckle_num));

        View mine = tab(main, 2);
        waitFor(() -> "已认证".equals(text(mine, R.id.tv_real_name_state)));
        assertEquals("张明", text(mine, R.id.tv_mine_name));
        assertEquals("示例金融服务有限公司(业务一部)", text(mine, R.id.tv_conmpany_name));
    }

    /** Clicks the entry and returns the class name of the screen it opens. */
    static String opens(MainActivity main, View tab, int entry) {
        ShadowLooper.idleMainLooper(); // lets the click debouncing of the bindings pass
        tab.findViewById(entry).performClick();
        // Reads the intent the click started; entries are compared by class name.
        return nextIntent(main).getComponent().getClassName();
    }

    @Test
    public void theTabEntriesOpenTheirScreens() {
        // Dropped so the wait below sees the list this login loads, not one an earlier test left.
        BSApplication.cache.remove("isDredges");
        MainActivity main = login("13800000001");
        View home = tab(main, 0);
        waitFor(() -> BSApplication.cache.get("isDredges") != null);
        Object[][] entries = {{R.id.iv_message, MessageActivity.class}, {R.id.tv_go_law, LawActivity.class},
                {R.id.tv_go_business, BusinessActivity.class}, {R.id.tv_go_loan_calculator, LoanCalculatorActivity.class},
                {R.id.tv_go_credit_card, CreditCardActivity.class}, {R.id.iv_mouth_analysis, MouthAnalysisActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), opens(main, home, (Integer) entry[0]));
        }
        // The deduction and signing entries wait for the user's identity state from the index.
        Intent[] buckle = new Intent[1];
        // The buckle entry starts nothing until the identity state has loaded, so it is clicked
        // again on each poll until a start is recorded; the one-element array carries the intent
        // out of the lambda.
        waitFor(() -> {
            home.findViewById(R.id.v_go_buckle).performClick();
            return (buckle[0] = shadowOf(main).getNextStartedActivity()) != null;
        });
        assertEquals(BuckleOrderListActivity.class.getName(), buckle[0].getComponent().getClassName());
        assertEquals(SignFillInInfoActivity.class.getName(), opens(main, home, R.id.v_go_signing));
        // Banner pages: a link opens in the web view, "product" turns to the third tab.
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Two banner pages are expected: the first turns to the third tab, the second carries a
        // link.
        waitFor(() -> banner.getChildCount() == 2);
        banner.getChildAt(1).performClick();
        Intent page = nextIntent(main);
        // The link reaches the web view in the AGENT_WEB_URL extra.
        assertEquals("https://appv3.service.example/activity.html", page.getStringExtra("AGENT_WEB_URL"));
        banner.getChildAt(0).performClick();
        assertEquals(2, main.getViewPager().getCurrentItem());

        View commission = tab(main, 1);
        waitFor(() -> !text(commission, R.id.tv_sign_num).isEmpty());
        assertEquals(SignFillInInfoActivity.class.getName(), opens(main, commission, R.id.tv_go_signing));
        assertEquals(BuckleOrderListActivity.class.getName(), opens(main, commission, R.id.tv_buckle_order));

        View mine = tab(main, 2);
        waitFor(() -> "已认证".equals(text(mine, R.id.tv_real_name_state)));
        // Both the header and the settings icon lead to the personal info screen.
        entries = new Object[][]{{R.id.v_mine_header, PersonalInfoActivity.class}, {R.id.iv_mine_setting, PersonalInfoActivity.class},
                {R.id.tv_buckle_order, BuckleOrderListActivity.class}, {R.id.tv_mine_client, MineCustomerActivity.class},
                {R.id.tv_incoming_order, ProudctIncomingListActivity.class}, {R.id.tv_mine_collection, MineProductLibraryActivity.class},
                {R.id.tv_extend_customers, ExhibitionCustomerActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), opens(main, mine, (Integer) entry[0]));
        }
    }

    @Test
    public void theUpdateIsOfferedAfterTheInstallPermissionAndOncePerDay() {
        MainActivity main = login("13800000001");
        // The install-permission prompt comes before any update offer; confirming it starts the
        // unknown-sources settings for a result.
        dialog("安装应用需要打开未知来源权限，请去设置中开启权限").findViewById(R.id.tv_third).performClick();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Coming back from settings with RESULT_OK is what lets the update check run and show its
        // dialog.
        shadowOf(main).receiveResult(settings, MainActivity.RESULT_OK, null);
        // The update dialog is found by the server's version with a v prefix.
        String version = "v" + api().getAppVersion().blockingFirst().getData().getVersion();
        Dialog update = dialog(version);
        update.findViewById(R.id.tv_update_cancle).performClick();
        assertFalse(update.isShowing());
        // Cancelling stores today's date, formatted yyyy-MM-dd, under version, and that date
        // suppresses a second offer the same day.
        assertEquals(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), PrefsUtil.get("version", ""));
        // Declined today: returning from the settings again offers nothing.
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(main).receiveResult(settings, MainActivity.RESULT_OK, null);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutNotificationsAPromptOpensTheAppsSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // Marks posting notifications as ignored for the app's own uid and package, so the main
        // screen finds notifications off.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_POST_NOTIFICATION,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity main = login("13800000001");
        dialog("是否打开通知权限").findViewById(R.id.tv_dialog_confirm).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void backExitsOnlyWhenPressedTwice() {
        MainActivity main = login("13800000001");
        // The first back only shows the press-again toast; a second back right after it finishes
        // the screen.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
