/*
 * Drives the incoming-application screens end to end through the helpers of AppTestCase. Each test
 * signs a user in and reaches a list, either from the main screen's third tab or by starting the
 * list's activity. It waits for the rows, which fill in after the screen opens, then opens a row
 * and checks the next screen's text views. Rows are read from the BaseQuickAdapter data, not from
 * drawn views, so the checks do not depend on what is scrolled into view. The last test skips the
 * list and hands a Gson-built record straight to the detail screen.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.ExhibitionCustomerBean;
import net.pelvorio.app.bean.ProductIncomingListBean;
import net.pelvorio.app.bean.SingleImportDetailBean;
import net.pelvorio.app.ui.activity.IncomingDetailActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.MineIncomingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class IncomingJobTest extends AppTestCase {

    /**
     * Collects the customer names in adapter order, and returns an empty list for an empty
     * adapter. The casts to BaseQuickAdapter and ProductIncomingListBean throw ClassCastException
     * if the list holds another adapter or item type.
     */
    static List<String> customers(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((ProductIncomingListBean) item).getLoanUserName());
        return names;
    }

    /** My incoming applications are listed and one opens with its progress and commission. */
    @Test
    public void incomingApplicationShowsItsProgressAndCommission() {
        MainActivity main = login("13800000001");
        tab(main, 2).findViewById(R.id.tv_incoming_order).performClick();
        Activity incomings = next(main);
        RecyclerView list = incomings.findViewById(R.id.recyclerView);
        // The row is awaited by name, and its index is looked up again at click time, so the test
        // does not depend on where the row lands in the list.
        waitFor(() -> customers(list).contains("周先生"));
        clickRow(list, customers(list).indexOf("周先生"));
        Activity detail = next(incomings);
        waitFor(() -> "周先生".equals(text(detail, R.id.tv_loan_user_name)));
        assertEquals("工薪贷", text(detail, R.id.tv_product_name));
        assertEquals("批贷已放款", text(detail, R.id.tv_into_state));
        // The rebate reached through the list shows with thousands grouping, as 1,200. Compare the
        // last test: there a record with rebateAmount 1200, handed in directly, is shown as 1200.
        assertEquals("1,200", text(detail, R.id.tv_retate_amount));
        click(detail, R.id.tv_rebate_rules);
        dialog("返佣费率");
    }

    /** The status filter keeps only the applications in that state. */
    @Test
    public void statusFilterNarrowsTheApplications() {
        signIn("13800000001");
        Activity incomings = enter(ProudctIncomingListActivity::start);
        RecyclerView list = incomings.findViewById(R.id.recyclerView);
        waitFor(() -> customers(list).contains("吴女士"));
        ViewGroup menu = incomings.findViewById(R.id.dropDownMenu);
        waitFor(() -> find(menu, "审核状态 ▼") != null);
        find(menu, "审核状态 ▼").performClick();
        waitFor(() -> find(menu, "审核中") != null);
        // The option's label only locates the dropdown's RecyclerView, three parents up. The click
        // goes to position 2 of that list, so reordering the options would change which state is
        // chosen.
        clickRow((RecyclerView) find(menu, "审核中").getParent().getParent().getParent(), 2);
        // Both conditions are needed, because contains alone would also pass while the unfiltered
        // rows were still shown.
        waitFor(() -> customers(list).size() == 1 && customers(list).contains("吴女士"));
    }

    /** The monthly commission opens the month's applications with their totals and rows. */
    @Test
    public void monthlyCommissionOpensTheMonth() {
        signIn("13800000001");
        Activity months = enter(c -> c.startActivity(new Intent(c, MineIncomingActivity.class)));
        RecyclerView list = months.findViewById(R.id.rv_mine_incoming);
        // More than one item is awaited, then the row at getData().size() - 1 is clicked, which is
        // the last entry of the adapter's data.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertNotNull(find(list.getRootView(), "2024-04"));
        clickRow(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() - 1);
        Activity month = next(months);
        waitFor(() -> "1,200".equals(text(month, R.id.tv_rebate_amount)));
        assertEquals("2024-04", text(month, R.id.tv_incoming_month));
        assertEquals("1", text(month, R.id.tv_incoming_num));
        assertEquals("1", text(month, R.id.tv_loan_num));
        View row = row(month.findViewById(R.id.rv_incoming_month_datail), 0);
        assertEquals("周先生 | 工薪贷 | 2024-04-18 11:00:00 | 批贷未放款 | 1,200 | ", shown(row));
        // The state in the month's first row must be drawn in emphasize_color, not only carry the
        // right text.
        assertEquals(month.getColor(R.color.emphasize_color), ((TextView) row.findViewById(R.id.tv_into_state)).getCurrentTextColor());
    }

    /** The customers brought in by my applications are listed. */
    @Test
    public void exhibitionCustomersAreListed() {
        MainActivity main = login("13800000001");
        tab(main, 2).findViewById(R.id.tv_extend_customers).performClick();
        Activity customers = next(main);
        RecyclerView list = customers.findViewById(R.id.rv_exhibition_customer);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((ExhibitionCustomerBean) item).getCustomerName());
        assertTrue(names.contains("周先生") && names.contains("吴女士"));
    }

    /** An import record handed to the record screen is shown with its state. */
    @Test
    public void importRecordIsShown() {
        // Gson's fromJson on a String reads leniently, so the unquoted keys and single-quoted
        // values parse, and idea becomes an empty array.
        SingleImportDetailBean record = new Gson().fromJson("{loanUserName: '周先生', loanUserMobile: '13700000021', productName: '工薪贷',"
                + " intoTime: '2024-04-18', intoState: 3, loanAmount: '100000', rebateAmount: '1200', rebateType: 1, idea: []}", SingleImportDetailBean.class);
        // The record travels as the singleImportDetail extra. The assertions run straight after
        // start with no wait, so the fields must be filled from that extra while the screen
        // starts.
        Activity screen = start(IncomingDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), IncomingDetailActivity.class)
                .putExtra("singleImportDetail", record));
        assertEquals("工薪贷", text(screen, R.id.tv_product_name));
        assertEquals("1200", text(screen, R.id.tv_retate_amount));
    }
}
