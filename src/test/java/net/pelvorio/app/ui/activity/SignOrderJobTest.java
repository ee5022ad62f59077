package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browsing the sign orders (seeded: 周七, signed, not yet extended) and going on to the deduction setting. */
public class SignOrderJobTest extends AppTestCase {

    /** The seeded order's row on the list's page of this tab. */
    static View orderRow(Activity list, int tab) {
        ViewPager pages = list.findViewById(R.id.vp_order);
        RecyclerView rows = page(pages, tab).findViewById(R.id.recyclerView);
        // until the page has handled its orders' answer, its only row is the empty view (暂无相关订单), which the search
        // would step past and then wait for a row the list never gets
        waitFor(() -> size(rows) > 0);
        for (int i = 0; ; i++) {
            if (shows(row(rows, i), "周七")) {
                return row(rows, i);
            }
        }
    }

    @Test
    public void opensAnOrderAndItsDeductionSetting() {
        signIn("13800000031");
        Activity list = enter(c -> SignOrderListActivity.start(c, 1));
        Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.tv_next).performClick();
        assertEquals("0", PrefsUtil.get("is_show_sign_guide", ""));
        orderRow(list, 1).performClick();
        Activity info = next(list);
        assertTrue(shows(info.getWindow().getDecorView(), "周七") && shows(info.getWindow().getDecorView(), "6225880000003001"));
        click(info, R.id.tv_order_buckle);
        Activity buckle = next(info);
        assertEquals(BuckleSettingActivity.class, buckle.getClass());
        assertTrue(shows(buckle.getWindow().getDecorView(), "周七") && shows(buckle.getWindow().getDecorView(), "6225880000003001"));
    }

    @Test
    public void extendingAnOrderAsksForTheFeeAndMovesItsMaturityOn30Days() {
        signIn("13800000031");
        Activity list = enter(c -> SignOrderListActivity.start(c, 1));
        assertTrue(shows(orderRow(list, 1), "到期时间  2027-06-01"));
        // the order's own screen asks for the fee too, and a cancelled fee leaves the order to extend from the list
        orderRow(list, 1).performClick();
        Activity info = next(list);
        click(info, R.id.tv_order_extension);
        dialog("延期手续费20.00元，确认操作").findViewById(R.id.tv_dialog_cancle).performClick();
        orderRow(list, 1).findViewById(R.id.tv_order_next).performClick();
        dialog("延期手续费20.00元，确认操作").findViewById(R.id.tv_dialog_confirm).performClick();
        dialog("订单已延期至2027-07-01日").findViewById(R.id.tv_third).performClick();
        waitFor(() -> shows(orderRow(list, 1), "到期时间  2027-07-01"));
        assertFalse(orderRow(list, 1).findViewById(R.id.tv_order_next).isShown());
    }

    @Test
    public void eachTabListsItsOwnOrders() {
        signIn("13800000031");
        // opened at 已完结; the 全部签约 page still lists the order in force
        Activity list = enter(c -> SignOrderListActivity.start(c, 2));
        assertTrue(shows(orderRow(list, 0), "周七"));
    }
}
