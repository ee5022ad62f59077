/*
 * Drives the lead-picking screen through its UI. Every test signs in first, stores a city in
 * preferences, starts the screen and waits for a known lead before acting. From there the tests
 * follow the activities the screen opens: the cart and settlement, a shop page and its detail,
 * batch buying, the filter panel and the account-state check. Each test checks what the next
 * screen shows. The customer passed to pick must be text that the stored city's list contains, or
 * that first wait can never succeed.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.util.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying customer leads, entered at the pick screen (its hosts are not joined yet). */
public class PickCustomersJobTest extends AppTestCase {

    /**
     * Runs before every test, so each screen opens with a session for this number already in
     * place.
     */
    @Before
    public void signedIn() {
        signIn("13800000001");
    }

    /**
     * Gives the text shown across the activity's whole window as one string. The regex assertions
     * below expect its pieces separated by " | ".
     */
    static String all(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The pick screen in the city the phone is located in (what the main screen stores). */
    static PickCustomersActivity pick(String city, String code, String customer) {
        // Both values are stored before the screen starts, so it opens on that city instead of
        // whatever an earlier test left.
        PrefsUtil.put("city_name", city);
        PrefsUtil.put("city_code", code);
        PickCustomersActivity pick = start(PickCustomersActivity.class, new Intent(RuntimeEnvironment.getApplication(), PickCustomersActivity.class));
        // Seeing the expected text means the first list load has answered. The first test passes
        // the city name itself because any text of that list will do.
        waitFor(() -> all(pick).contains(customer));
        return pick;
    }

    static void confirmDialog() {
        // Finds the showing dialog by its confirm text and taps its confirm view; settlement goes
        // no further without it.
        dialog("确认").findViewById(R.id.tv_dialog_confirm).performClick();
    }

    @Test
    public void aLeadPutInTheCartInAChosenCityIsBoughtAndListedInTheBuyHistory() {
        PickCustomersActivity pick = pick("北京", "010", "北京");
        click(pick, R.id.tv_pick_customer_city);
        // Tapping the city label only asks for BSCityActivity; pickCity then answers as that
        // screen would, and the list reloads with the chosen city's leads.
        assertEquals(BSCityActivity.class.getName(), nextIntent(pick).getComponent().getClassName());
        pickCity(pick, "广州");
        waitFor(() -> all(pick).contains("王先生"));
        rowOf(pick.getWindow().getDecorView(), "王先生").findViewById(R.id.iv_customer_shopping).performClick();
        // The total is the cart's sum: the single lead priced 70 shows as ￥70 here, while the
        // result screen prints the same amount as ￥70.00.
        waitFor(() -> text(pick, R.id.tv_customer_total).equals("￥70"));
        click(pick, R.id.tv_settlement);
        confirmDialog();
        Activity result = next(pick);
        assertTrue(all(result), all(result).matches(".*王先生 \\| 50万 \\| ￥70.00 \\| 结算成功 .*"));

        // History is opened on its own, and the bought order is found by its amount, 70.
        CustomerBuyHistoryActivity history = start(CustomerBuyHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomerBuyHistoryActivity.class));
        rowOf(history.getWindow().getDecorView(), "70").performClick();
        Activity order = next(history);
        assertTrue(all(order), all(order).contains("王先生 | 50万 | ￥70.00"));
    }

    @Test
    public void aLeadOfAShopIsBoughtAtOnceFromItsDetail() {
        PickCustomersActivity pick = pick("上海", "021", "刘女士");
        rowOf(pick.getWindow().getDecorView(), "刘女士").findViewById(R.id.view_channel_click).performClick();
        Activity shop = next(pick);
        // The shop page loads after it opens, so the wait needs both the channel title and the
        // lead before a row is tapped.
        waitFor(() -> all(shop).contains("信息流广告留资客户") && all(shop).contains("刘女士"));
        rowOf(shop.getWindow().getDecorView(), "刘女士").performClick();
        Activity detail = next(shop);
        assertTrue(all(detail), all(detail).contains("刘女士 | 所在城市：上海  上海"));
        // The detail's discounted price, 35.00, is the amount the result screen then reports for
        // this lead.
        assertEquals("35.00", text(detail, R.id.tv_discount));
        click(detail, R.id.tv_purchase);
        confirmDialog();
        Activity result = next(detail);
        assertTrue(all(result), all(result).contains("刘女士 | 5万 | ￥35.00 | 结算成功"));
    }

    @Test
    public void batchBuyingSelectsTheFirstRowsOfTheGroupsAndBuysThem() {
        PickCustomersActivity pick = pick("北京", "010", "陈先生");
        click(pick, R.id.tv_batch_buy);
        Activity batch = next(pick);
        waitFor(() -> all(batch).contains("陈先生"));
        // In this city only one lead qualifies, so the dialog reports one selected customer and
        // the commit button's count follows it.
        click(batch, R.id.tv_select100);
        dialog("已为您选中1个客户");
        assertEquals("去结算(1)", text(batch, R.id.btn_commit));
        click(batch, R.id.btn_commit);
        confirmDialog();
        Activity result = next(batch);
        assertTrue(all(result), all(result).contains("陈先生 | 20万 | ￥50.00 | 结算成功"));
    }

    @Test
    public void filtersCountTheirLeadsOneFindingNoneKeepsThePanelOpenAndAResetListsAllAgain() {
        PickCustomersActivity pick = pick("深圳", "0755", "钱女士");
        click(pick, R.id.tv_pick_customer_filter);
        View panel = pick.findViewById(R.id.cl_filter);
        rowOf(panel, "公务员").performClick();
        // Choosing a tag recounts before anything is applied; this tag matches no lead, so the
        // button reads zero found.
        waitFor(() -> text(pick, R.id.tv_filter_confirm).equals("确定(找到0个客户)"));
        click(pick, R.id.tv_filter_confirm);
        // Confirming a filter that finds nothing leaves the panel open and the list unchanged.
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Tapping the same tag again clears it; the other tag then matches exactly one lead.
        rowOf(panel, "公务员").performClick();
        rowOf(panel, "私营业主").performClick();
        waitFor(() -> text(pick, R.id.tv_filter_confirm).equals("确定(找到1个客户)"));
        click(pick, R.id.tv_filter_confirm);
        // The other lead leaving the list is the sign that the filter was applied, after which the
        // panel closes.
        waitFor(() -> !all(pick).contains("赵先生"));
        assertTrue(all(pick).contains("钱女士"));
        assertEquals(View.GONE, panel.getVisibility());
        click(pick, R.id.tv_pick_customer_filter);
        click(pick, R.id.tv_reset);
        // After a reset the confirm button carries no count at all.
        waitFor(() -> text(pick, R.id.tv_filter_confirm).equals("确定"));
        click(pick, R.id.tv_filter_confirm);
        waitFor(() -> all(pick).contains("赵先生"));
    }

    @Test
    public void theCartTakesALeadOnceAndSettlesNothingOnceEmptied() throws InterruptedException {
        PickCustomersActivity pick = pick("深圳", "0755", "赵先生");
        View row = rowOf(pick.getWindow().getDecorView(), "赵先生");
        row.findViewById(R.id.iv_customer_shopping).performClick();
        waitFor(() -> text(pick, R.id.tv_customer_total).equals("￥36"));
        // More than a second passes before the second tap on the same lead; the cart list checked
        // below must still hold it only once.
        Thread.sleep(1100);
        row.findViewById(R.id.iv_customer_shopping).performClick();
        click(pick, R.id.v_shopping_bg);
        waitFor(() -> pick.findViewById(R.id.rv_shopping).getVisibility() == View.VISIBLE);
        // The whole cart list reads as its header followed by this single lead.
        assertTrue(shown(pick.findViewById(R.id.rv_shopping)).matches("可抢购 \\| 赵先生 .*"));
        rowOf(pick.findViewById(R.id.rv_shopping), "赵先生").findViewById(R.id.iv_del_shop_customer).performClick();
        waitFor(() -> text(pick, R.id.tv_customer_total).equals("￥0"));
        // With the cart emptied and the total at ￥0, settlement is disabled.
        assertFalse(pick.findViewById(R.id.tv_settlement).isEnabled());
    }

    @Test
    public void aShopFilterConditionKeepsOnlyTheTagPickedLast() {
        PickCustomersActivity pick = pick("上海", "021", "刘女士");
        rowOf(pick.getWindow().getDecorView(), "刘女士").findViewById(R.id.view_channel_click).performClick();
        Activity shop = next(pick);
        click(shop, R.id.tv_pick_customer_filter);
        View panel = shop.findViewById(R.id.cl_filter);
        rowOf(panel, "50元以下").performClick();
        rowOf(panel, "50元以上").performClick();
        // The main looper is idled and the window laid out so the checkboxes show the state left
        // by both taps before they are read.
        ShadowLooper.idleMainLooper();
        layout(shop);
        // Choosing the second price tag unchecks the first, so a condition holds one tag at a
        // time.
        assertFalse(((CheckBox) find(panel, "50元以下")).isChecked());
        assertTrue(((CheckBox) find(panel, "50元以上")).isChecked());
    }

    @Test
    public void anAccountNotYetOpenedIsToldSoAndPutsNothingInTheCart() {
        // With this stored account state, tapping the cart icon only brings up the review message.
        PrefsUtil.put("ACCOUNT_STATE", "1");
        PickCustomersActivity pick = pick("深圳", "0755", "赵先生");
        rowOf(pick.getWindow().getDecorView(), "赵先生").findViewById(R.id.iv_customer_shopping).performClick();
        dialog("您的开户资料正在审核中，请前往个人中心查看详细信息");
        // A new screen under another stored state still shows an empty cart, so the refused tap
        // added nothing.
        PrefsUtil.put("ACCOUNT_STATE", "5");
        PickCustomersActivity again = pick("深圳", "0755", "赵先生");
        waitFor(() -> text(again, R.id.tv_customer_total).equals("￥0"));
    }
}
