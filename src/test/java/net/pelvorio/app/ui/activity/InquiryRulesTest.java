/*
 * Drives the inquiry tools screen through Robolectric to pin down which inputs enable a query, and
 * what a refused, unaffordable or unknown query leaves on screen. Each test opens the tools screen
 * for an account and follows each started screen with next. After every input it checks the
 * enabled state, the toasts and the dialogs. The static helpers enabled and nothingStarted let a
 * test assert that a button stayed off or that a tap opened no app screen. nothingStarted drains
 * every pending start intent, so it has to run after the step it checks.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.BalanceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static net.pelvorio.app.ui.activity.InquiryJobsTest.ID_CARD;
import static net.pelvorio.app.ui.activity.InquiryJobsTest.USER;
import static net.pelvorio.app.ui.activity.InquiryJobsTest.tools;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the inquiry tools rest on: which inputs send a query, and what a refused or unanswerable query shows. */
public class InquiryRulesTest extends AppTestCase {

    /**
     * Reads the enabled flag straight off the view, so each assertion sees whatever the screen's
     * listeners set after the preceding input.
     */
    static boolean enabled(Activity activity, int id) {
        return activity.findViewById(id).isEnabled();
    }

    /** No screen of the app started within half a second of idling (system requests such as permissions aside). */
    static void nothingStarted(Activity activity) throws InterruptedException {
        // Real time passes first so work answered off the main thread can post back before the
        // looper is idled; a late start would otherwise escape the check.
        Thread.sleep(500);
        // An always-true condition makes waitFor useful here only for its idling, which runs
        // whatever those answers posted.
        waitFor(() -> true);
        // Drains every start the activity recorded. Intents with no component, such as system
        // permission requests, pass. Any explicit screen fails the assertion.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(intent.getComponent());
        }
    }

    @Test
    public void aToolTheAccountHasNotOpenedSaysSoAndOpensNothing() throws Exception {
        Activity tools = tools(USER);
        // The cached list of opened features is replaced, so the house tool, absent from it, is
        // refused.
        BSApplication.cache.put("isDredges", Collections.singletonList("SIGN")); // an account with signing opened only
        click(tools, R.id.ll_house);
        assertEquals("该功能还没开通，您可以找管理员解决", toast());
        nothingStarted(tools);
    }

    @Test
    public void aQueryNeedsAValidIdCardTheCourtOneAChineseNameAndBothTheAuthorization() {
        Activity tools = tools(USER);
        click(tools, R.id.ll_law);
        Activity law = next(tools);
        layout(law);
        type(law, R.id.et_inquire_name, "赵六");
        type(law, R.id.et_inquire_idcard, "110101198001010011");
        click(law, R.id.cb_authorized);
        // The ID number typed here fails the check, so the button stays off and the error line
        // shows even with a name and the authorization given.
        assertFalse(enabled(law, R.id.tv_inquire));
        assertEquals(View.VISIBLE, law.findViewById(R.id.tv_inquire_idcard_error).getVisibility());
        type(law, R.id.et_inquire_idcard, ID_CARD);
        assertTrue(enabled(law, R.id.tv_inquire));
        // A Latin-letter name turns the button off again, so the name rule is stricter than
        // non-empty.
        type(law, R.id.et_inquire_name, "Zhao Liu");
        assertFalse(enabled(law, R.id.tv_inquire));
        type(law, R.id.et_inquire_name, "赵六");
        // Unticking the authorization alone disables the query; the box toggles with each click.
        click(law, R.id.cb_authorized);
        assertFalse(enabled(law, R.id.tv_inquire));

        click(tools, R.id.ll_business);
        Activity business = next(tools);
        layout(business);
        // Seventeen digits, one short of an 18-digit ID, keep the business query off; this form is
        // checked without any name typed.
        type(business, R.id.et_inquire_idcard, "11010119800101001");
        click(business, R.id.cb_authorized);
        assertFalse(enabled(business, R.id.tv_inquire));
        type(business, R.id.et_inquire_idcard, ID_CARD);
        assertTrue(enabled(business, R.id.tv_inquire));
        click(business, R.id.cb_authorized);
        assertFalse(enabled(business, R.id.tv_inquire));
    }

    @Test
    public void aShortBalanceShowsTheBalanceDialogAndChargesAndRecordsNothing() throws Exception {
        Activity tools = tools("13800000015");
        click(tools, R.id.ll_law);
        Activity law = next(tools);
        layout(law);
        type(law, R.id.et_inquire_name, "赵六");
        type(law, R.id.et_inquire_idcard, ID_CARD);
        click(law, R.id.cb_authorized);
        click(law, R.id.tv_inquire);
        // The refusal arrives as a BalanceDialog carrying the low-balance message, and no result
        // screen follows.
        assertTrue(dialog("账户余额不足，请充值后再查询") instanceof BalanceDialog);
        nothingStarted(law);
        click(law, R.id.tv_query_history);
        Activity history = next(law);
        // History shows its empty text, which proves the refused query was not recorded.
        waitFor(() -> find(layout(history), "你还没有查询历史") != null);
    }

    @Test
    public void thePropertySearchNeedsACityAndTwoCharacters() throws Exception {
        Activity tools = tools(USER);
        click(tools, R.id.ll_house);
        Activity house = next(tools);
        // Tapping the property field before any city is chosen opens nothing.
        click(house, R.id.tv_house_property_name);
        nothingStarted(house);
        click(house, R.id.tv_house_city);
        Activity city = next(house);
        tap(city, "上海");
        back(house, city);
        click(house, R.id.tv_house_property_name);
        Activity search = next(house);
        type(search, R.id.et_search, "世");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A single character sent with the keyboard's send action only gets the two-character
        // toast.
        assertEquals("请至少输入两位关键字", toast());
        type(search, R.id.et_search, "世纪");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        tap(search, "世纪花园");
        back(house, search);
        assertEquals("上海 世纪花园", text(house, R.id.tv_house_city) + " " + text(house, R.id.tv_house_property_name));
        // With only the city and property picked and the other fields empty, valuation stays
        // disabled.
        assertFalse(enabled(house, R.id.tv_house_valuation));
    }

    @Test
    public void aPropertyTheSearchDoesNotKnowIsFilledInByHandAndValuedByAPerson() throws Exception {
        Activity tools = tools(USER);
        click(tools, R.id.ll_house);
        // Built through its own controller rather than next, because the form must later be handed
        // a new intent with controller.newIntent.
        ActivityController<HouseValuationActivity> controller = Robolectric.buildActivity(HouseValuationActivity.class, nextIntent(tools)).setup();
        Activity house = controller.get();
        click(house, R.id.tv_house_city);
        Activity city = next(house);
        tap(city, "北京");
        back(house, city);
        click(house, R.id.tv_house_property_name);
        Activity search = next(house);
        type(search, R.id.et_search, "阳光小区");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        TextView tip = search.findViewById(R.id.tv_search_no_result_tip);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        Activity fillIn = next(search);
        type(fillIn, R.id.et_house_property_name, "阳光小区");
        type(fillIn, R.id.et_house_loudong, "3栋");
        // A property and building without a room number leave confirm disabled.
        assertFalse(enabled(fillIn, R.id.tv_fill_in_confirm));
        type(fillIn, R.id.et_house_room_no, "502");
        click(fillIn, R.id.tv_fill_in_confirm);
        // the form comes back to front with what was filled in (singleTask, so onNewIntent)
        Intent back = shadowOf(fillIn).getNextStartedActivity();
        // The singleTask check guards why the returned intent is delivered by hand to the same
        // form instance below.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(back.getComponent(), 0).launchMode);
        controller.newIntent(back);
        assertEquals("阳光小区 3栋 502", text(house, R.id.tv_house_property_name) + " " + text(house, R.id.tv_house_loudong)
                + " " + text(house, R.id.tv_house_room_no));
        type(house, R.id.tv_house_area, "75");
        type(house, R.id.tv_house_floor, "5");
        type(house, R.id.tv_house_total_floor, "6");
        click(house, R.id.tv_house_valuation);
        // Confirming the valuing dialog opens history. There the hand-filled property shows as
        // still being queried, because a person values it rather than the search.
        dialog("正在估价").findViewById(R.id.tv_dialog_confirm).performClick();
        Activity history = next(house);
        tap(history, "阳光小区");
        View row = (View) find(history.getWindow().getDecorView(), "阳光小区").getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_querying).getVisibility());
        nothingStarted(history);
    }

    @Test
    public void theCarValuationWaitsForANumericMileageAndTheVin() {
        Activity tools = tools(USER);
        click(tools, R.id.ll_car_precise);
        Activity car = next(tools);
        InquiryJobsTest.pickCar(car);
        type(car, R.id.et_car_frame_num, "LSVAU2180N2000001");
        // A mileage with a unit character is not numeric, so valuation stays off even with the VIN
        // filled.
        type(car, R.id.et_car_km, "2万");
        assertFalse(enabled(car, R.id.tv_valuation));
        type(car, R.id.et_car_km, "2");
        assertTrue(enabled(car, R.id.tv_valuation));
        // Clearing the VIN disables valuation again, though the mileage is now valid.
        type(car, R.id.et_car_frame_num, "");
        assertFalse(enabled(car, R.id.tv_valuation));
    }
}
