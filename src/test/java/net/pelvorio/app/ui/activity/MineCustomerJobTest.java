/*
 * Covers the bought-customer list reached from the 我的 tab. It assigns customers to a team member
 * from a customer's detail or in a batch, calls a customer and records a follow-up, and checks
 * that a blank note is refused. The @Before method logs in, waits for the opened-features list and
 * opens the list into the field mine, where every test starts. Member selection returns its choice
 * as an activity result, which the detail test delivers by hand with receiveResult.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Managing bought customers and assigning them to team members. */
public class MineCustomerJobTest extends AppTestCase {
    /**
     * Set fresh by boughtCustomers before each test.
     */
    MineCustomerActivity mine;

    /** From the start: logged in, the 我的 tab's 我的客户 entry (bought customers, as the account may buy them). */
    @Before
    public void boughtCustomers() {
        // 我的客户 opens nothing unless the account's opened features hold INTENTION_CUSTOMER; the 我的 tab takes them,
        // as it is shown, from what the home tab loaded: a list an earlier test left is dropped, and the home's own
        // answer awaited before the tab is shown
        BSApplication.cache.remove("isDredges");
        MainActivity main = login("13800000001");
        waitFor(() -> BSApplication.cache.get("isDredges") != null);
        View tab = tab(main, 2);
        // Idling first lets the pending click debouncing pass so the tap below is handled.
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.tv_mine_client).performClick();
        mine = (MineCustomerActivity) next(main);
    }

    /**
     * All visible text of the window, so assertions need not know which view holds it.
     */
    static String all(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    @Test
    public void aCustomerAssignedToOneselfFromItsDetailIsCalledAndFollowedUp() {
        rowOf(mine.getWindow().getDecorView(), "孙女士").performClick();
        Activity detail = next(mine);
        click(detail, R.id.tv_distribution);
        Intent request = shadowOf(detail).getNextStartedActivity();
        // The member picker is started from the recorded intent so its result can be read back and
        // passed on afterwards.
        Activity members = start(CustomerSelectMemberActivity.class, request);
        waitFor(() -> all(members).contains("李强"));
        // Confirming before any member is picked keeps the picker open.
        click(members, R.id.tv_select_member);
        assertFalse(members.isFinishing());
        rowOf(members.getWindow().getDecorView(), "张明").performClick();
        click(members, R.id.tv_select_member);
        waitFor(members::isFinishing);
        // Robolectric does not route the picker's result itself, so its code and intent are
        // delivered to the detail here.
        shadowOf(detail).receiveResult(request, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        waitFor(() -> all(detail).contains("立即联系"));

        click(detail, R.id.tv_contact_now);
        // The call prompt shows the customer's number; confirming it brings up the follow-up
        // dialog.
        dialog("13900000014").findViewById(R.id.tv_dialog_confirm).performClick();
        Dialog followUp = dialog("跟进内容");
        ((android.widget.TextView) followUp.findViewById(R.id.et_follow_up)).setText("客户有贷款意向");
        followUp.findViewById(R.id.tv_connfirm).performClick();
        // The saved note is listed joined with the assignee's name by a bar.
        waitFor(() -> all(detail).contains("客户有贷款意向 | 张明"));
    }

    @Test
    public void customersPickedInTheBatchScreenAreAssignedToTheChosenMember() {
        click(mine, R.id.tv_batch_assign);
        Activity batch = next(mine);
        rowOf(batch.getWindow().getDecorView(), "周先生").performClick();
        click(batch, R.id.btn_commit);
        Activity members = next(batch);
        rowOf(members.getWindow().getDecorView(), "王芳").performClick();
        click(members, R.id.tv_select_member);
        // Confirming the member for the batch opens the list again with the assignments applied.
        Activity list = next(members);
        // the system destroys the finished screen, whose onDestroy clears the shared selection
        waitFor(members::isFinishing);
        // Called explicitly, because Robolectric does not destroy a finished activity on its own.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(members);
        assertTrue(shown(rowOf(list.getWindow().getDecorView(), "周先生")).contains("业务员：王芳"));
        assertTrue(toast().equals("分配成功"));
    }

    @Test
    public void aBlankFollowUpNoteIsNotSent() {
        rowOf(mine.getWindow().getDecorView(), "孙女士").findViewById(R.id.tv_cusmoter_buy_now).performClick();
        dialog("13900000014").findViewById(R.id.tv_dialog_confirm).performClick();
        Dialog followUp = dialog("跟进内容");
        // Confirming with the note field untouched leaves the dialog showing, so nothing was sent.
        followUp.findViewById(R.id.tv_connfirm).performClick();
        assertTrue(followUp.isShowing());
    }
}
