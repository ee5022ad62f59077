package net.pelvorio.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

public class SignOldFlowJobTest extends AppTestCase {

    @Test
    public void signFromCustomer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        signIn("13800000001");
        Activity upload = enter(c -> UploadIdCardActivity.start(c, 5004L, "孙女士"));
        click(upload, R.id.iv_card_front);
        scan(upload, "孙丽", "女", "汉", "1985-05-12", "上海市黄浦区", "31010119850512123X");
        click(upload, R.id.iv_card_back);
        scan(upload, "上海市公安局", "2016.01.01-2036.01.01");
        SignJobTest.dump(upload);
        click(upload, R.id.tv_sign_upload_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_check_confirm).performClick();
        Activity fill = next(upload);
        type(fill, R.id.et_bank_num, "6222020000000007");
        type(fill, R.id.et_mobile_num, "13900000088");
        click(fill, R.id.tv_send_code);
        waitFor(() -> BackendServer.smsCode("13900000088") != null);
        type(fill, R.id.et_mobile_code, BackendServer.smsCode("13900000088"));
        click(fill, R.id.tv_buckle_type);
        pick(0);
        type(fill, R.id.et_buckle_amount, "3000");
        ((CheckBox) fill.findViewById(R.id.cb_authorized)).setChecked(true);
        SignJobTest.dump(fill);
        click(fill, R.id.tv_sign_info_next);
        Activity check = next(fill);
        SignJobTest.dump(check);
        type(check, R.id.et_mobile_check_num, "13900000077");
        click(check, R.id.tv_send_code);
        waitFor(() -> BackendServer.smsCode("13900000077") != null);
        type(check, R.id.et_mobile_code, BackendServer.smsCode("13900000077"));
        click(check, R.id.tv_mobile_check_next);
        Activity loan = next(check);
        type(loan, R.id.et_buckle_amount, "3000");
        type(loan, R.id.et_loan_amount, "50000");
        click(loan, R.id.tv_payment_method);
        pick(0);
        type(loan, R.id.et_payment_amount, "3");
        ((CheckBox) loan.findViewById(R.id.cb_authorized)).setChecked(true);
        click(loan, R.id.tv_sign_info_next);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_third).performClick();
        Activity issue = next(loan);
        SignJobTest.dump(issue);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Activity result = next(issue);
        SignJobTest.dump(result);
    }
}
