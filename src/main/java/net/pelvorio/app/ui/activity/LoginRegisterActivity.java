/*
 * Registration screen built on the code-then-login flow. It sets up a toolbar with a back icon, a
 * tip text whose tail is a clickable privacy link, and a combined text stream that enables the
 * register button only while the number and code are valid. The get-code click validates the
 * number and asks the presenter to check it, and the register click passes the number and code to
 * loginByPassword. The presenter calls back showLoading to start a 60-second resend countdown,
 * showVerifyError for a rejected number, and showLoginResult to open the main screen and close
 * this one.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import com.jakewharton.rxbinding3.widget.RxTextView;

import net.pelvorio.app.R;
import net.pelvorio.app.contract.LoginVerifyContract;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.LoginRegisterComponent;
import net.pelvorio.app.di.module.LoginModule;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.presenter.PasswordLoginPresenter;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.VerifyCodeUtil;
import net.pelvorio.app.bean.LoginResultBean;

@SuppressLint("CheckResult")
public class LoginRegisterActivity extends BaseActivity<PasswordLoginPresenter> implements LoginVerifyContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_register_get_code)
    TextView mTvRegisterGetCode;
    @BindView(R.id.et_register_mobile)
    EditText mEtRegisterMobile;
    @BindView(R.id.et_register_code)
    EditText mEtRegisterCode;
    @BindView(R.id.tv_register_now)
    TextView mTvRegisterNow;
    @BindView(R.id.tv_register_tip)
    TextView mTvRegisterTip;

    /**
     * Same 60 s countdown in 1 s steps as the login screen; the label shows the whole seconds
     * left, and the button stays disabled until onFinish.
     */
    private CountDownTimer registerCountDown = new CountDownTimer(60 * 1000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            mTvRegisterGetCode.setText("重新发送" + millisUntilFinished / 1000 + "s");
            mTvRegisterGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mTvRegisterGetCode.setEnabled(true);
            mTvRegisterGetCode.setText("重新发送");
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Injects the presenter through the register component, giving LoginModule this view as
        // its target.
        LoginRegisterComponent.builder().initialize(appComponent).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟代码: 手动页面埋点
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟代码: 手动页面埋点
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    @Override
    public void initViews() {
        // The toolbar comes first and sets the title, then the tip link, then the button-state
        // binding.
        initToolbar();
        initAgreementText();
        bindRegisterButtonState();
    }

    private void initAgreementText() {
        // Hands the mobile field to the presenter to watch its focus before the tip text is built.
        presenter.watchPhoneFocus(mEtRegisterMobile);
        final String protocolText = getResources().getString(R.string.login_register);
        final SpannableStringBuilder span = new SpannableStringBuilder(protocolText);
        // The link span covers the last 15 characters, so the string must be at least 15 long; for
        // a 40-character text the span runs from index 25 to 40.
        span.setSpan(new PrivacyPolicySpan(), protocolText.length() - 15, protocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span would still be drawn, but taps would never reach
        // onClick.
        mTvRegisterTip.setMovementMethod(LinkMovementMethod.getInstance());
        mTvRegisterTip.setText(span);
    }

    /**
     * Opens the privacy page in the in-app web activity; updateDrawState sets only the brand
     * colour and skips super, so the link is drawn without the default underline.
     */
    private class PrivacyPolicySpan extends ClickableSpan{
        @Override
        public void onClick(View view) {
            AgentWebActivity.openUrl(LoginRegisterActivity.this, "https://appv3.service.example//securityPrivacy.html");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.brand_color));
        }
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("注册");
        // 设置返回图标
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(
                IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * Same pattern as the login screen: the register button is enabled only while the number is
     * well formed and the code has a valid length.
     */
    @SuppressLint("CheckResult")
    private void bindRegisterButtonState() {
        Observable.combineLatest(RxTextView.textChanges(mEtRegisterMobile),
                RxTextView.textChanges(mEtRegisterCode),
                new BiFunction<CharSequence, CharSequence, Boolean>() {

                    @Override
                    public Boolean apply(CharSequence phone, CharSequence password) throws Exception {
                        return isInputValid(phone, password);
                    }
                    private Boolean isInputValid(CharSequence newPhone, CharSequence newPassword) {
                        return ValidationUtils.isPhoneNumber(newPhone.toString()) && VerifyCodeUtil.isLengthValid(newPassword.toString()) ;
                    }
                }

        )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        updateButton(success);
                    }

                    private void updateButton(Boolean success) throws Exception {
                        mTvRegisterNow.setEnabled(success) ;
                    }
                });
    }

    /**
     * The get-code branch validates the number as the login screen does; the register branch does
     * no checks of its own, so the button state is its only gate.
     */
    @OnClick({R.id.tv_register_get_code, R.id.tv_register_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_get_code:
                if (AndroidUtils.getTextOrEmpty(mEtRegisterMobile).equals("")) {
                    ToastUtils.showToast(this, getResources().getString(R.string.input_phone_num));
                    return;
                }
                if (!ValidationUtils.isPhoneNumber(AndroidUtils.getTextOrEmpty(mEtRegisterMobile))) {
                    ToastUtils.showToast(this, getResources().getString(R.string.input_phone_num_error));
                    return;
                }
                //注册流程
                presenter.checkCode(AndroidUtils.getTextOrEmpty(mEtRegisterMobile));
                break;
            case R.id.tv_register_now:
                //注册登录
                presenter.loginByPassword(AndroidUtils.getTextOrEmpty(mEtRegisterMobile), AndroidUtils.getTextOrEmpty(mEtRegisterCode));
                break;
        }
    }

    /**
     * Starts this screen from any context; it is called from the login screen's register click.
     */
    public static void startRegisterActivity(Context context) {
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * The loading hook starts the resend countdown.
     */
    @Override
    public void showLoading() {
        registerCountDown.start();
    }

    @Override
    public void hideLoading() { }

    /**
     * Unlike the login screen, nothing is saved to preferences or crash reports; only the
     * analytics sign-in is recorded before switching to the main screen.
     */
    @Override
    public void showLoginResult(LoginResultBean result) {
        //登录后
        MobclickAgent.onProfileSignIn(result.getMobile());
        MainActivity.launch(this, 0);
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void showVerifyError() {
        // Shown when the presenter rejects the entered number.
        ToastUtils.showToast(this , getResources().getString(R.string.input_phone_error));
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the views go away, and nulling the field makes a repeated call
        // harmless.
        if (registerCountDown != null) {
            registerCountDown.cancel();
            registerCountDown = null;
        }
        super.onDestroy();
    }


}
