/*
 * Sets up deduction plans for signed orders on the settings screen. It checks the amount rules,
 * the documents a large one-time plan needs, and the period-by-period editor. productAndType(),
 * addPicture() and amountAndConfirm() are the screen's steps in the order the tests call them:
 * product and type first, then pictures, then the amount, with authorization checked, and confirm.
 * A plan in periods continues on a stage screen, while a large one-time plan goes through identity
 * OCR and a face picture before the result dialog. Each successful test reopens the order to check
 * the totals it now shows.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.signbuckle.mvp.ui.weight.AgreementExampleDialog;
import net.pelvorio.app.ui.weight.BuckleResultDialog;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Set up the deduction plan of a signed order, from the order list. */
public class BucklePlanJobTest extends AppTestCase {

    /** Picks the first product and the deduction type (0 one-time, 1 in periods). */
    static void productAndType(Activity setting, int type) {
        waitForText(setting.findViewById(R.id.tv_service_agreement_num), "服务协议(0/6)");
        waitFor(() -> ReflectionHelpers.getField(setting, "productorInfoGroups") != null); // the product picker is filled when the types arrive
        // Confirming the picker straight away keeps its default, the first product.
        click(setting, R.id.cl_product_type);
        clickText(setting.getWindow().getDecorView(), "确定");
        click(setting, R.id.tv_buckle_type);
        chooseItem(type);
    }

    /** Adds a picture to the agreements (list 0) or the loan proofs (list 1) through the picture picker. */
    static void addPicture(Activity setting, int list) throws Exception {
        clickRow(setting.findViewById(list == 0 ? R.id.rv_service_agreement_img : R.id.rv_loan_prove_img), 0);
        // Only the agreement list may first show an example dialog. It is confirmed when present,
        // so the chooser that follows is reached either way.
        if (list == 0 && dialog() instanceof AgreementExampleDialog && dialog().isShowing()) {
            dialog().findViewById(R.id.tv_confirm_dialog).performClick();
        }
        // Item 0 of the chooser leads to the picture picker, which pickImage then answers.
        chooseItem(0);
        File picture = File.createTempFile(list == 0 ? "agreement" : "prove", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        pickImage(setting, picture.getPath());
    }

    static void amountAndConfirm(Activity setting, String amount) {
        type(setting, R.id.et_setting_each_amount, amount);
        ((CheckBox) setting.findViewById(R.id.cb_authorized)).setChecked(true);
        click(setting, R.id.tv_buckle_confirm);
    }

    @Test
    public void aPlanInPeriodsIsSetPeriodByPeriod() throws Exception {
        Activity setting = BuckleOrderJobTest.order(signIn(BuckleOrderJobTest.AGENT), "赵一");
        productAndType(setting, 1);
        // Three periods, then the day picker confirmed with its default.
        type(setting, R.id.et_setting_stage_num, "3");
        click(setting, R.id.cl_setting_each_day);
        clickText(setting.getWindow().getDecorView(), "确定");
        addPicture(setting, 0);
        amountAndConfirm(setting, "1000");
        Activity stages = next(setting);
        // The stage screen lists each period; confirming it and then the dialog carries out the
        // plan.
        click(stages, R.id.tv_confirm_stage);
        dialogClick(R.id.tv_dialog_confirm);
        waitFor(() -> dialog() instanceof BuckleResultDialog);
        // 3 periods × 1000 = 3000. The result dialog prints 3000.0元 without grouping, while the
        // order screen shows 3,000.00元.
        assertEquals("划扣金额：3000.0元", ((TextView) dialog().findViewById(R.id.tv_buckle_result_amount)).getText().toString());
        Activity info = BuckleOrderJobTest.order(stages, "赵一");
        assertEquals("3,000.00元", text(info, R.id.tv_order_total_amount));
    }

    @Test
    public void amountsOutsideTheRulesAreRefused() {
        Activity setting = BuckleOrderJobTest.order(signIn(BuckleOrderJobTest.AGENT), "冯八");
        productAndType(setting, 0);
        // A one-time amount under 100 is refused on confirm.
        amountAndConfirm(setting, "50");
        assertEquals("金额需不小于100元", toast());
        click(setting, R.id.tv_buckle_type);
        chooseItem(1);
        assertFalse(setting.findViewById(R.id.tv_buckle_confirm).isEnabled()); // no stages yet
        type(setting, R.id.et_setting_stage_num, "1");
        setting.findViewById(R.id.et_setting_stage_num).requestFocus();
        // Moving focus from the period count to the amount checks the count. 1 is outside 2 to 60,
        // so the toast shows and the field empties.
        setting.findViewById(R.id.et_setting_each_amount).requestFocus();
        assertEquals("请输入2-60之间的整数", toast());
        assertEquals("", text(setting, R.id.et_setting_stage_num));
        type(setting, R.id.et_setting_stage_num, "2");
        click(setting, R.id.cl_setting_each_day);
        clickText(setting.getWindow().getDecorView(), "确定");
        // With two periods and no amount yet, the plan total must reach 200, twice the 100 each
        // period needs in the stage editor.
        click(setting, R.id.tv_buckle_confirm);
        assertEquals("分期划扣金额需不小于200元", toast());
        // 40000 is more than the order's pre-deduction amount, so it is refused.
        amountAndConfirm(setting, "40000");
        assertEquals("分期划扣金额不能大于预划扣金额", toast());
    }

    @Test
    public void aLargePlanIsSetOnceTheDocumentsIdentityAndFaceAreGiven() throws Exception {
        Activity setting = BuckleOrderJobTest.order(signIn(BuckleOrderJobTest.AGENT), "郑七");
        productAndType(setting, 0);
        // At this amount the toasts ask first for the service agreement and then for the loan
        // proof, one per confirm.
        amountAndConfirm(setting, "50000");
        assertEquals("请上传居间服务协议", toast());
        addPicture(setting, 0);
        click(setting, R.id.tv_buckle_confirm);
        assertEquals("请上传下款证明", toast());
        addPicture(setting, 1);
        click(setting, R.id.tv_buckle_confirm);
        dialogClick(R.id.tv_dialog_confirm);
        Activity ocr = next(setting);
        click(ocr, R.id.iv_card_front);
        scan(ocr, "张明", "男", "汉", "1980-01-01", "北京市", "110101198001011232"); // the agent's own card
        click(ocr, R.id.iv_card_back);
        // The card's back side: the issuing authority and the validity range.
        scan(ocr, "北京市公安局", "2020.01.01-2040.01.01");
        click(ocr, R.id.tv_sign_upload_next);
        dialogClick(R.id.tv_sign_check_confirm);
        // Two confirmations in a row: the sign check, then the 立即校验 dialog.
        dialog("立即校验").findViewById(R.id.tv_dialog_confirm).performClick();
        // Delivers the OCR screen's result back to the settings screen as a new intent, and that
        // screen then asks for the face picture.
        newIntent(setting, ocr);
        File face = File.createTempFile("face", ".png");
        Files.write(face.toPath(), new byte[]{4, 5, 6});
        // The face picture goes through the same picker as the documents.
        pickImage(setting, face.getPath());
        dialog("确认划扣？").findViewById(R.id.tv_dialog_confirm).performClick();
        dialog("划扣提醒").findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> dialog() instanceof BuckleResultDialog);
        // Unlike the periods plan's 3000.0元, this dialog formats the amount with grouping and two
        // decimals.
        assertEquals("划扣金额：50,000.00元", ((TextView) dialog().findViewById(R.id.tv_buckle_result_amount)).getText().toString());
        Activity info = BuckleOrderJobTest.order(setting, "郑七");
        assertEquals("50,000.00元", text(info, R.id.tv_order_total_amount));
        // Total and already-deducted both read 50,000.00元, so the one-time plan is deducted in
        // full.
        assertEquals("50,000.00元", text(info, R.id.tv_order_already_amount));
    }

    @Test
    public void everyPeriodMustBeAtLeast100() throws Exception {
        Activity setting = BuckleOrderJobTest.order(signIn(BuckleOrderJobTest.AGENT), "冯八");
        productAndType(setting, 1);
        type(setting, R.id.et_setting_stage_num, "2");
        click(setting, R.id.cl_setting_each_day);
        clickText(setting.getWindow().getDecorView(), "确定");
        addPicture(setting, 0);
        amountAndConfirm(setting, "1000");
        Activity stages = next(setting);
        // Opens the first period's row for editing.
        clickRow(stages.findViewById(R.id.rv_stage_setting), 0);
        TextView amount = stages.findViewById(R.id.et_deduction_amount);
        // The field gets focus before its text changes, as it would when typed by hand.
        amount.requestFocus();
        amount.setText("50");
        click(stages, R.id.tv_confirm_stage);
        // 50 is under the 100 each period needs, so a dialog refuses it, not a toast.
        assertEquals("单笔金额不得小于100元，请重新设置", ((TextView) dialog().findViewById(R.id.tv_dialog_content)).getText().toString());
    }

    @Test
    public void aPeriodAmountThatIsNoNumberIsRefused() throws Exception {
        Activity setting = BuckleOrderJobTest.order(signIn(BuckleOrderJobTest.AGENT), "冯八");
        productAndType(setting, 1);
        type(setting, R.id.et_setting_stage_num, "2");
        click(setting, R.id.cl_setting_each_day);
        clickText(setting.getWindow().getDecorView(), "确定");
        addPicture(setting, 0);
        amountAndConfirm(setting, "1000");
        Activity stages = next(setting);
        // No row is opened here; the amount field is edited directly.
        TextView amount = stages.findViewById(R.id.et_deduction_amount);
        amount.requestFocus();
        amount.setText(".");
        click(stages, R.id.tv_confirm_stage);
        // A lone "." is no number, so the format toast shows rather than the minimum-amount
        // dialog.
        assertEquals("划扣金额格式有误", toast());
    }
}
