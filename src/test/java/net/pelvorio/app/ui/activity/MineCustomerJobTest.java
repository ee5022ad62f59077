package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: managing bought customers and assigning them, entered at my customers (its hosts are not joined yet). */
public class MineCustomerJobTest extends AppTestCase {
    MineCustomerActivity mine;

    @Before
    public void boughtCustomers() {
        signIn("13800000001");
        mine = start(MineCustomerActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineCustomerActivity.class)
                .putExtra("WHERE_COME", "buy"));
    }

    static String all(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    static Dialog dialogShowing(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCustomerAssignedToOneselfFromItsDetailIsCalledAndFollowedUp() {
        rowOf(mine.getWindow().getDecorView(), "孙女士").performClick();
        Activity detail = next(mine);
        click(detail, R.id.tv_distribution);
        Intent request = shadowOf(detail).getNextStartedActivity();
        Activity members = start(CustomerSelectMemberActivity.class, request);
        waitFor(() -> all(members).contains("李强"));
        click(members, R.id.tv_select_member);
        assertFalse(members.isFinishing());
        clickText(members.getWindow().getDecorView(), "张明");
        click(members, R.id.tv_select_member);
        waitFor(members::isFinishing);
        shadowOf(detail).receiveResult(request, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        waitFor(() -> all(detail).contains("立即联系"));

        click(detail, R.id.tv_contact_now);
        dialogShowing("13900000014").findViewById(R.id.tv_dialog_confirm).performClick();
        Dialog followUp = dialogShowing("跟进内容");
        ((android.widget.TextView) followUp.findViewById(R.id.et_follow_up)).setText("客户有贷款意向");
        followUp.findViewById(R.id.tv_connfirm).performClick();
        waitFor(() -> all(detail).contains("客户有贷款意向 | 张明"));
    }

    @Test
    public void customersPickedInTheBatchScreenAreAssignedToTheChosenMember() {
        click(mine, R.id.tv_batch_assign);
        Activity batch = next(mine);
        rowOf(batch.getWindow().getDecorView(), "周先生").performClick();
        click(batch, R.id.btn_commit);
        Activity members = next(batch);
        clickText(members.getWindow().getDecorView(), "王芳");
        click(members, R.id.tv_select_member);
        Activity list = next(members);
        assertTrue(shown(rowOf(list.getWindow().getDecorView(), "周先生")).contains("业务员：王芳"));
        assertTrue(toast().equals("分配成功"));
    }

    @Test
    public void aBlankFollowUpNoteIsNotSent() {
        rowOf(mine.getWindow().getDecorView(), "孙女士").findViewById(R.id.tv_cusmoter_buy_now).performClick();
        dialogShowing("13900000014").findViewById(R.id.tv_dialog_confirm).performClick();
        Dialog followUp = dialogShowing("跟进内容");
        followUp.findViewById(R.id.tv_connfirm).performClick();
        assertTrue(followUp.isShowing());
    }
}
