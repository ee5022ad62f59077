/*
 * Drives the app through the deduction order screens as a signed-in agent and asserts what the
 * screens and toasts show. order and records are the shared entry points: each starts the order
 * list from the given activity and returns the activity opened from it, so tests chain screens
 * through next. The tests rely on the AGENT account seeing orders for the customers they search
 * for, with the amounts they assert.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BuckleDetailsBean;
import net.pelvorio.app.ui.adapter.BuckleDetailAdapter;
import net.pelvorio.app.util.ValidationUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Track and act on deduction orders, from the order list. */
public class BuckleOrderJobTest extends AppTestCase {
    /**
     * The account that every test passes to signIn.
     */
    static final String AGENT = "13800000001";

    /** Opens the order list, searches for the customer and opens the order's screen from its row. */
    static Activity order(Activity from, String name) {
        // next(from) returns the activity started from from, so the list must be launched before
        // it is fetched.
        BuckleOrderListActivity.start(from, 0, 0);
        Activity list = next(from);
        click(list, R.id.tv_search);
        type(list, R.id.et_search, name);
        ((EditText) list.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        android.view.View results = list.findViewById(R.id.cl_search).findViewById(R.id.recyclerView);
        // waitForText blocks until the name appears among the search results, and then that row is
        // clicked.
        clickText(waitForText(results, name), name);
        return next(list);
    }

    /** Opens the deduction records (划扣明细) from the order list. */
    static Activity records(Activity from) {
        BuckleOrderListActivity.start(from, 0, 0);
        Activity list = next(from);
        click(list, R.id.tv_go_buckle_recording);
        return next(list);
    }

    @Test
    public void deductingAFailedPeriodAgainTakesAtMostWhatIsLeftOfIt() {
        Activity info = order(signIn(AGENT), "孙三");
        waitForText(info.findViewById(R.id.rv_order_info), "去代扣").performClick();
        Activity staging = next(info);
        // 1500 is more than the period has left, so the input is rejected with a toast and the
        // field is cleared. 1000 fits and is accepted.
        type(staging, R.id.et_buckle_staging_amount, "1500");
        assertEquals("输入金额超过了可划扣金额", toast());
        assertEquals("", text(staging, R.id.et_buckle_staging_amount));
        type(staging, R.id.et_buckle_staging_amount, "1000");
        click(staging, R.id.tv_buckle_staging_btn);
        Activity after = next(staging);
        assertEquals("1,000.00元", text(after, R.id.tv_order_already_amount));
        // the records' newest month, this one, heads its rows with the sum of their successful deductions
        RecyclerView records = records(after).findViewById(R.id.recyclerView);
        waitFor(() -> size(records) > 0);
        List<BuckleDetailsBean> rows = ((BuckleDetailAdapter) records.getAdapter()).getData();
        double month = 0;
        // Row 0 heads the newest month, and the sum stops at the next header. For rows header, 300
        // paid, 200 with another state, 500 paid, header, the sum is 800, and row 0 must show
        // ValidationUtils.formatMoney(800).
        for (int i = 1; i < rows.size() && !rows.get(i).isHeader; i++) {
            month += rows.get(i).getPayState() == 1 ? rows.get(i).getAmount() : 0;
        }
        assertEquals(ValidationUtils.formatMoney(month), text(row(records, 0), R.id.tv_history_num));
    }

    @Test
    public void cancellingATimedDeductionLeavesItToDeductNow() {
        Activity info = order(signIn(AGENT), "李四");
        waitForText(info.findViewById(R.id.tv_order_bottom), "取消定时").performClick();
        // Cancelling closes the order screen, so the test waits for it to finish before reopening
        // the order.
        waitFor(info::isFinishing);
        Activity again = order(info, "李四");
        waitForText(again.findViewById(R.id.tv_order_bottom), "划扣").performClick();
        // Only the launched intent is checked, not the screen it would start.
        assertEquals(BuckleSettingActivity.class.getName(), nextIntent(again).getComponent().getClassName());
    }

    @Test
    public void settlingEarlyCollectsEveryPeriodLeft() {
        Activity info = order(signIn(AGENT), "吴六");
        waitForText(info.findViewById(R.id.tv_order_bottom), "提前结清").performClick();
        dialogClick(R.id.tv_confirm_settle);
        // The activity that follows info is used to reopen the order. 2,000.00元 is the total
        // expected once every remaining period has been collected.
        Activity again = order(next(info), "吴六");
        assertEquals("2,000.00元", text(again, R.id.tv_order_already_amount));
    }

    @Test
    public void theRecordsListTheDeductionsMade() {
        waitForText(records(signIn(AGENT)).getWindow().getDecorView(), "孙三");
    }

    @Test
    public void uploadedAgreementsReachTheOrderScreen() throws Exception {
        Activity info = order(signIn(AGENT), "钱二");
        waitForText(info.findViewById(R.id.tv_service_agreement_num), "服务协议(0/6)");
        click(info, R.id.tv_upload_agreement_prove);
        Activity prove = next(info);
        // A three-byte temp file is enough for pickImage to take a path.
        File picture = File.createTempFile("agreement", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // five pictures, each through the add slot; the count leaves the slot out
        for (int i = 0; i < 5; i++) {
            // Row i is the add slot, because each image picked so far sits in front of it.
            clickRow(prove.findViewById(R.id.rv_service_agreement_img1), i);
            if (i == 0) {
                // Only the first tap shows a dialog that must be confirmed.
                dialogClick(R.id.tv_confirm_dialog);
            }
            chooseItem(0);
            pickImage(prove, picture.getPath());
        }
        waitForText(prove.findViewById(R.id.tv_service_agreement_num1), "服务协议(5/6)");
        click(prove, R.id.tv_upload_img1);
        // Uploading closes the prove screen, and the order screen's count must then reflect the
        // five pictures.
        waitFor(prove::isFinishing);
        waitForText(info.findViewById(R.id.tv_service_agreement_num), "服务协议(5/6)");
    }
}
