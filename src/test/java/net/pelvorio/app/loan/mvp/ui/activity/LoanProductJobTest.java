/*
 * Exercises the loan-product screens: finding a product from the home tab, narrowing the list by
 * conditions, city and tab, searching with history, collecting, sharing and labelling a product,
 * and the form that gates an application. Small static helpers read the current ViewPager page's
 * RecyclerView, take product names from its BaseQuickAdapter data, and open a product detail that
 * has already loaded. Screens opened for a result are not driven. Their intent is taken with
 * getNextStartedActivity and a result is handed back through receiveResult, so what gets tested is
 * the calling screen's result handling.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.LoanProductList;
import net.pelvorio.app.ui.activity.EditLableActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.ProductFillInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoanProductJobTest extends AppTestCase {

    /**
     * Builds, from a code and a name only, the city a list or search screen is started with, or
     * the one the city picker hands back.
     */
    static CitysBean city(String code, String name) {
        CitysBean city = new CitysBean();
        city.setCode(code);
        city.setName(name);
        return city;
    }

    /** The page of the tab shown. */
    static View page(LoanProductListActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The current item is read on every call, so after a tab is selected the same helper
        // returns the newly shown page, not an earlier one.
        return page(pager, pager.getCurrentItem());
    }

    static RecyclerView list(LoanProductListActivity activity) {
        return page(activity).findViewById(R.id.recyclerView);
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((LoanProductList) item).getName());
        return names;
    }

    static LoanProductDetailActivity detail(long productId) {
        LoanProductDetailActivity detail = (LoanProductDetailActivity) enter(c -> LoanProductDetailActivity.start(c, productId));
        // Waits until the product name is filled, so callers read the icon and labels of a loaded
        // screen.
        waitFor(() -> !text(detail, R.id.tv_product_detail_name).isEmpty());
        return detail;
    }

    /** From the home page's analysed products, a product is opened, collected and applied for. */
    @Test
    public void findCollectAndApplyForALoanProduct() {
        MainActivity main = login("13800000001");
        tab(main, 0).findViewById(R.id.iv_mouth_analysis).performClick();
        Activity analysis = next(main);
        clickRow(analysis.findViewById(R.id.rv_mouth_analysis), 0);
        Activity detail = next(analysis);
        waitFor(() -> text(detail, R.id.tv_product_detail_name).equals("工薪 - 工薪贷"));
        click(detail, R.id.iv_product_collection_open);
        // The toast is polled rather than asserted once, because it appears some time after the
        // click.
        waitFor(() -> "已收藏到“我的产品库”".equals(toast()));
        click(detail, R.id.tv_incoming);
        Activity fill = next(detail);
        type(fill, R.id.et_product_fill_name, "李四");
        type(fill, R.id.et_product_fill_mobile, "13700000031");
        click(fill, R.id.tv_fill_in_submit);
        Activity web = next(fill);
        // Submitting the form opens a web screen. The URL it receives as AGENT_WEB_URL is the same
        // one the last test passes to the form with product id 1.
        assertEquals("https://appv3.service.example/apply/1.html", web.getIntent().getStringExtra("AGENT_WEB_URL"));
    }

    /** Conditions, the city and the tab narrow the list; when nothing meets the conditions the list falls back and says so. */
    @Test
    public void conditionsAndCityNarrowTheList() {
        signIn("13800000001");
        LoanProductListActivity products = (LoanProductListActivity) enter(c -> LoanProductListActivity.start(c, 1, city("010", "北京")));
        // Product type 1 in the first city lists exactly these two products. equals checks both
        // their order and that nothing else is listed.
        waitFor(() -> names(list(products)).equals(Arrays.asList("工薪贷", "生意贷")));
        click(products, R.id.iv_smart_match);
        Dialog filter = dialog("个体户");
        // The option is clicked by its visible text in the dialog's decor view, and the dialog's
        // confirm then applies it.
        find(filter.getWindow().getDecorView(), "个体户").performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> names(list(products)).equals(Arrays.asList("生意贷")));

        click(products, R.id.tv_product_city);
        // The city picker is not run. Its intent is taken, and a RESULT_OK result carrying the new
        // city under the CITY extra is delivered to the list screen.
        Intent picker = shadowOf(products).getNextStartedActivity();
        shadowOf(products).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("CITY", city("021", "上海")));
        waitFor(() -> names(list(products)).equals(Arrays.asList("工薪贷")));
        assertEquals("上海", text(products, R.id.tv_product_city));
        // None of the second city's products meets the chosen condition, so the list falls back to
        // the city's one product and shows the error header on the current page.
        assertEquals(View.VISIBLE, page(products).findViewById(R.id.cl_list_error_header).getVisibility());

        ((TabLayout) products.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Because list(products) reads the current page on each poll, the wait follows the switch
        // to tab 3 and later tab 0 without looking the list up again.
        waitFor(() -> names(list(products)).equals(Arrays.asList("房抵贷")));
        ((TabLayout) products.findViewById(R.id.tab_layout)).getTabAt(0).select();
        waitFor(() -> names(list(products)).equals(Arrays.asList("车主贷")));
    }

    /** A search finds by keyword and is kept in the history until the history is cleared. */
    @Test
    public void searchIsKeptInTheHistoryUntilCleared() {
        signIn("13800000001");
        Activity products = enter(c -> LoanProductListActivity.start(c, 1, city("010", "北京")));
        click(products, R.id.iv_search);
        Activity search = next(products);
        waitFor(() -> find(search.getWindow().getDecorView(), "押证不押车") != null);
        // Typing alone does not search. The IME search action sent to the field on the next line
        // does.
        type(search, R.id.et_search, "车主");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> names(list).equals(Arrays.asList("车主贷")));

        // A second, new search screen is started to show that the keyword outlived the first one.
        // Both the history header and a chip with the keyword must be visible.
        Activity again = enter(c -> ProductSearchActivity.start(c, city("010", "北京")));
        waitFor(() -> again.findViewById(R.id.tv_search_history).getVisibility() == View.VISIBLE
                && find(again.findViewById(R.id.ftl_search_history), "车主") != null);
        click(again, R.id.iv_clear_history);
        // Clearing the history hides its header on the same screen.
        waitFor(() -> again.findViewById(R.id.tv_search_history).getVisibility() != View.VISIBLE);
    }

    /** A hot product of the home page opens its detail with its rebate rules, is shared to WeChat, collected and uncollected again. */
    @Test
    public void hotProductIsSharedCollectedAndUncollected() {
        MainActivity main = login("13800000001");
        clickRow(tab(main, 0).findViewById(R.id.rv_home_hot_product), 1);
        LoanProductDetailActivity detail = (LoanProductDetailActivity) next(main);
        // Row 1 of the home page's hot products must open the product whose title is checked here.
        waitFor(() -> text(detail, R.id.tv_product_detail_name).equals("车主 - 车主贷"));
        click(detail, R.id.tv_rebate_rules);
        Dialog rebate = dialog("每单固定返佣");
        rebate.findViewById(R.id.tv_third).performClick();
        // The rebate dialog's tv_third button closes it, and the wait passes only once it is no
        // longer showing.
        waitFor(() -> !rebate.isShowing());

        click(detail, R.id.iv_product_share_open);
        Dialog share = dialog("微信好友");
        share.findViewById(R.id.tv_wechat_share).performClick();
        waitFor(() -> !share.isShowing());

        click(detail, R.id.iv_product_collection_open);
        waitFor(() -> "已收藏到“我的产品库”".equals(toast()));
        // The icon is checked by the resource it was created from: zcp_shouc_s after collecting,
        // zcp_shouc once uncollected.
        assertEquals(R.mipmap.zcp_shouc_s, shadowOf(((android.widget.ImageView) detail.findViewById(R.id.iv_product_collection_open)).getDrawable()).getCreatedFromResId());
        click(detail, R.id.iv_product_collection_open);
        dialog("确定要取消收藏此产品吗？").findViewById(R.id.tv_dialog_cancle).performClick();
        // A new detail screen for product id 3 is loaded to check the icon after the dialog's
        // button, rather than reading the icon of the screen already open.
        LoanProductDetailActivity reopened = detail(3);
        assertEquals(R.mipmap.zcp_shouc, shadowOf(((android.widget.ImageView) reopened.findViewById(R.id.iv_product_collection_open)).getDrawable()).getCreatedFromResId());
    }

    /** Labels added on the editor show on the product detail; a one-character label is refused and nothing is saved. */
    @Test
    public void editedLabelsShowOnTheDetail() {
        signIn("13800000001");
        LoanProductDetailActivity detail = detail(2);
        ((ViewGroup) detail.findViewById(R.id.ftl_product_lable)).getChildAt(0).performClick();
        // Clicking the first label starts the label editor for a result. Its intent is captured,
        // and the editor is started by hand from it.
        Intent request = shadowOf(detail).getNextStartedActivity();
        EditLableActivity editor = (EditLableActivity) start(EditLableActivity.class, request);
        click(editor, R.id.tv_add_lable);
        RecyclerView rows = editor.findViewById(R.id.rv_edit_lable);
        // tv_add_lable adds a row at position 0, and that row's et_add_lable field takes the label
        // text.
        clickRow(rows, 0);
        TextView label = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_add_lable);
        label.requestFocus();
        label.setText("优");
        click(editor, R.id.tv_edit_lable_confirm);
        // A one-character label is refused with a toast and the editor stays open, so no result is
        // returned.
        assertEquals("每个标签最少两个字符", toast());
        assertFalse(editor.isFinishing());

        label.setText("优质客户");
        click(editor, R.id.tv_edit_lable_confirm);
        waitFor(editor::isFinishing);
        // The editor's own result code and intent are delivered to the detail screen, as on a
        // finish, and this is how the new label reaches the product's label flow.
        shadowOf(detail).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> find(detail.findViewById(R.id.ftl_product_lable), "优质客户") != null);
    }

    /** The customer's name must be Chinese and the mobile valid before an application can be sent. */
    @Test
    public void applicationNeedsAChineseNameAndAMobile() {
        signIn("13800000001");
        Activity fill = enter(c -> ProductFillInfoActivity.start(c, 1L, "https://appv3.service.example/apply/1.html"));
        // A Latin name with an 11-digit mobile keeps submit disabled, and so does a Chinese name
        // with the 7-digit 1370000. Submit is enabled only when both fields are valid.
        type(fill, R.id.et_product_fill_name, "Li Si");
        type(fill, R.id.et_product_fill_mobile, "13700000031");
        assertFalse(fill.findViewById(R.id.tv_fill_in_submit).isEnabled());
        type(fill, R.id.et_product_fill_name, "李四");
        type(fill, R.id.et_product_fill_mobile, "1370000");
        assertFalse(fill.findViewById(R.id.tv_fill_in_submit).isEnabled());
        type(fill, R.id.et_product_fill_mobile, "13700000031");
        assertTrue(fill.findViewById(R.id.tv_fill_in_submit).isEnabled());
    }
}
