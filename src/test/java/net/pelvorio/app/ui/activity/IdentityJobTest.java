/*
 * Takes an account through identity certification: reading both sides of the ID card on the OCR
 * screen, adding the hand-held and career photos through the picker, submitting, and checking the
 * review page. The first test starts from the mine tab of an uncertified account and ends by
 * reading the stored name and number back. The second opens the form directly and follows when
 * submit turns on and off.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Identity certification: ID card through the OCR screen, photos through the picture picker, upload, review page. */
public class IdentityJobTest extends AppTestCase {

    @Test
    public void certifyIdentitySubmitsThePhotosForReview() {
        MainActivity main = login("13800000021");
        View mine = tab(main, 2);
        // The header is clicked only once the tab shows the uncertified state.
        waitFor(() -> "未认证".equals(text(mine, R.id.tv_real_name_state)));
        mine.findViewById(R.id.v_mine_header).performClick();
        Activity form = next(main);
        click(form, R.id.iv_idcard_front);
        scan(form, "陈静", "女", "汉", "1990-01-01", "北京市东城区", "110101199001011229");
        click(form, R.id.iv_idcard_back);
        scan(form, "北京市公安局东城分局", "2020.01.01-2040.01.01");
        click(form, R.id.iv_identity_hand_id_card);
        // Each photo goes through the tv_next dialog, the chooser's first item and the picker,
        // with a file in the cache directory.
        dialogClick(R.id.tv_next);
        chooseItem(0);
        pickPicture(form, new File(form.getCacheDir(), "hand.png"));
        clickRow(form.findViewById(R.id.rv_read_career_img), 0);
        dialogClick(R.id.tv_next);
        chooseItem(0);
        pickPicture(form, new File(form.getCacheDir(), "career.png"));
        click(form, R.id.tv_identity_submit);
        dialogClick(R.id.tv_dialog_confirm);
        Activity submitted = next(form);
        assertEquals("您的审核申请已提交", text(submitted, R.id.tv_result_state));
        assertEquals("提交审核 | 您的审核申请已提交 | 我们将在3个工作日内为您反馈审核结果 | 返回 | ", shown(layout(submitted))); // no 修改 nor failure rows

        // Opened directly, so the check reads the certification as stored rather than the form's
        // own values.
        Activity read = start(ReadIdentityCertificationActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadIdentityCertificationActivity.class));
        waitFor(() -> text(read, R.id.tv_identity_user_real_name).equals("陈静"));
        assertEquals("110101199001011229", text(read, R.id.tv_identity_user_id_card));
    }

    @Test
    public void submitWaitsForEveryPhotoAndAValidIdNumber() {
        Activity form = enter(c -> IdentityCertificationActivity.start(c, 0));
        View submit = form.findViewById(R.id.tv_identity_submit);
        click(form, R.id.iv_idcard_front);
        scan(form, "陈静", "女", "汉", "1990-01-01", "北京市东城区", "110101199001011229");
        click(form, R.id.iv_idcard_back);
        scan(form, "北京市公安局东城分局", "2020.01.01-2040.01.01");
        click(form, R.id.iv_identity_hand_id_card);
        dialogClick(R.id.tv_next);
        chooseItem(0);
        pickPicture(form, new File(form.getCacheDir(), "hand.png"));
        // Both ID sides and the hand-held photo are not enough while the career photo is still
        // missing.
        assertFalse(submit.isEnabled());
        clickRow(form.findViewById(R.id.rv_read_career_img), 0);
        dialogClick(R.id.tv_next);
        chooseItem(0);
        pickPicture(form, new File(form.getCacheDir(), "career.png"));
        assertTrue(submit.isEnabled());
        type(form, R.id.et_idcard_num, "110101199001011228");
        // Only the last character differs, so the number is checked beyond its length and format.
        assertFalse(submit.isEnabled());
        type(form, R.id.et_idcard_num, "110101199001011229");
        assertTrue(submit.isEnabled());
        // the career photo removed through its preview: none is left
        clickRow(form.findViewById(R.id.rv_read_career_img), 0);
        // Delete sits in the preview dialog and needs its own confirmation.
        dialogClick(R.id.iv_del);
        dialogClick(R.id.tv_dialog_confirm);
        assertFalse(submit.isEnabled());
    }
}
