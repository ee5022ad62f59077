package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;

import org.junit.Test;

/** J11: track and act on deduction orders, from the order list. */
public class BuckleOrderJobTest extends AppTestCase {

    /** Opens the order list, searches for the customer and opens the order's screen from its row. */
    static Activity order(Activity from, String name) {
        BuckleOrderListActivity.start(from, 0, 0);
        Activity list = next(from);
        click(list, R.id.tv_search);
        type(list, R.id.et_search, name);
        ((EditText) list.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        android.view.View results = list.findViewById(R.id.cl_search).findViewById(R.id.recyclerView);
        clickText(waitForText(results, name), name);
        return next(list);
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void stoppingADeductionMovesTheOrderToFinished() {
        Activity info = order(signIn("13800000001"), "钱二");
        waitFor(() -> text(info, R.id.tv_real_name).equals("钱二"));
        click(info, R.id.tv_stop_buckle);
        dialog().findViewById(R.id.tv_confirm_settle).performClick();
        Activity list = next(info);
        ((TabLayout) list.findViewById(R.id.tb_order)).getTabAt(3).select();
        waitForText(list.findViewById(R.id.vp_order), "钱二");
    }
}
