/*
 * Drives the product library screens with the UI helpers inherited from AppTestCase: it signs in,
 * opens screens, clicks and types, then waits on list adapters. The static helpers read each
 * list's rows straight from its BaseQuickAdapter data, so waits check loaded products rather than
 * drawn views. One test collects a product from its detail page and uncollects it from my
 * collection. Another walks the library's tabs, filter, reset and search, then collects, corrects
 * and applies for a product. The last checks that a too-short correction keeps the submit button
 * disabled.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ProductLibraryJobTest extends AppTestCase {

    /** My collection, searched by name: waits for the answer and gives the rows' product names. */
    static RecyclerView collection(String name) {
        // Each call opens a fresh my-collection screen, so the result reflects the collection at
        // that moment rather than a list loaded earlier.
        Activity mine = enter(MineProductLibraryActivity::start);
        type(mine, R.id.et_search, name);
        ((TextView) mine.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // The adapter count can pass with no data rows; the uncollect test depends on this, since
        // it expects rows() to give 0 after this wait.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    static int rows(RecyclerView list) {
        // Counts only the adapter's data list, unlike getItemCount, so any non-data row is left
        // out.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every item is cast to ProductLibraryBean, so a list holding another type fails the test
        // with a ClassCastException.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((ProductLibraryBean) item).getName());
        return names;
    }

    /** A collected product is listed in my collection, opens its detail, and is uncollected from the list. */
    @Test
    public void myCollectionListsCollectedProducts() {
        MainActivity main = login("13800000001");
        // Waiting for the product name makes sure the detail has loaded before the collect button
        // is pressed.
        Activity detail = enter(c -> LoanProductDetailActivity.start(c, 4));
        waitFor(() -> !text(detail, R.id.tv_product_detail_name).isEmpty());
        click(detail, R.id.iv_product_collection_open);
        waitFor(() -> "已收藏到“我的产品库”".equals(toast()));

        tab(main, 2).findViewById(R.id.tv_mine_collection).performClick();
        Activity mine = next(main);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Waits for both a loaded list and the named row, because a first answer may arrive
        // without the product.
        waitFor(() -> rows(list) > 0 && names(list).contains("房抵贷"));
        clickRow(list, names(list).indexOf("房抵贷"));
        Activity opened = next(mine);
        waitFor(() -> text(opened, R.id.tv_product_detail_name).equals("房抵 - 房抵贷"));

        // The index is reused in the wait below, so the row must stay in place once uncollected;
        // only its isEnshrine flag drops to 0.
        int row = names(list).indexOf("房抵贷");
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_product_collection).performClick();
        // Pressing tv_dialog_cancle in this dialog is what clears the flag awaited below.
        dialog("确定要取消收藏此产品吗？").findViewById(R.id.tv_dialog_cancle).performClick();
        waitFor(() -> ((ProductLibraryBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(row)).getIsEnshrine() == 0);
        // A fresh search for 房抵 finds no rows, so the uncollect reached the stored collection and
        // not just this list.
        assertEquals(0, rows(collection("房抵")));
    }

    /** The library shows the types as tabs, a type's page lists its products and the filters narrow them; a product opened from it is collected, corrected and applied for. */
    @Test
    public void libraryProductIsCollectedCorrectedAndAppliedFor() {
        signIn("13800000001");
        Activity library = enter(c -> c.startActivity(new Intent(c, ProductLibraryActivity.class)));
        TabLayout tabs = library.findViewById(R.id.tb_product_library);
        waitFor(() -> tabs.getTabCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // The tab order is fixed: index 1 is 信贷, whose page should list exactly the two products
        // awaited below.
        assertEquals(Arrays.asList("全部", "信贷", "车贷", "房贷", "信用卡申请"), titles);
        tabs.getTabAt(1).select();
        ViewPager pager = library.findViewById(R.id.view_pager);
        RecyclerView list = page(pager, 1).findViewById(R.id.recyclerView);
        waitFor(() -> names(list).equals(Arrays.asList("工薪贷", "生意贷")));

        click(library, R.id.tv_filter);
        layout(library);
        // Ticking the row labelled 50 leaves only 生意贷, so 工薪贷 is filtered out.
        rowOf(library.findViewById(R.id.rv_filter), "50").performClick();
        click(library, R.id.tv_filter_confirm);
        waitFor(() -> names(list).equals(Collections.singletonList("生意贷")));
        // reset unticks it: confirming lists both again
        click(library, R.id.tv_filter);
        click(library, R.id.tv_reset);
        click(library, R.id.tv_filter_confirm);
        waitFor(() -> names(list).equals(Arrays.asList("工薪贷", "生意贷")));

        // After the reset, index 1 is again 生意贷.
        clickRow(list, 1);
        Activity info = next(library);
        assertEquals("生意-生意贷", text(info, R.id.tv_product_name));
        click(info, R.id.tv_product_info_collection);
        waitFor(() -> "取消收藏".equals(text(info, R.id.tv_product_info_collection)));
        // Searching 生意 finds exactly one row, the product collected just above.
        assertEquals(1, rows(collection("生意")));

        click(info, R.id.tv_product_info_error_correction);
        Activity correction = next(info);
        click(correction, R.id.tv_correction_product_info_error);
        type(correction, R.id.et_correction_feedback_info, "利率已调整为0.4");
        click(correction, R.id.tv_corrention_submit);
        // Finding the dialog with this text is the check that the correction was submitted.
        dialog("反馈已提交");

        click(info, R.id.tv_incoming);
        // Applying opens the fill-in screen.
        assertEquals(ProductFillInfoActivity.class, next(info).getClass());

        // a search in the library resets the filters and lists what it finds
        click(library, R.id.tv_search);
        waitFor(() -> ((ProductLibraryActivity) library).hotSearchLabels != null); // the panel opened with its labels
        type(library, R.id.et_search, "工薪");
        ((TextView) library.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the pager may settle on either of the tabs it switches between to reload: the page shown lists it
        waitFor(() -> names(page(pager, pager.getCurrentItem()).findViewById(R.id.recyclerView)).equals(Collections.singletonList("工薪贷")));
    }

    /** A correction shorter than four characters can't be sent. */
    @Test
    public void shortCorrectionCannotBeSent() {
        signIn("13800000001");
        // Opens product 2's correction screen directly and picks the offline category below.
        Activity correction = enter(c -> ProductErrorCorrectionActivity.start(c, 2));
        click(correction, R.id.tv_correction_offline);
        type(correction, R.id.et_correction_feedback_info, "下线");
        // Two characters is under the four-character minimum, so submit stays disabled.
        assertFalse(correction.findViewById(R.id.tv_corrention_submit).isEnabled());
    }
}
