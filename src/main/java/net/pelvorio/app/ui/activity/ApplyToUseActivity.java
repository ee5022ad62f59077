/*
 * Collects a name, a phone number and a verification code for a trial application and passes them
 * to the presenter. Three text watchers rerun isFormValid after every edit and switch the submit
 * view on or off. isFormValid also reads codeCountingDown, and only the countdown timer's ticks
 * set that flag, so submit can turn on only after a code request has started the timer. Requesting
 * a code checks the number, starts a 60-second countdown and calls the presenter. Submitting
 * re-checks each field, shows a dialog, and sends the application when that dialog is dismissed.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.VerifyCodeUtil;
import net.pelvorio.app.di.component.ApplyToUseComponentImpl;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.module.ApplyToUseModule;
import net.pelvorio.app.presenter.ApplyToUsePresenter;
import net.pelvorio.app.contract.ApplyToUseContract;
import net.pelvorio.app.ui.weight.ErrorDialog;

public class ApplyToUseActivity extends BaseActivity<ApplyToUsePresenter> implements ApplyToUseContract.View {
    @BindView(R.id.to_login_text)
    TextView mToLoginText;
    @BindView(R.id.input_userName_text)
    EditText mInputUserNameText;
    @BindView(R.id.input_phoneNum_text)
    EditText mInputPhoneNumText;
    @BindView(R.id.input_vCode_text)
    EditText mInputVCodeText;
    @BindView(R.id.get_verificationCode_text)
    TextView mGetVerificationCodeText;
    @BindView(R.id.apply_use_login)
    TextView mApplyUseLogin;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    // set to 1 once a verification code has been requested
    private int codeCountingDown =0;

    /**
     * Builds this screen's component from the app-wide component and a module that wraps this
     * activity, then injects into the activity.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {
        ApplyToUseComponentImpl.builder().initialize(appComponent).applyToUseModule(new ApplyToUseModule
                (this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_to_use;
    }

    @Override
    public void initViews() {
        mTvTitle.setText("申请试用");
        VerifyCodeUtil.underline(mToLoginText);
        bindInputWatchers();
    }

    /**
     * Gives all three inputs the same afterTextChanged rule: any edit re-checks the whole form and
     * sets the submit view's enabled state from the result. That state changes only here, on
     * edits. The timer's ticks change codeCountingDown but not the submit view, so a field has to
     * change after the first tick before submit can turn on.
     */
    private void bindInputWatchers() {
        mInputUserNameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormValid()) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });
        mInputPhoneNumText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormValid()) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });

        mInputVCodeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormValid()) {
                    enableSubmit();
                } else {
                    disableSubmit();
                }
            }
        });
    }

    @OnClick({R.id.to_login_text, R.id.get_verificationCode_text, R.id.apply_use_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_login_text:
                AppManager.getInstance().finishTopActivity();
                break;
            case R.id.get_verificationCode_text:
                // An invalid number shows a toast and returns before the timer starts, so there is
                // no countdown and no presenter call.
                if (!ValidationUtils.isPhoneNumber(String.valueOf(mInputPhoneNumText.getText()))) {
                    ToastUtils.showToast(ApplyToUseActivity.this,
                            getResources().getString(R.string.input_phone_num));
                    return;
                }
                // The countdown starts before the request is made and does not depend on its
                // outcome. Its ticks keep this view disabled for the 60 seconds.
                countDownTimer.start();
                presenter.requestVerifyCode(String.valueOf(mInputPhoneNumText.getText()));
                break;
            case R.id.apply_use_login:
                // Submit checks run in the order name, phone, code length and stop at the first
                // failure, each with its own toast. They use isChineseName for the name, which
                // isFormValid does not, and they ignore codeCountingDown.
                final String userName=String.valueOf(mInputUserNameText.getText());
                if (!ValidationUtils.isChineseName(userName)) {
                    ToastUtils.showToast(ApplyToUseActivity.this,
                            getResources().getString(R.string.input_user_name_error));
                    return;
                }
                final String phoneNum=String.valueOf(mInputPhoneNumText.getText());
                if (!ValidationUtils.isPhoneNumber(phoneNum)) {
                    ToastUtils.showToast(ApplyToUseActivity.this,
                            getResources().getString(R.string.input_phone_num_error));
                    return;
                }
                final String vCode=String.valueOf(mInputVCodeText.getText());
                if(!VerifyCodeUtil.isLengthValid(vCode))
                {
                    ToastUtils.showToast(this,
                            getResources().getString(R.string.input_v_code__length_error));
                    return;
                }
                // The success dialog appears before anything is sent. The values were already read
                // into final locals, so edits made while the dialog is open do not change what is
                // sent.
                ErrorDialog errorDialog = new ErrorDialog(ApplyToUseActivity.this,
                        R.mipmap.q_chenggong, "申请已发出\n工作人员将在24小时内联系您", R.style.CustomDialog);
                errorDialog.show();
                // The application is sent only when the dialog is dismissed, so
                // presenter.applyToUse runs after the user closes it, not at tap time.
                errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        presenter.applyToUse(userName,phoneNum,vCode);
                    }
                });
                break;
                default:
                    break;
        }
    }

    /**
     * Contract callback that opens the URL it receives in AgentWebActivity instead of showing a
     * message.
     */
    @Override
    public void showToast(String mVerifyUrl) {
        AgentWebActivity.openUrl(ApplyToUseActivity.this, mVerifyUrl);
    }

    /**
     * Cancelling stops further ticks from writing to the code view after the screen is destroyed.
     * Nulling the field makes a second pass skip the cancel.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Counts 60,000 ms in 1,000 ms steps. Example: with 45,300 ms left, onTick labels the view
     * with 45 seconds, because 45300 / 1000 is 45 in long division.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            codeCountingDown=1;
            mGetVerificationCodeText.setText("重新发送" + millisUntilFinished / 1000 + "s");
            mGetVerificationCodeText.setEnabled(false);
        }
        @Override
        public void onFinish() {
            // When the countdown ends, the view is enabled again and relabelled without a seconds
            // count, so a new code can be requested.
            mGetVerificationCodeText.setEnabled(true);
            mGetVerificationCodeText.setText("重新发送");
        }
    };


    /**
     * Returns true only if all of these hold: the phone passes isPhoneNumber and is not empty, the
     * name is not empty, the code passes isLengthValid and is not empty, and codeCountingDown is
     * 1. Example: every field is filled correctly but no code was ever requested, so the flag is
     * still 0 and the result is false.
     */
    public boolean isFormValid() {
        String userName=String.valueOf(mInputUserNameText.getText());
        String phoneNum=String.valueOf(mInputPhoneNumText.getText());
        String vCode=String.valueOf(mInputVCodeText.getText());
        if(!ValidationUtils.isPhoneNumber(phoneNum)|| VerifyCodeUtil.isEmptyString(phoneNum)||
                VerifyCodeUtil.isEmptyString(userName)||!VerifyCodeUtil.isLengthValid(vCode)||
                VerifyCodeUtil.isEmptyString(vCode))
        {
            return false;
        }
        if(codeCountingDown!=1)
        {
            return false;
        }
        return true;
    }

    @Override
    public void hideLoading() {
    }

    private void enableSubmit() {
        mApplyUseLogin.setEnabled(true);
    }

    private void disableSubmit() {
        mApplyUseLogin.setEnabled(false);
    }

    /**
     * Starts the analytics page record under the title view's text. onPause ends it under the same
     * text, so the start and end pair up.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
}
