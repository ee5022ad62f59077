/*
 * Collects a new card number and mobile, requests an SMS code, then pays the amount the screen was
 * started with. sendCode validates the input and calls chargeAuth. showChargeAuth stores the
 * returned order number and locks resending for 60 seconds. pay needs that order number and a code
 * of valid length before it calls charge. On success the screen hands over to the wait screen and
 * closes; a failure at either step only shows a dialog and leaves the form as filled.
 */
package net.pelvorio.app.discounts.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.ChargeBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.LuhnUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.VerifyCodeUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.component.ChargeAuthModule;
import net.pelvorio.app.discounts.injection.DaggerAddNewBankCardComponent;
import net.pelvorio.app.discounts.mvp.contract.ChargeAuthContract;
import net.pelvorio.app.discounts.mvp.presenter.AddBankCardPresenter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.QueryBalanceWaitActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * 添加新卡充值: the card and its reserved mobile get an SMS code, which pays the selected amount.
 */
public class AddNewBankCardActivity extends BaseActivity<AddBankCardPresenter> implements ChargeAuthContract.AddBankCardView {

    private EditText etBankCard;
    private EditText etMobile;
    private EditText etCode;
    private TextView tvSendCode;
    private String money;
    /**
     * Passed to chargeAuth as its type argument.
     */
    private String code;
    // 发送验证码后返回的支付单号
    private String orderNo;

    /**
     * The three values travel as string extras under "money", "code" and "supportBank", which
     * initViews reads back. A missing money or supportBank extra shows as "null" in its label.
     */
    public static void start(Context context, String money, String code, String supportBank) {
        Intent intent = new Intent(context, AddNewBankCardActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("code", code);
        intent.putExtra("supportBank", supportBank);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_bank_card;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Injects the presenter; ChargeAuthModule receives this activity as its argument.
        DaggerAddNewBankCardComponent.builder()
                .appComponent(appComponent)
                .module(new ChargeAuthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        Toolbar toolBar = findViewById(R.id.tool_bar);
        ((TextView) findViewById(R.id.tv_title)).setText("添加新卡");
        toolBar.setNavigationIcon(new IconHelper(this).createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        toolBar.setNavigationOnClickListener(v -> AppManager.getInstance().finishTopActivity());
        etBankCard = findViewById(R.id.et_bank_card);
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        money = getIntent().getStringExtra("money");
        code = getIntent().getStringExtra("code");
        ((TextView) findViewById(R.id.tv_recharge_amount)).setText("充值金额：" + money + "元");
        ((TextView) findViewById(R.id.tv_support_bank)).setText("支持银行：" + getIntent().getStringExtra("supportBank"));
        tvSendCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_pay).setOnClickListener(v -> pay());
    }

    private void sendCode() {
        // The checks run in order, card first and then mobile, and only the first failing one
        // shows a toast. The card must pass the Luhn check and the mobile must pass
        // ValidationUtils.isPhoneNumber.
        if (!LuhnUtils.isValidLuhn(AndroidUtils.getTextOrEmpty(etBankCard))) {
            ToastUtils.showToast(this, "请输入正确的银行卡号");
        } else if (!ValidationUtils.isPhoneNumber(AndroidUtils.getTextOrEmpty(etMobile))) {
            ToastUtils.showToast(this, "请输入正确的手机号");
        } else {
            presenter.chargeAuth(AndroidUtils.getTextOrEmpty(etBankCard), money, code, AndroidUtils.getTextOrEmpty(etMobile));
        }
    }

    private void pay() {
        // orderNo stays empty until a successful chargeAuth reply, so paying before requesting a
        // code only shows a toast.
        if (TextUtil.isEmpty(orderNo)) {
            ToastUtils.showToast(this, "请先获取验证码");
        } else if (!VerifyCodeUtil.isLengthValid(AndroidUtils.getTextOrEmpty(etCode))) {
            ToastUtils.showToast(this, "请输入正确的验证码");
        } else {
            // The mobile is read from the field again here, not kept from sendCode.
            presenter.charge(AndroidUtils.getTextOrEmpty(etMobile), money, orderNo, AndroidUtils.getTextOrEmpty(etCode));
        }
    }

    /**
     * Created along with the activity; it counts 60 s in 1 s steps. Each tick shows whole seconds
     * by integer division, so 42900 ms gives "重新发送42s". Each tick also keeps the send link
     * disabled, so no new code can be requested until onFinish enables it again.
     */
    private CountDownTimer resendTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvSendCode.setText("重新发送" + l / 1000 + "s");
            tvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("重新发送");
        }
    };

    @Override
    public void showChargeAuth(ChargeAuthBean chargeAuthBean) {
        orderNo = chargeAuthBean.getOrderNo();
        // The timer starts only on success, so after a failed auth the link can be used again at
        // once.
        resendTimer.start();
    }

    @Override
    public void showChargeAuthFailure(ChargeAuthBean chargeAuthBean) {
        new CommonDialog(this, "", chargeAuthBean.getErrorMsg(), "我知道了").show();
    }

    /**
     * The order is followed on the wait screen, which opens the results screen.
     */
    @Override
    public void showCharge(ChargeBean chargeBean) {
        QueryBalanceWaitActivity.start(this, chargeBean.getOrderNo(), "TOKEN_ACTIVITY");
        // finish() means back navigation does not return to the filled form.
        finish();
    }

    @Override
    public void showChargeFailure(ChargeBean chargeBean) {
        new CommonDialog(this, "", chargeBean.getErrorMsg(), "我知道了").show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise write to the views of a destroyed activity.
        resendTimer.cancel();
    }
}
