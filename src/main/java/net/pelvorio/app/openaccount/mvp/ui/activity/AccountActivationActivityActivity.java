/*
 * Runs the account activation form: it asks the presenter for the activation config and bank
 * names, sizes the layout from the screen height, and validates five inputs reactively to enable
 * the send-code and activate buttons. A successful send-code reply stores orderNo, sets
 * canSendCode to false and starts a 60-second countdown. Editing the card, phone, name or ID field
 * afterwards clears the code field and resets the button. Activating shows a fee confirmation that
 * submits the inputs with orderNo and the code. A successful result opens the balance-wait screen.
 * All these steps share merchantConfig, orderNo, canSendCode and resendTimer.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import butterknife.BindView;
import butterknife.OnClick;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.GetMerchantActivateConfigBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.LuhnUtils;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.component.AccountActivationComponentImpl;
import net.pelvorio.app.openaccount.di.module.AccountActivationModule;
import net.pelvorio.app.openaccount.mvp.contract.ActivateContract;
import net.pelvorio.app.openaccount.mvp.presenter.AccountActivationPresenter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.QueryBalanceWaitActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * 账号激活页面
 */
@SuppressLint("CheckResult")
public class AccountActivationActivityActivity extends BaseActivity<AccountActivationPresenter> implements ActivateContract.ActivateView {

    @BindView(R.id.iv_account_activition_head)
    ImageView mIvAccountActivitionHead;
    @BindView(R.id.et_account_activition_name)
    EditText mEtAccountActivitionName;
    @BindView(R.id.et_account_activition_idcard)
    EditText mEtAccountActivitionIdcard;
    @BindView(R.id.et_account_activition_bankcard)
    EditText mEtAccountActivitionBankcard;
    @BindView(R.id.et_account_activition_customer_amount)
    TextView mEtAccountActivitionCustomerAmount;
    @BindView(R.id.et_account_activition_mobile)
    EditText mEtAccountActivitionMobile;
    @BindView(R.id.et_account_activition_code)
    EditText mEtAccountActivitionCode;
    @BindView(R.id.tv_account_activition_bankcard_error)
    TextView mTvAccountActivitionBankcardError;
    @BindView(R.id.tv_support_bank)
    TextView tvSupportBank;
    @BindView(R.id.tv_account_activition_name_error)
    TextView mTvAccountActivitionNameError;
    @BindView(R.id.tv_account_activition_idcard_error)
    TextView mTvAccountActivitionIdcardError;
    @BindView(R.id.tv_account_activition_mobile_error)
    TextView mTvAccountActivitionMobileError;
    @BindView(R.id.tv_account_activition_code_error)
    TextView mTvAccountActivitionCodeError;
    @BindView(R.id.tv_account_activition_tip)
    TextView mTvAccountActivitionTip;
    @BindView(R.id.cl_account_activition_head)
    ConstraintLayout mClAccountActivitionHead;
    @BindView(R.id.cl_account_activition_name)
    ConstraintLayout mClAccountActivitionName;
    @BindView(R.id.cl_account_activition_idcard)
    ConstraintLayout mClAccountActivitionIdcard;
    @BindView(R.id.cl_account_activition_bankcard)
    ConstraintLayout mClAccountActivitionBankcard;
    @BindView(R.id.cl_account_activition_customer_amount)
    ConstraintLayout mClAccountActivitionCustomerAmount;
    @BindView(R.id.cl_account_activition_mobile)
    ConstraintLayout mClAccountActivitionMobile;
    @BindView(R.id.cl_account_activition_code)
    ConstraintLayout mClAccountActivitionCode;
    @BindView(R.id.tv_activate_now)
    TextView mTvActivateNow;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_account_activition_title)
    TextView mTvAccountActivitionTitle;
    @BindView(R.id.tv_account_activition_send_code)
    TextView mTvAccountActivitionSendCode;

    private Boolean formValid = false;
    /**
     * False from a successful code send or activation until CodeResetWatcher sees an edit. The
     * flag makes the watcher reset only once per sent code.
     */
    private Boolean canSendCode = true;
    /**
     * Stays null until showActivateConfig runs; the activate click reads the fee from it and does
     * nothing while it is null.
     */
    private GetMerchantActivateConfigBean merchantConfig;
    /**
     * Order number from the latest successful send-code reply. It goes to submitChargeAuth with
     * the typed code.
     */
    private String orderNo;


    @Override
    public void injectDependencies(AppComponent appComponent) {
        // The module receives this activity as the view, and inject fills the presenter field that
        // init then uses.
        AccountActivationComponentImpl.builder()
                .appComponent(appComponent)
                .accountActivationModule(new AccountActivationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_activation;
    }

    @Override
    public void init() {
        // Both requests go out before the views are configured. The form bindings below don't wait
        // for them, and only the activate click depends on the config having arrived.
        presenter.loadActivateConfig();
        presenter.loadBankNames();
        setupToolbar();
        adjustLayoutHeights();
        bindInputs();
    }

    private void setupToolbar() {
        IconHelper iconHelper = new IconHelper(AccountActivationActivityActivity.this);
        mTvTitle.setText("账号激活");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon closes the top activity on AppManager's stack instead of calling
                // finish() here.
                AppManager.getInstance().finishTopActivity();

            }
        });
    }

    /**
     * 计算高度
     */
    private void adjustLayoutHeights() {
        int screenHeight = ScreenUtils.getScreenHeight(AccountActivationActivityActivity.this);
        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) mClAccountActivitionHead.getLayoutParams();
        // On a 1920-pixel screen the header becomes (int) 270.72 = 270 pixels. The cast requires
        // the parent to be a LinearLayout.
        headerParams.height = (int) (screenHeight * 0.141);
        mClAccountActivitionHead.setLayoutParams(headerParams);
        //input高度
        LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams) mClAccountActivitionName.getLayoutParams();
        // 8% of the screen per row, e.g. (int) (1920 * 0.08) = 153 pixels.
        inputParams.height = (int) (screenHeight * 0.08);
        mClAccountActivitionName.setLayoutParams(inputParams);
        // All six rows get the same LayoutParams instance, so a later change to it resizes every
        // row at once.
        mClAccountActivitionIdcard.setLayoutParams(inputParams);
        mClAccountActivitionBankcard.setLayoutParams(inputParams);
        mClAccountActivitionCustomerAmount.setLayoutParams(inputParams);
        mClAccountActivitionMobile.setLayoutParams(inputParams);
        mClAccountActivitionCode.setLayoutParams(inputParams);

    }

    /**
     * 绑定各个输入框输入
     */
    private void bindInputs() {
        // Each InitialValueObservable emits the field's current text on subscribe, then every
        // later change.
        InitialValueObservable<CharSequence> card = RxTextView.textChanges(mEtAccountActivitionBankcard);
        InitialValueObservable<CharSequence> phone = RxTextView.textChanges(mEtAccountActivitionMobile);
        InitialValueObservable<CharSequence> code = RxTextView.textChanges(mEtAccountActivitionCode);
        InitialValueObservable<CharSequence> name = RxTextView.textChanges(mEtAccountActivitionName);
        InitialValueObservable<CharSequence> id = RxTextView.textChanges(mEtAccountActivitionIdcard);
        //激活提交
        Observable.combineLatest(card, phone, code, name, id, new Function5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, CharSequence charSequence5) throws Exception {
                return isFormValid(charSequence, charSequence2, charSequence3, charSequence4, charSequence5);
            }

            public Boolean isFormValid(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, CharSequence charSequence5) {

                // Every field must pass, and the code must be 4 to 6 characters: "1234" and
                // "123456" pass, while "123" and "1234567" fail.
                return LuhnUtils.isValidLuhn(charSequence.toString())
                        && ValidationUtils.isPhoneNumber(charSequence2.toString())
                        && charSequence3.toString().length() >= 4
                        && charSequence3.toString().length() <= 6
                        && ValidationUtils.isChineseText(charSequence4.toString())
                        && ValidationUtils.isIdCard(charSequence5.toString());
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                setFormValid(aBoolean);
            }

            public void setFormValid(Boolean valid) throws Exception {
                formValid = valid;
                mTvActivateNow.setEnabled(valid);
            }
        });
        //发送验证码
        Observable.combineLatest(card, phone, code, name, id, new Function5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, CharSequence charSequence5) throws Exception {
                return isCodeSendable(charSequence, charSequence2, charSequence3, charSequence4, charSequence5);
            }

            public Boolean isCodeSendable(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, CharSequence charSequence5) {
                // The code itself is not required here. The send button's own label is checked for
                // digits, so during a countdown ("重新发送59s") edits elsewhere can't re-enable it.
                // Once the label is back to "重新发送" or its initial text with no digits, the other
                // checks decide.
                return ValidationUtils.isPhoneNumber(charSequence2.toString())
                        && !ValidationUtils.containsDigit(AndroidUtils.getTextOrEmpty(mTvAccountActivitionSendCode))
                        &&
                        LuhnUtils.isValidLuhn(charSequence.toString())
                        && ValidationUtils.isChineseText(charSequence4.toString())
                        && ValidationUtils.isIdCard(charSequence5.toString());
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                setSendCodeEnabled(aBoolean);
            }

            public void setSendCodeEnabled(Boolean valid) throws Exception {
                mTvAccountActivitionSendCode.setEnabled(valid);
            }
        });
        //设置用户输入提示
        presenter.validateOnFocus(mEtAccountActivitionBankcard, 0);
        presenter.validateOnFocus(mEtAccountActivitionMobile, 1);
        presenter.validateOnFocus(mEtAccountActivitionCode, 2);
        presenter.validateOnFocus(mEtAccountActivitionName, 3);
        presenter.validateOnFocus(mEtAccountActivitionIdcard, 4);

        // The code field gets no watcher, so typing the received code keeps orderNo and the
        // running countdown.
        mEtAccountActivitionBankcard.addTextChangedListener(new CodeResetWatcher());
        mEtAccountActivitionMobile.addTextChangedListener(new CodeResetWatcher());
        mEtAccountActivitionName.addTextChangedListener(new CodeResetWatcher());
        mEtAccountActivitionIdcard.addTextChangedListener(new CodeResetWatcher());
    }

    /**
     * Counts down 60 seconds in one-second ticks and is started only by a successful send-code
     * reply.
     */
    private CountDownTimer resendTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long l) {
            // The remaining milliseconds are floor-divided, e.g. 59_400 / 1000 shows "重新发送59s".
            // Disabling on every tick overrides any enable coming from the validation stream.
            mTvAccountActivitionSendCode.setText("重新发送" + l / 1000 + "s");
            mTvAccountActivitionSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // The button is enabled directly here. The digit-free label then lets isCodeSendable
            // decide on the next text change.
            mTvAccountActivitionSendCode.setEnabled(true);
            mTvAccountActivitionSendCode.setText("重新发送");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before it is dropped, so no pending tick writes to the views
        // after destroy.
        cancelCountDown();
        resendTimer = null;
    }

    private void cancelCountDown() {
        if (null != resendTimer) {
            resendTimer.cancel();
        }
    }


    /**
     * 发送验证码或立即激活
     *
     * @param view 被点击的view
     */
    @OnClick({R.id.tv_account_activition_send_code, R.id.tv_activate_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_activition_send_code:
                // The arguments go in the order name, ID card, mobile, bank card.
                presenter.chargeAuth(AndroidUtils.getTextOrEmpty(mEtAccountActivitionName), AndroidUtils.getTextOrEmpty(mEtAccountActivitionIdcard),
                        AndroidUtils.getTextOrEmpty(mEtAccountActivitionMobile), AndroidUtils.getTextOrEmpty(mEtAccountActivitionBankcard));
                break;
            case R.id.tv_activate_now:
                // merchantConfig is only set by showActivateConfig; tapping before the config has
                // loaded does nothing.
                if (merchantConfig == null) {
                    break;
                }
                // The dialog text includes the config's activation fee so the user confirms the
                // charge before anything is submitted.
                CommonDialog dialog = new CommonDialog(this, "付款确认", "点击确认将扣掉您绑定银行卡内" + merchantConfig.getActivateAmount()
                        + "，确认激活？", "取消", "确认");
                dialog.show();
                // The listener is attached after show(), on the dialog's confirm view.
                dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(
                        view1 -> confirmActivate(dialog, view1));
                break;
            default:
                break;
        }

    }

    private void confirmActivate(CommonDialog dialog, View view) {
        // Sends the same four inputs plus the orderNo from the last send-code reply and the typed
        // code. The dialog closes once the request has been issued.
        presenter.submitChargeAuth(AndroidUtils.getTextOrEmpty(mEtAccountActivitionName), AndroidUtils.getTextOrEmpty(mEtAccountActivitionIdcard),
                AndroidUtils.getTextOrEmpty(mEtAccountActivitionMobile), AndroidUtils.getTextOrEmpty(mEtAccountActivitionBankcard)
                , orderNo, AndroidUtils.getTextOrEmpty(mEtAccountActivitionCode));
        dialog.dismiss();
    }

    @Override
    public void showLoading() {
        AndroidUtils.show(mTvAccountActivitionNameError);

    }

    @Override
    public void hideLoading() {
        AndroidUtils.show(mTvAccountActivitionIdcardError);

    }

    @Override
    public void showCountdown() {
        AndroidUtils.show(mTvAccountActivitionBankcardError);

    }

    @Override
    public void showCodeSent() {
        AndroidUtils.show(mTvAccountActivitionMobileError);

    }

    @Override
    public void showBankCardError() {
        AndroidUtils.show(mTvAccountActivitionCodeError);

    }

    @Override
    public void showIdCardError() {
        AndroidUtils.hide(mTvAccountActivitionNameError);

    }

    @Override
    public void showMobileError() {
        AndroidUtils.hide(mTvAccountActivitionIdcardError);

    }

    @Override
    public void clearInputs() {
        AndroidUtils.hide(mTvAccountActivitionBankcardError);

    }

    @Override
    public void showSuccess() {
        AndroidUtils.hide(mTvAccountActivitionMobileError);

    }

    @Override
    public void showFailure() {
        AndroidUtils.hide(mTvAccountActivitionCodeError);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showActivateConfig(GetMerchantActivateConfigBean config) {
        this.merchantConfig = config;
        // The page title comes from the config's account type through the presenter's
        // AccountTypeMapper.
        String title = AccountActivationPresenter.AccountTypeMapper.fromCode(config.getAccountType());
        mTvAccountActivitionTitle.setText(title);
        mTvAccountActivitionTip.setText("激活开户费" + config.getActivateAmount());
        // The same fee string appears in the tip and in the read-only amount row.
        mEtAccountActivitionCustomerAmount.setText(config.getActivateAmount());
    }

    @Override
    public void showSendCodeResult(ChargeAuthBean bean) {
        // A non-blank errorMsg means failure. Only an empty one records the order and starts the
        // countdown.
        if (TextUtil.isNotBlank(bean.getErrorMsg())) {
            new CommonDialog(this, "激活失败", bean.getErrorMsg(), "我知道了").show();
        } else {
            // From now on, the next edit to card, phone, name or ID discards the order and the
            // code.
            canSendCode = false;
            orderNo = bean.getOrderNo();
            resendTimer.start();
        }
    }

    @Override
    public void showActivateResult(ChargeAuthBean bean) {
        if (TextUtil.isNotBlank(bean.getErrorMsg())) {
            new CommonDialog(this, "激活失败", bean.getErrorMsg(), "我知道了").show();
        } else {
            canSendCode = false;
            // A blank order number in the reply keeps the one stored from the send-code step.
            if (TextUtil.isNotBlank(bean.getOrderNo())) {
                orderNo = bean.getOrderNo();
            }
            // The balance-wait screen receives the order number and the fixed type "OPEN_ACCOUNT".
            QueryBalanceWaitActivity.start(this, orderNo, "OPEN_ACCOUNT");
        }
    }

    @Override
    public void showError(String message) {
        tvSupportBank.setText(message);
    }

    @Override
    public void showVerifyResult(ChargeAuthBean bean) {
        // The reply's errorMsg is shown under an empty title.
        new CommonDialog(this, "", bean.getErrorMsg(), "我知道了").show();
    }

    /**
     * Attached to the card, phone, name and ID fields. After a code has been sent, the first edit
     * to any of them invalidates that code.
     */
    private class CodeResetWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Example: after a send, typing one digit in the phone field sets the flag back,
            // clears the code, stops the countdown and shows "重新发送". Further keystrokes do nothing
            // until the next send.
            if (!canSendCode) {
                canSendCode = true;
                mEtAccountActivitionCode.setText("");
                cancelCountDown();
                mTvAccountActivitionSendCode.setEnabled(true);
                mTvAccountActivitionSendCode.setText("重新发送");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name reported to analytics is the title text set in setupToolbar. onPause
        // reports the same name, so the start and end events pair up.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    /**
     * Opens this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountActivationActivityActivity.class);
        context.startActivity(intent);
    }
}
