/*
 * Phone-number login screen: the user enters a number, requests an SMS code, then submits the
 * number and code to the presenter, which calls back into this view's methods. A combined
 * text-change stream keeps the login button enabled only while both fields pass validation, and
 * the click handler repeats those checks before it calls the presenter. The presenter's loading
 * hook starts a 60-second countdown that disables the code button. showLoginResult saves the
 * returned profile, tags crash reports and analytics, then opens the main screen and closes this
 * one. The timer is cancelled and dropped in onDestroy, and the back key is swallowed.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import com.jakewharton.rxbinding3.widget.RxTextView;

import net.pelvorio.app.R;
import net.pelvorio.app.contract.LoginContract;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.LoginComponent;
import net.pelvorio.app.di.module.PhoneLoginModule;
import net.pelvorio.app.presenter.PhoneLoginPresenter;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.VerifyCodeUtil;
import net.pelvorio.app.bean.LoginResultBean;

public class LoginActivity extends BaseActivity<PhoneLoginPresenter> implements LoginContract.View {

    @BindView(R.id.get_verificationCode_text)
    TextView mGetVerificationCodeText;
    @BindView(R.id.input_userPhone_text)
    EditText mInputUserPhoneText;
    @BindView(R.id.input_vCode_text)
    EditText mInputVCodeText;
    @BindView(R.id.to_apply_use)
    TextView mToApplyUse;
    @BindView(R.id.login_but)
    TextView mLoginBut;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private int codeSentFlag = 0;

    /**
     * Builds an explicit intent for this screen; the caller is responsible for starting it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }


    /**
     * Counts down 60 s in 1 s steps; each tick writes the remaining whole seconds into the code
     * button's label and keeps the button disabled until onFinish re-enables it. Example: with 42
     * 500 ms left, integer division gives 42, so the label ends in 42s.
     */
    private CountDownTimer codeCountDown = new CountDownTimer(60 * 1000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            codeSentFlag = 1;
            mGetVerificationCodeText.setText("重新发送" + millisUntilFinished / 1000 + "s");
            mGetVerificationCodeText.setEnabled(false);
        }


        @Override
        public void onFinish() {
            // Re-enabling here is the only place the code button becomes clickable again after a
            // send.
            mGetVerificationCodeText.setEnabled(true);
            mGetVerificationCodeText.setText("重新发送");
        }
    };

    /**
     * Called with a successful login result; each profile field is saved to preferences under a
     * fixed key before the screen switches.
     */
    @Override
    public void showLoginResult(LoginResultBean result) {

        PrefsUtil.put("user_name", result.getName());
        PrefsUtil.put("mobile", result.getMobile());
        PrefsUtil.put("token", result.getToken());
        PrefsUtil.put("companyLevel", result.getSysDepartmentName());
        PrefsUtil.put("company", result.getFullName());
        PrefsUtil.put("ROLE_NAME", result.getSysRoleName());

        // Account state and merchant id are stored as strings with "0" as the fallback, so a null
        // merchant id is saved as "0" rather than "null".
        PrefsUtil.put("ACCOUNT_STATE", TextUtil.isEmpty(result.getAccountState() + "") ? "0" : result.getAccountState() + "");
        PrefsUtil.put("MERCHANT_ID", result.getMerchantId() == null ? "0" : result.getMerchantId() + "");

        // Attaches name, mobile and company details to crash reports so that later reports carry
        // the signed-in user.
        CrashReport.putUserData(this, "userkey", result.getName());
        CrashReport.putUserData(this, "mobile", result.getMobile());
        CrashReport.putUserData(this, "company", result.getFullName());
        CrashReport.putUserData(this, "companyLevel", result.getSysDepartmentName());

        // Starts an analytics profile session keyed by the mobile number.
        MobclickAgent.onProfileSignIn(result.getMobile());

        // Opens the main screen with argument 0, then finishes this activity through the app's
        // activity manager so login is not left on the stack.
        MainActivity.launch(this, 0);
        AppManager.getInstance().finishActivity(this);

    }

    /**
     * The presenter's loading hook is used here to start the resend countdown, not to show
     * progress.
     */
    @Override
    public void showLoading() {
        codeCountDown.start();
    }

    /**
     * Likewise, the hide hook shows the SMS send error toast rather than hiding anything.
     */
    @Override
    public void hideLoading() {
        ToastUtils.showToast(this, getResources().getString(R.string.send_sms_error));
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

        // Wires the presenter through the login component, giving PhoneLoginModule this view;
        // presenter is read in initViews and onViewClicked, so injection must have run by then.
        LoginComponent.builder().initialize(appComponent).phoneLoginModule(new PhoneLoginModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {
    }

    /**
     * Sets the title, asks the presenter for permissions, then sets up the apply link and the
     * button-state binding.
     */
    @Override
    public void initViews() {
        mTvTitle.setText("登录");
        presenter.requestPermissions();
        initApplyLink();

    }

    /**
     * Underlines the apply-to-use link and then binds the login button's enabled state to the two
     * input fields.
     */
    private void initApplyLink() {
        VerifyCodeUtil.underline(mToApplyUse);
        bindLoginButtonState();
    }

    /**
     * combineLatest emits only once both fields have emitted, and RxTextView emits the current
     * text on subscribe, so the button state is set right away. Example: a valid number with a
     * code of the wrong length gives false and disables the button. The subscription is not kept,
     * hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void bindLoginButtonState() {
        Observable.combineLatest(RxTextView.textChanges(mInputUserPhoneText), RxTextView.textChanges(mInputVCodeText),
                new BiFunction<CharSequence, CharSequence, Boolean>(){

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
                        mLoginBut.setEnabled(success) ;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before the views go away stops a pending tick from writing to them; nulling
        // the field makes a repeated call skip this block.
        if (codeCountDown != null) {
            codeCountDown.cancel();
            codeCountDown = null;
        }
        super.onDestroy();
    }

    /**
     * One handler for the four clickable views, branching on the clicked id.
     */
    @OnClick({R.id.to_apply_use,R.id.login_but, R.id.get_verificationCode_text,R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                LoginRegisterActivity.startRegisterActivity(this);
                break;
            case R.id.to_apply_use:
                startActivity(new Intent(this, ApplyToUseActivity.class));
                break;
            case R.id.get_verificationCode_text:
                String phoneStr = AndroidUtils.getTextOrEmpty(mInputUserPhoneText);
                // An empty number gets its own prompt before the format check runs.
                if (phoneStr.equals("")) {
                    ToastUtils.showToast(this, getResources().getString(R.string.input_phone_num));
                    return;
                }
                if (!ValidationUtils.isPhoneNumber(mInputUserPhoneText.getText().toString())) {
                    ToastUtils.showToast(LoginActivity.this, getResources().getString(R.string.input_phone_num_error));
                    return;
                }
                // Only a non-empty, well-formed number reaches the presenter.
                presenter.sendSmsCode(phoneStr);
                break;
            case R.id.login_but:
                // Login repeats both checks, even though the button is disabled while they fail,
                // and sends trimmed values.
                if (!ValidationUtils.isPhoneNumber(mInputUserPhoneText.getText().toString())) {
                    ToastUtils.showToast(LoginActivity.this, getResources().getString(R.string.input_phone_num_error));
                    return;
                }
                if ( !VerifyCodeUtil.isLengthValid(mInputVCodeText.getText().toString())) {
                    ToastUtils.showToast(LoginActivity.this, getResources().getString(R.string.input_v_code__length_error));
                    return;
                }
                presenter.login(mInputUserPhoneText.getText().toString().trim(),mInputVCodeText.getText().toString().trim());
                break;
            default:
            break;
        }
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
    public void onEvent(String event, int type) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the key cannot leave this screen; any other key returns false
        // without calling super, so the activity's default key handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }


}
