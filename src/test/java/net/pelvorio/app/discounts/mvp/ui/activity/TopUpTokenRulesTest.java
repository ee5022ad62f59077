package net.pelvorio.app.discounts.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.ui.activity.LoginActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.QueryBalanceWaitActivity;
import net.pelvorio.app.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static net.pelvorio.app.discounts.mvp.ui.activity.TopUpTokenJobTest.pay;
import static net.pelvorio.app.discounts.mvp.ui.activity.TopUpTokenJobTest.topUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TopUpTokenRulesTest extends AppTestCase {

    @Test
    public void aCardShortOfTheAmountFailsTheTopUpAndTheRecordsSaySo() {
        signIn("13800000007");
        TopUpTheTokenActivity topUp = topUp();
        pay(topUp, 3);
        AddNewBankCardActivity card = (AddNewBankCardActivity) next(topUp);
        type(card, R.id.et_bank_card, "6222020000000007");
        type(card, R.id.et_mobile, "13800000007");
        click(card, R.id.tv_send_code);
        waitFor(() -> BackendServer.smsCode("13800000007") != null);
        type(card, R.id.et_code, BackendServer.smsCode("13800000007"));
        click(card, R.id.btn_pay);
        QueryBalanceWaitActivity wait = (QueryBalanceWaitActivity) next(card);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        TopUpResultsActivity results = (TopUpResultsActivity) next(wait);
        assertEquals(View.VISIBLE, results.findViewById(R.id.tv_failmsg).getVisibility());
        click(results, R.id.btn_again);
        assertTrue(results.isFinishing());
        TopUpTheTokenActivity again = topUp();
        assertEquals("2", text(again, R.id.tv_token_num));
        click(again, R.id.tv_pull_charge_record);
        PullChargeRecordActivity records = (PullChargeRecordActivity) next(again);
        View row = row(records.findViewById(R.id.rv_charge_record), 0);
        assertEquals("充值失败", text(row, R.id.tv_recharge_state));
        assertEquals("100.00元", text(row, R.id.tv_trade_amount));
    }

    @Test
    public void theNewCardFormSendsACodeOnlyForAValidCardAndMobileAndPaysOnlyWithOne() {
        signIn("13800000007");
        AddNewBankCardActivity card = (AddNewBankCardActivity) enter(c -> AddNewBankCardActivity.start(c, "10", "1", "招商银行"));
        type(card, R.id.et_bank_card, "6222020000000008");
        type(card, R.id.et_mobile, "13800000007");
        click(card, R.id.tv_send_code);
        assertEquals("请输入正确的银行卡号", toast());
        type(card, R.id.et_bank_card, "6222020000000007");
        type(card, R.id.et_mobile, "2380000000");
        click(card, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", toast());
        click(card, R.id.btn_pay);
        assertEquals("请先获取验证码", toast());
        assertNull(BackendServer.smsCode("13800000007"));
    }

    @Test
    public void theOpeningAdvertLeadsToTheMainScreenWithASessionAndToLoginWithout() {
        AdvertisingActivity ad = (AdvertisingActivity) enter(c -> c.startActivity(new Intent(c, AdvertisingActivity.class)));
        assertTrue(next(ad) instanceof LoginActivity);
        signIn("13800000007");
        assertTrue(PrefsUtil.get("token", "").length() > 0);
        AdvertisingActivity again = (AdvertisingActivity) enter(c -> c.startActivity(new Intent(c, AdvertisingActivity.class)));
        assertTrue(next(again) instanceof MainActivity);
    }
}
