package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

public class SignJobTest extends AppTestCase {

    public static void dump(Activity a) {
        ShadowLooper.idleMainLooper();
        StringBuilder b = new StringBuilder("== " + a.getClass().getSimpleName() + ": ");
        dump(a.getWindow().getDecorView(), b);
        System.out.println(b);
    }

    static void dump(View v, StringBuilder b) {
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append(" | ");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), b);
    }

    @Test
    public void signCustomer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("13800000001");
        Activity fill = enter(c -> SignFillInInfoActivity.start(c, 0L, null));
        click(fill, R.id.iv_idcard_front);
        scan(fill, "王小明", "男", "汉", "1990-03-07", "北京市东城区", "110101199003071233");
        click(fill, R.id.iv_idcard_back);
        scan(fill, "北京市公安局", "2015.01.01-2035.01.01");
        type(fill, R.id.et_bank_num, "6225880000000001");
        type(fill, R.id.et_mobile_num, "13900000099");
        click(fill, R.id.tv_send_code);
        waitFor(() -> BackendServer.smsCode("13900000099") != null);
        type(fill, R.id.et_mobile_code, BackendServer.smsCode("13900000099"));
        dump(fill);
        click(fill, R.id.tv_sign_info_next);
        Activity loan = next(fill);
        type(loan, R.id.et_buckle_amount, "5000");
        type(loan, R.id.et_loan_amount, "100000");
        click(loan, R.id.tv_payment_method);
        pick(1);
        type(loan, R.id.et_payment_amount, "2000");
        ((CheckBox) loan.findViewById(R.id.cb_authorized)).setChecked(true);
        dump(loan);
        click(loan, R.id.tv_sign_info_next);
        Activity spare = next(loan);
        dump(spare);
        row((RecyclerView) spare.findViewById(R.id.rv_spare_channel), 0).findViewById(R.id.tv_go_authentication).performClick();
        Dialog sms = ShadowDialog.getLatestDialog();
        sms.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> BackendServer.smsCode("13900000099") != null);
        ((TextView) sms.findViewById(R.id.et_balance_code)).setText(BackendServer.smsCode("13900000099"));
        sms.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !sms.isShowing());
        click(spare, R.id.tv_spare_channel_next);
        Activity issue = next(spare);
        dump(issue);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Activity result = next(issue);
        dump(result);
        click(result, R.id.tv_result_setting);
        Activity buckle = next(result);
        dump(buckle);
    }
}
