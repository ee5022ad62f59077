/*
 * Opens the policy list from the "mine" tab and deducts a premium by hand. It checks both the
 * button on screen and the showDeductBtn flag the server returns. deduct carries a row up to the
 * confirmed deduction and returns its button, and each test then waits for the outcome.
 */
package net.pelvorio.app.ui.fragment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.MinePolicyBean;
import net.pelvorio.app.bean.request.PageRequestBean;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.util.TokenHelper;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** My insurance policies from the "mine" tab, and deducting a premium by hand. */
public class PolicyJobTest extends AppTestCase {

    /**
     * The server's first page of policies, used for the expected row count and for each policy's
     * flag.
     */
    static List<MinePolicyBean> policies() {
        PageRequestBean bean = new PageRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setPage(1);
        return api().listMyOrders(bean).blockingFirst().getData();
    }

    /** Opens the policies, deducts the premium of the policy at the given row, and returns its button. */
    static View deduct(int position) {
        MainActivity main = login("13800000001");
        tab(main, 2).findViewById(R.id.tv_mine_policy).performClick();
        Activity screen = next(main);
        assertEquals("我的保单", text(screen, R.id.tv_title));
        RecyclerView list = screen.findViewById(R.id.rv_mine_policy);
        // The list is loaded once it has as many rows as the server's page.
        waitFor(() -> size(list) == policies().size());
        View button = row(list, position).findViewById(R.id.tv_deduction_premium);
        assertEquals(View.VISIBLE, button.getVisibility());
        // A deduction needs both the tap and the confirmation in the dialog.
        button.performClick();
        dialog("您确定要立即扣除保费吗").findViewById(R.id.tv_dialog_confirm).performClick();
        return button;
    }

    @Test
    public void aPremiumIsDeductedByHand() {
        View button = deduct(0);
        // A successful deduction hides the button, and the server then reports showDeductBtn 0.
        waitFor(() -> button.getVisibility() != View.VISIBLE);
        assertEquals(0, policies().get(0).getShowDeductBtn());
    }

    @Test
    public void aRefusedDeductionKeepsTheButton() {
        View button = deduct(2);
        // The policy in row 2 is refused with an insufficient-balance toast. Its button stays and
        // the server still reports 1.
        waitFor(() -> "余额不足，请先充值".equals(toast()));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(1, policies().get(2).getShowDeductBtn());
    }
}
