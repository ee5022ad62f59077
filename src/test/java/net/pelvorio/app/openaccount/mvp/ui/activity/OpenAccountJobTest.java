/*
 * Covers the native account-opening steps for a rejected applicant, and how the contract step
 * behaves. The first test follows a rejection from the mine tab through the personal, withdrawal,
 * qualification and contract screens to the completed screen. It ends back on the main screen,
 * where the shown state must have changed. The second test starts at the contract step: back must
 * only raise a dialog, and idling the clock must open the completion screen once and nothing after
 * it.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.SubmitResultActivity;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OpenAccountJobTest extends AppTestCase {

    @Test
    public void aRejectedApplicationIsRevisedAndResubmittedThroughTheNativeSteps() {
        MainActivity main = login("13800000002");
        main.getTabLayout().getTabAt(2).select();
        waitFor(() -> "已驳回".equals(text(main, R.id.tv_open_account_state)));
        click(main, R.id.v_mine_header);
        SubmitResultActivity rejected = (SubmitResultActivity) next(main);
        // The rejection reason shows on the result screen. Its revise button reopens the personal
        // step, prefilled with the earlier name.
        assertEquals("手持身份证照片不清晰", text(rejected, R.id.tv_failure_content));
        click(rejected, R.id.tv_revise);
        OpenAccountPersonalActivity personal = (OpenAccountPersonalActivity) next(rejected);
        waitFor(() -> "赵敏".equals(text(personal, R.id.et_idcard_name)));
        type(personal, R.id.et_personal_address, "北京市朝阳区建国路9号");
        click(personal, R.id.tv_personal_next);
        WithdrawalSettingActivity withdrawal = (WithdrawalSettingActivity) next(personal);
        // The withdrawal step shows the area carried over from the personal step.
        assertEquals("北京", text(withdrawal, R.id.tv_open_account_area));
        click(withdrawal, R.id.tv_withdrawal_setting_next);
        QualificationActivity qualification = (QualificationActivity) next(withdrawal);
        click(qualification, R.id.tv_qualification_next);
        ContractActivity contract = (ContractActivity) next(qualification);
        waitFor(() -> "合同链接已发送，请您注意查收".equals(toast()));
        // Ten idled seconds let the contract screen find the contract signed and open the
        // completed screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        ApplicationCompletedActivity completed = (ApplicationCompletedActivity) next(contract);
        click(completed, R.id.tv_completed_back);
        MainActivity mine = (MainActivity) next(completed);
        waitFor(() -> "待激活".equals(text(mine, R.id.tv_open_account_state)));
    }

    /** Back on the contract step only asks whether to cancel; once signed, the completion opens once, and polling stops. */
    @Test
    public void theContractStepStaysOnBackAndOpensTheCompletionOnce() {
        signIn("13800000002");
        ContractActivity contract = (ContractActivity) enter(ContractActivity::start);
        waitFor(() -> "合同链接已发送，请您注意查收".equals(toast()));
        // Back is sent as a down and up key pair through dispatchKeyEvent, as from a real key
        // press. The dialog it raises is dismissed, and the activity must still be running.
        contract.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        contract.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        dialog().dismiss();
        assertFalse(contract.isFinishing());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        next(contract);
        // A further 15 idled seconds and settled calls must start nothing more. This shows the
        // completion opens only once and the checks have stopped.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        settleCalls();
        assertTrue(startedNothing(contract));
    }
}
