/*
 * Runs each inquiry tool from the tools screen to its result: court records, registered
 * businesses, house valuation, car valuation and the loan calculator, plus the free car valuation.
 * tools() logs in and waits until the home screen has cached the account's opened features, then
 * starts the tools screen directly. Most tests then reopen their result from the tool's history
 * list and check that it matches the query just made.
 */
package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The inquiry tools, each from the tools screen to its result, against the backend stand-in. */
public class InquiryJobsTest extends AppTestCase {
    /**
     * The account logged in with, and the ID number that every identity-based query uses.
     */
    static final String USER = "13800000001", ID_CARD = "110101198001010010";

    /** Logs in, lets the home screen load the account's opened features, and opens the tools screen (which nothing live starts). */
    static InquireActivity tools(String mobile) {
        // The cached entry is dropped first, so the wait below sees the value written by this
        // login and not one left by an earlier test.
        BSApplication.cache.remove("isDredges");
        login(mobile);
        waitFor(() -> BSApplication.cache.get("isDredges") != null);
        return start(InquireActivity.class, new Intent(RuntimeEnvironment.getApplication(), InquireActivity.class));
    }

    /** Picks the car model (brand from the pinyin-indexed list, series, model), the city (province, city) and this month's plate date. */
    static void pickCar(Activity car) {
        click(car, R.id.ll_car_model);
        Activity brands = next(car);
        tap(brands, "长安");
        // The brand list is the first child of the included il_car_brands layout.
        RecyclerView list = (RecyclerView) ((ViewGroup) brands.findViewById(R.id.il_car_brands)).getChildAt(0);
        String title = null;
        // Walks the visible rows down to the brand's row, keeping the last letter header passed,
        // which is the letter the brand is filed under.
        for (int i = 0; find(list.getChildAt(i), "长安") == null; i++) {
            View letter = list.getChildAt(i).findViewById(R.id.tv_list_title);
            title = letter == null ? title : ((TextView) letter).getText().toString();
        }
        assertEquals("C", title); // 长安 read CHANG AN, as the screen's pinyin dictionary says
        tap(brands, "CS75");
        tap(brands, "2020款 1.5T 自动豪华型");
        // back returns from the picker to the car screen, which keeps the pick.
        back(car, brands);
        click(car, R.id.ll_car_city);
        Activity cities = next(car);
        tap(cities, "广东");
        tap(cities, "广州");
        back(car, cities);
        click(car, R.id.ll_car_date);
        tap(car, "确定");
    }

    @Test
    public void lawInquiryShowsTheCourtRecordsAndReopensThemFromTheHistory() {
        InquireActivity tools = tools(USER);
        click(tools, R.id.ll_law);
        Activity law = next(tools);
        layout(law);
        // The form lists the price as *5.00/次, while the result shows the charge as 5.0元.
        assertEquals("*5.00/次", text(law, R.id.tv_price));
        type(law, R.id.et_inquire_name, "赵六");
        type(law, R.id.et_inquire_idcard, ID_CARD);
        click(law, R.id.cb_authorized);
        click(law, R.id.tv_inquire);
        Activity result = next(law);
        layout(result);
        assertEquals("赵六", text(result, R.id.tv_realName));
        assertEquals("5.0元", text(result, R.id.tv_price));
        assertEquals("1", text(result, R.id.tv_first_num));
        assertNotNull(find(result.getWindow().getDecorView(), "(2021)京0105执567号"));

        // The history opens from the law form, which is still open.
        click(law, R.id.tv_query_history);
        Activity history = next(law);
        tap(history, "赵六");
        assertFalse(shows(rowOf(history.getWindow().getDecorView(), "赵六"), "查询中")); // a finished query
        Activity reopened = next(history);
        layout(reopened);
        assertEquals(ID_CARD, text(reopened, R.id.tv_idCard));
    }

    @Test
    public void businessInquiryByIdCardShowsTheRegisteredCompanies() {
        InquireActivity tools = tools(USER);
        click(tools, R.id.ll_business);
        Activity business = next(tools);
        layout(business);
        type(business, R.id.et_inquire_idcard, ID_CARD);
        click(business, R.id.cb_authorized);
        click(business, R.id.tv_inquire);
        Activity result = next(business);
        assertNotNull(find(layout(result), "北京示例商贸有限公司"));
        assertEquals(ID_CARD, text(result, R.id.tv_idCard));

        click(business, R.id.tv_query_history);
        Activity history = next(business);
        // The business history row is found by the ID number queried, since this query takes no
        // name.
        tap(history, ID_CARD);
        assertNotNull(find(layout(next(history)), "北京示例商贸有限公司"));
    }

    @Test
    public void houseValuationPricesThePickedRoomAndReopensItFromTheHistory() {
        InquireActivity tools = tools(USER);
        click(tools, R.id.ll_house);
        Activity house = next(tools);
        assertEquals("*10.00/次", text(house, R.id.tv_house_fee));
        click(house, R.id.tv_house_city);
        Activity city = next(house);
        tap(city, "北京");
        back(house, city);
        click(house, R.id.tv_house_property_name);
        Activity search = next(house);
        type(search, R.id.et_search, "望京");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        tap(search, "望京花园");
        back(house, search);
        click(house, R.id.tv_house_loudong);
        // Confirming the building and room pickers straight away keeps their first entries, giving
        // 1号楼 and 101.
        tap(house, "确定");
        click(house, R.id.tv_house_room_no);
        tap(house, "确定");
        assertEquals("1号楼 101", text(house, R.id.tv_house_loudong) + " " + text(house, R.id.tv_house_room_no));
        type(house, R.id.tv_house_area, "89");
        type(house, R.id.tv_house_floor, "5");
        type(house, R.id.tv_house_total_floor, "18");
        click(house, R.id.tv_house_valuation);
        // The result is in 万: 5900700 元 / 10000 = 590.07.
        Activity result = next(house);
        // 65000 元/㎡ for 望京花园, 2% more for a middle floor, times 89 ㎡: 5900700 元
        assertEquals("590.07", text(result, R.id.tv_house_amount));
        assertEquals("望京花园", text(result, R.id.tv_house_result_property_name));

        click(house, R.id.tv_query_history);
        Activity history = next(house);
        tap(history, "望京花园");
        assertEquals("590.07", text(next(history), R.id.tv_house_amount));
    }

    @Test
    public void carQueryValuesThePickedModelAndOpensItsReportFromTheHistory() {
        InquireActivity tools = tools(USER);
        click(tools, R.id.ll_car_precise);
        Activity car = next(tools);
        pickCar(car);
        // Mileage is in 万 km, so 2 means 20000 km, matching the report's 2万 km.
        type(car, R.id.et_car_km, "2");
        type(car, R.id.et_car_frame_num, "LSVAU2180N2000001");
        assertEquals("2020款 1.5T 自动豪华型 广州", text(car, R.id.tv_car_model) + " " + text(car, R.id.tv_car_city));
        click(car, R.id.tv_valuation);
        // Valuing opens a 正在查询 dialog, and confirming it leads to the history, not straight to the
        // report.
        dialog("正在查询").findViewById(R.id.tv_dialog_confirm).performClick();
        Activity history = next(car);
        tap(history, "LSVAU2180N2000001");
        // 11 × (1 − 0.04) = 10.56, and 10.56 × 1.03 = 10.8768, shown rounded as 10.88.
        Activity report = next(history);
        // 11万 new, this year's plate, 2万 km (2% off each): 10.56万, sold at 103%
        assertEquals("10.88", text(report, R.id.tv_personal_excellent_price));
        assertEquals("长安-CS75历史车况综合评价", text(report, R.id.tv_car_series));
        assertEquals("2021-07-12", text(report, R.id.tv_last_repair_time));
    }

    @Test
    public void freeCarValuationOpensItsResult() {
        login(USER);
        // Opened directly after login; only the plate date is set before valuing.
        Activity free = start(CarFreeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarFreeActivity.class));
        click(free, R.id.ll_car_date);
        tap(free, "确定");
        click(free, R.id.tv_valuation);
        assertEquals("评估结果", text(next(free), R.id.tv_title));
    }

    @Test
    public void loanCalculatorGivesTheMonthlyPaymentAndTheSchedule() {
        InquireActivity tools = tools(USER);
        click(tools, R.id.ll_loan_calculator);
        Activity calculator = next(tools);
        type(calculator, R.id.edt_loanAmt, "12");
        type(calculator, R.id.edt_payMonths, "12");
        type(calculator, R.id.edt_monthRate, "0.5");
        click(calculator, R.id.btn_calculate);
        // The total paid, 123935.66, is not 12 × the shown 10327.97 (123935.64), so the totals
        // come from the unrounded payment.
        assertEquals("10327.97 3935.66 123935.66", text(calculator, R.id.tv_monthAvgPay) + " "
                + text(calculator, R.id.tv_total_interest) + " " + text(calculator, R.id.tv_total_pay));
        click(calculator, R.id.tv_jumpGroups);
        Activity schedule = next(calculator);
        // The schedule gets the amount converted from 12万 to 120000.00.
        assertEquals("120000.00", text(schedule, R.id.tv_loan_amt));
        // All twelve months fit in one year group, headed 第1年 and ending at 12月.
        assertNotNull(find(layout(schedule), "第1年"));
        assertNotNull(find(layout(schedule), "12月"));
    }
}
