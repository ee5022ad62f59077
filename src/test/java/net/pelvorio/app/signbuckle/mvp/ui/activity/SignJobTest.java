/*
 * Tests the deduction-signing flow, from the ID card through loan details, spare channel
 * authentication and the voice check to the buckle setting screen, and the rules each screen
 * applies. Helpers open the first screen with camera and location permissions granted, and fill
 * the signer by scanning both sides of the ID card. Another helper starts the loan-info screen
 * with a prepared BSSignVerifyBean. SMS codes come from BackendServer for the mobile typed, and
 * idled main-looper time drives the countdowns and the delayed status checks. Most rule tests end
 * by checking that nothing was started.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.ChannelInfoBean;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BankQutoaActivity;
import net.pelvorio.app.ui.activity.BuckleSettingActivity;
import net.pelvorio.app.ui.activity.SpareChannelSignActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing a customer for deductions, the new flow, and the rules its screens rest on. */
public class SignJobTest extends AppTestCase {

    /**
     * Permissions are granted before signing in and entering, so the screen starts with camera and
     * location already allowed, with id 0 and a null second argument.
     */
    static Activity firstScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, ACCESS_FINE_LOCATION);
        signIn("13800000031");
        return enter(c -> SignFillInInfoActivity.start(c, 0L, null));
    }

    /** Both sides of the ID card through the OCR screen, then the card and mobile, and asks for the SMS code. */
    static void fillSigner(Activity fill, String card, String mobile) {
        // The front scan passes six fields ending in the ID number, and the back scan passes two,
        // so both photos are present before the card and mobile are typed.
        click(fill, R.id.iv_idcard_front);
        scan(fill, "王小明", "男", "汉", "1990-03-07", "北京市东城区", "110101199003071233");
        click(fill, R.id.iv_idcard_back);
        scan(fill, "北京市公安局", "2015.01.01-2035.01.01");
        type(fill, R.id.et_bank_num, card);
        type(fill, R.id.et_mobile_num, mobile);
        click(fill, R.id.tv_send_code);
        // the countdown starts once the stand-in has sent the code
        waitFor(() -> !fill.findViewById(R.id.tv_send_code).isEnabled());
    }

    /**
     * Starts the loan step directly with the bean under the BSSignVerifyBean extra, skipping the
     * signer screen.
     */
    static Activity loanInfo(BSSignVerifyBean bean) {
        return start(SignFillInLoanInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignFillInLoanInfoActivity.class)
                .putExtra("BSSignVerifyBean", bean));
    }

    @Test
    public void signsACustomerForDeductions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, ACCESS_FINE_LOCATION);
        Activity fill = fromHome(login("13800000031"), R.id.v_go_signing);
        fillSigner(fill, "6225880000000001", "13900000099");
        // The card's limits appear only after the card number has been looked up, so they are
        // awaited.
        waitFor(() -> text(fill, R.id.et_bank_limit).equals("单笔5万，单日20万"));
        type(fill, R.id.et_mobile_code, BackendServer.smsCode("13900000099"));
        click(fill, R.id.tv_sign_info_next);
        Activity loan = next(fill);
        type(loan, R.id.et_buckle_amount, "5000");
        type(loan, R.id.et_loan_amount, "100000");
        click(loan, R.id.tv_payment_method);
        // Payment method item 1 is chosen here, while the loan-info rule test below chooses item
        // 0.
        chooseItem(1);
        type(loan, R.id.et_payment_amount, "2000");
        ((CheckBox) loan.findViewById(R.id.cb_authorized)).setChecked(true);
        click(loan, R.id.tv_sign_info_next);
        Activity spare = next(loan);
        row((RecyclerView) spare.findViewById(R.id.rv_spare_channel), 0).findViewById(R.id.tv_go_authentication).performClick();
        Dialog sms = ShadowDialog.getLatestDialog();
        sms.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> !sms.findViewById(R.id.tv_get_code).isEnabled());
        ((TextView) sms.findViewById(R.id.et_balance_code)).setText("12345");
        // A wrong five-digit code must keep the dialog open with a toast. The real code typed next
        // closes it.
        sms.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(sms.isShowing());
        ((TextView) sms.findViewById(R.id.et_balance_code)).setText(BackendServer.smsCode("13900000099"));
        sms.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !sms.isShowing());
        click(spare, R.id.tv_spare_channel_next);
        Activity issue = next(spare);
        // The contract text shows the mobile masked: 13900000099 becomes 139****0099, keeping the
        // first three and last four digits.
        assertTrue(text(issue, R.id.tv_contract_agreement).contains("139****0099"));
        click(issue, R.id.tv_voice_check);
        assertFalse(issue.findViewById(R.id.tv_voice_check).isEnabled());
        // the customer signs on the phone; the screen asks 30 s on and every 20 s after, the second ask finds it
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        Activity result = next(issue);
        click(result, R.id.tv_result_setting);
        Activity buckle = next(result);
        assertEquals(BuckleSettingActivity.class, buckle.getClass());
        assertTrue(shows(buckle.getWindow().getDecorView(), "王小明") && shows(buckle.getWindow().getDecorView(), "6225880000000001"));
    }

    @Test
    public void nextWithoutIdCardPhotosAsksForThemAndSendsNothing() {
        Activity fill = firstScreen();
        click(fill, R.id.tv_sign_info_next);
        assertEquals("请上传身份证照片", toast());
        assertTrue(startedNothing(fill));
    }

    @Test
    public void aCardOfAnUnsupportedBankIsShownInRed() {
        Activity fill = firstScreen();
        type(fill, R.id.et_bank_num, "6212260000000001");
        waitFor(() -> text(fill, R.id.et_bank_limit).equals("银行卡不支持"));
        assertEquals(fill.getResources().getColor(R.color.red_color), ((TextView) fill.findViewById(R.id.et_bank_limit)).getCurrentTextColor());
    }

    @Test
    public void theSmsCodeButtonCountsDownOnTheClock() {
        Activity fill = firstScreen();
        fillSigner(fill, "6225880000000001", "13900000098");
        // Either 60 or 59 is accepted because one tick may already have passed. After 60 idled
        // seconds the button reads the plain resend text and is enabled again.
        assertTrue(text(fill, R.id.tv_send_code).matches("重新发送(60|59)s"));
        assertFalse(fill.findViewById(R.id.tv_send_code).isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新发送", text(fill, R.id.tv_send_code));
        assertTrue(fill.findViewById(R.id.tv_send_code).isEnabled());
    }

    @Test
    public void aWrongSmsCodeFailsTheSignAndClearsTheCode() {
        Activity fill = firstScreen();
        fillSigner(fill, "6225880000000001", "13900000097");
        type(fill, R.id.et_mobile_code, "12345");
        click(fill, R.id.tv_sign_info_next);
        assertTrue(shows(dialog("验证码错误").getWindow().getDecorView(), "签约失败"));
        // After the failure dialog the typed code is cleared, so the signer must enter a new one.
        assertEquals("", text(fill, R.id.et_mobile_code));
        assertTrue(startedNothing(fill));
    }

    @Test
    public void nextBeforeTheSmsCodeIsTypedAsksForItAndCanBeTappedAgain() {
        Activity fill = firstScreen();
        fillSigner(fill, "6225880000000001", "13900000096");
        click(fill, R.id.tv_sign_info_next);
        waitFor(() -> "请完善签约信息".equals(toast()));
        // The button stays enabled after the toast, so the user can tap it again once the code is
        // typed.
        assertTrue(fill.findViewById(R.id.tv_sign_info_next).isEnabled());
    }

    @Test
    public void theLoanInfoFormShowsItsFirstProblemAndSendsNothing() throws InterruptedException {
        signIn("13800000031");
        Activity loan = loanInfo(new Gson().fromJson("{signId: 1, isUpdateSignProtocol: '0', channelInfos: []}", BSSignVerifyBean.class));
        // 50 is under the 100 minimum, so the first toast is about the amount. With 500 the checks
        // move on to the unchecked authorisation box.
        type(loan, R.id.et_buckle_amount, "50");
        click(loan, R.id.tv_sign_info_next);
        assertEquals("划扣金额不能小于100元", toast());
        type(loan, R.id.et_buckle_amount, "500");
        type(loan, R.id.et_loan_amount, "10000");
        click(loan, R.id.tv_payment_method);
        chooseItem(0);
        type(loan, R.id.et_payment_amount, "3");
        Thread.sleep(1100); // the app's CallThrottle lets a second tap through after 1 s of real time
        click(loan, R.id.tv_sign_info_next);
        assertEquals("请阅读并同意授权协议", toast());
        assertTrue(startedNothing(loan));
    }

    @Test
    public void nextBeforeTheSpareChannelIsAuthenticatedAsksForIt() {
        signIn("13800000031");
        // A single YSEPAY channel is read leniently by Gson and passed with id 1, the mobile, an
        // amount string and 1.
        ChannelInfoBean[] channels = new Gson().fromJson("[{channelCode: 'YSEPAY', limitMsg: '单笔2万'}]", ChannelInfoBean[].class);
        Activity spare = enter(c -> SpareChannelSignActivity.start(c, new ArrayList<>(Arrays.asList(channels)), 1L, "13900000099", "0.10", 1));
        click(spare, R.id.tv_spare_channel_next);
        dialog("为了提高您的划扣成功率，请您进行备用渠道鉴权");
        assertTrue(startedNothing(spare));
    }

    @Test
    public void sideTripsShowTheBankLimitsAndOpenTheOnlineService() {
        Activity fill = firstScreen();
        click(fill, R.id.tv_view_bank_quota);
        Activity limits = next(fill);
        assertEquals(BankQutoaActivity.class, limits.getClass());
        row((RecyclerView) limits.findViewById(R.id.rv_bank_qutoa), 1);
        assertTrue(shows(limits.getWindow().getDecorView(), "工商银行"));
        click(fill, R.id.iv_customer_service);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The chat screen is expected only after the second tap, which comes one idled second
        // after the first.
        click(fill, R.id.iv_customer_service);
        Activity chat = next(fill);
        assertEquals(AgentWebActivity.class, chat.getClass());
        // The URL must end in contactCustomer.html with a chatKey made of word characters, and the
        // title extra names the screen.
        assertTrue(chat.getIntent().getStringExtra("AGENT_WEB_URL").matches(".*/contactCustomer.html\\?chatKey=\\w+"));
        assertEquals("在线客服", chat.getIntent().getStringExtra("title"));
    }
}
