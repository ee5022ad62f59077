/*
 * One whole job: a logged-in user with 2 tokens tops up 10 through a new bank card and ends with 3
 * tokens, a balance of 10 and the card bound. topUp and pay are shared with TopUpTokenRulesTest.
 */
package net.pelvorio.app.discounts.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.ui.activity.QueryBalanceWaitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TopUpTokenJobTest extends AppTestCase {

    /** The top-up screen (nothing in the app opens it) once its page data came: four amounts. */
    static TopUpTheTokenActivity topUp() {
        TopUpTheTokenActivity topUp = start(TopUpTheTokenActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopUpTheTokenActivity.class));
        RecyclerView amounts = topUp.findViewById(R.id.rv_select_money);
        // Counts laid-out children, not adapter items, so the wait ends once four amount rows are
        // bound.
        waitFor(() -> amounts.getChildCount() == 4);
        return topUp;
    }

    /** Picks an amount, pays and confirms; returns the confirmation's text. */
    static String pay(TopUpTheTokenActivity topUp, int amount) {
        ((RecyclerView) topUp.findViewById(R.id.rv_select_money)).getChildAt(amount).performClick();
        // The amount was clicked by child index, so 0 is the first row and the index must be below
        // the four bound rows.
        click(topUp, R.id.btn_pay);
        // its own confirmation (去充值): the main screen's notice may still come up behind it
        Dialog confirm = dialog("去充值");
        String message = ((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString();
        // The message is read before confirming, since the confirm click can dismiss the dialog.
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        return message;
    }

    @Test
    public void aTopUpWithANewCardEarnsTokensAndBindsTheCard() {
        login("13800000004");
        TopUpTheTokenActivity topUp = topUp();
        assertEquals(View.GONE, topUp.findViewById(R.id.ll_card_info).getVisibility());
        assertEquals("2", text(topUp, R.id.tv_token_num));
        assertTrue(pay(topUp, 0).contains("10元，且可获得1枚令牌"));
        AddNewBankCardActivity card = (AddNewBankCardActivity) next(topUp);
        assertEquals("充值金额：10元", text(card, R.id.tv_recharge_amount));
        type(card, R.id.et_bank_card, "6222020000000007");
        type(card, R.id.et_mobile, "13800000004");
        click(card, R.id.tv_send_code);
        waitFor(() -> !card.findViewById(R.id.tv_send_code).isEnabled());
        type(card, R.id.et_code, BackendServer.smsCode("13800000004"));
        click(card, R.id.btn_pay);
        QueryBalanceWaitActivity wait = (QueryBalanceWaitActivity) next(card);
        // Advances the clock five seconds so the wait screen's delayed work runs before the
        // results screen is awaited.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        TopUpResultsActivity results = (TopUpResultsActivity) next(wait);
        assertEquals("1枚", text(results, R.id.tv_token_num));
        TopUpTheTokenActivity again = topUp();
        // The 2 tokens from before plus the 1 earned give 3; a fresh topUp loads the page data
        // again rather than reusing the first screen.
        assertEquals("3", text(again, R.id.tv_token_num));
        assertEquals("10", text(again, R.id.tv_customer_balance));
        // The card label shows the last four digits of 6222020000000007.
        assertEquals("尾号0007储蓄卡", text(again, R.id.tv_bank_card));
    }
}
