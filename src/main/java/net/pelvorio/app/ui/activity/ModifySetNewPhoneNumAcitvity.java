/*
 * Lets the user enter a new phone number, request an SMS code for it, type the code and submit
 * both to change the account's number. Clicks go to onViewClicked: the code button validates the
 * number and asks MobilePresenter to send a code, and the next button passes number and code to
 * updateMobile. The 60-second countdown starts from hideLoading, and each tick disables the code
 * button and sets codeSent. isInputValid requires codeSent along with a valid number and code.
 * Text watchers on both inputs rerun that check after each edit to enable or disable the next
 * button, and the update result opens SubmitResultActivity.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.VerifyCodeUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerModifySetNewPhoneNumComponent;
import net.pelvorio.app.di.module.UpdateMobileModule;
import net.pelvorio.app.presenter.MobilePresenter;
import net.pelvorio.app.contract.UpdateMobileContract;

public class ModifySetNewPhoneNumAcitvity extends BaseActivity<MobilePresenter> implements UpdateMobileContract.View {
    @BindView(R.id.input_new_phoneNum_text)
    EditText mInputNewPhoneNumText;
    @BindView(R.id.get_verificationCode_text)
    TextView mGetVerificationCodeText;
    @BindView(R.id.input_vCode_text)
    EditText mInputVCodeText;
    @BindView(R.id.to_next_text)
    TextView mToNextText;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    // becomes 1 once the countdown for a requested code has ticked
    private int codeSent = 0;

    /**
     * Runs 60000 ms in 1000 ms steps; the label shows whole seconds left, so 45300 ms shows as
     * 45s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            codeSent = 1;
            mGetVerificationCodeText.setText("重新发送" + millisUntilFinished / 1000 + "s");
            // Disabling on every tick blocks another code request until onFinish enables the
            // button again.
            mGetVerificationCodeText.setEnabled(false);

        }

        @Override
        public void onFinish() {
            // After the full minute, the button is clickable again and shows only the resend
            // label, without a seconds count.
            mGetVerificationCodeText.setEnabled(true);
            mGetVerificationCodeText.setText("重新发送");
        }
    };

    @Override
    public void initInjector(AppComponent appComponent) {
        DaggerModifySetNewPhoneNumComponent.builder().initialize(appComponent).updateMobileModule(new UpdateMobileModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_set_new_phone_num_acitvity;
    }

    @Override
    public void hideLoading() {
        // The countdown begins when the presenter calls hideLoading, not on the click itself, so
        // the code button stays enabled until that callback.
        countDownTimer.start();
    }


    @Override
    public void initView() {
        initToolbar();
        // Watchers are attached here, after binding, so both input fields already exist.
        initTextWatchers();
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("修改手机号");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void initTextWatchers() {
        mInputNewPhoneNumText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit to either field recomputes the whole check, so the button reflects
                // both fields and codeSent at that moment; codeSent changing alone does not update
                // the button until the next edit.
                if(isInputValid()) {
                    enableNextButton();
                } else {
                    disableNextButton();
                }
            }
        });
        mInputVCodeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(isInputValid()) {
                    enableNextButton();
                } else {
                    disableNextButton();
                }
            }
        });
    }

    @Override
    public void showMobileUpdated(boolean success) {
        // success maps to result code 1, else 0, with the matching message; "UPDATE_MOBILE" and 0
        // are passed as given, and request code 5001 brings control back to onActivityResult.
        startActivityForResult(
                SubmitResultActivity.createIntent(
                        this,
                        success ? 1 : 0,
                        success ? "您可以在下次使用新号码进行登录" : "请更换您的实名验证手机号再次尝试",
                        "UPDATE_MOBILE", 0
                    ), 5001);
    }

    @OnClick({R.id.get_verificationCode_text, R.id.to_next_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_verificationCode_text:
                String phoneNum = String.valueOf(mInputNewPhoneNumText.getText());
                // Only a number accepted by ValidationUtils.isPhoneNumber is sent; otherwise a
                // toast shows the input error string and no request is made.
                if(ValidationUtils.isPhoneNumber(phoneNum)) {
                    presenter.sendVerifyCode(phoneNum);
                } else {
                    ToastUtils.showToast(ModifySetNewPhoneNumAcitvity.this,
                            ModifySetNewPhoneNumAcitvity.this.getResources().getString(R.string.input_phone_num_error));
                }
                break;
            case R.id.to_next_text:
                // Sends the number and code as currently typed; the next button's enabled state,
                // set by the watchers, is what gates this path.
                presenter.updateMobile(String.valueOf(mInputNewPhoneNumText.getText()), String.valueOf(mInputVCodeText.getText()));
                break;
            default:
                break;
        }
    }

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

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish from touching views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public boolean isInputValid() {
        String u = String.valueOf(mInputNewPhoneNumText.getText());
        String p = String.valueOf((mInputVCodeText.getText()));

        // The number must pass isPhoneNumber and be non-empty, and the code must pass
        // isLengthValid and be non-empty; even then, a valid pair typed before the first tick
        // returns false because codeSent is still 0.
        if(!ValidationUtils.isPhoneNumber(u) || VerifyCodeUtil.isEmptyString(u)) {
            return false;
        }
        if(!VerifyCodeUtil.isLengthValid(p) || VerifyCodeUtil.isEmptyString(p)) {
            return false;
        }

        return codeSent == 1;
    }

    private void enableNextButton() {
        mToNextText.setEnabled(true);
    }

    private void disableNextButton() {
        mToNextText.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the result screen, whatever the request or result code, clears both
        // inputs, and the watchers then recompute the next button's state.
        mInputNewPhoneNumText.setText("");
        mInputVCodeText.setText("");
    }
}
