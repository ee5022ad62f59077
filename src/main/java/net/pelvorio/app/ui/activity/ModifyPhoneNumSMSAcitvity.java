/*
 * Runs the first step of changing the account's phone number. It shows the number stored in
 * preferences under "mobile" and lets the user request an SMS code, with a 60-second resend
 * countdown. The next button is enabled only while the typed code passes VerifyCodeUtil's length
 * check, and tapping it hands the code to the presenter. hideLoading opens
 * ModifySetNewPhoneNumAcitvity. Page analytics are keyed by the title set in initToolbar.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.VerifyCodeUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerModifyPhoneNumSMSComponent;
import net.pelvorio.app.di.module.ValidateMobileModule;
import net.pelvorio.app.presenter.ValidateMobilePresenter;
import net.pelvorio.app.contract.ValidateMobileContract;

public class ModifyPhoneNumSMSAcitvity extends BaseActivity<ValidateMobilePresenter> implements ValidateMobileContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.old_phoneNum)
    TextView mOldPhoneNum;
    @BindView(R.id.input_vCode_text)
    EditText mInputVCodeText;
    @BindView(R.id.get_verificationCode_text)
    TextView mGetVerificationCodeText;
    @BindView(R.id.to_set_newPhone)
    TextView mToSetNewPhone;
    private String oldPhoneNum;


    @Override
    public void injectComponent(AppComponent appComponent) {
        // Injects this activity using the app-wide component and a ValidateMobileModule bound to
        // this activity as its view.
        DaggerModifyPhoneNumSMSComponent
                .builder()
                .initialize(appComponent)
                .validateMobileModule(new ValidateMobileModule(ModifyPhoneNumSMSAcitvity.this))
                .build()
                .inject(this);
    }

    /**
     * Counts down 60 s in 1 s steps. The label shows whole seconds by integer division, so 30,700
     * ms left shows 30s. Each tick keeps the button disabled until onFinish turns it back on.
     */
    private CountDownTimer sendCodeTimer = new CountDownTimer(60000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long l) {
            mGetVerificationCodeText.setText("重新发送" + l / 1000 + "s");
            mGetVerificationCodeText.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mGetVerificationCodeText.setEnabled(true);
            mGetVerificationCodeText.setText("重新发送");
        }
    };

    @Override
    public void initData() {
        initToolbar();
        // Falls back to an empty string when no number is stored, which then shows as blank.
        oldPhoneNum = PrefsUtil.get("mobile","");
        mOldPhoneNum.setText(oldPhoneNum);
        mInputVCodeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than the Editable passed in; both hold the same text
                // here. The next button changes only when the text changes, so before the first
                // edit it keeps the layout's initial state.
                if (VerifyCodeUtil.isLengthValid(String.valueOf(mInputVCodeText.getText()))){
                    mToSetNewPhone.setEnabled(true);
                }else {
                    mToSetNewPhone.setEnabled(false);
                }
            }
        });
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        // 1.设置标题文字
        mTvTitle.setText("修改手机号");
        // 2.设置标题栏左边图标
        Drawable leftDrawable = iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20);
        mToolBar.setNavigationIcon(leftDrawable);
        // 3.设置标题栏左边按钮 点击事件
        mToolBar.setNavigationOnClickListener(v -> AppManager.getInstance().finishTopActivity());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Starts the new-number screen on top of this one without finishing it.
        startActivity(new Intent(this, ModifySetNewPhoneNumAcitvity.class));
    }

    @OnClick({R.id.get_verificationCode_text, R.id.to_set_newPhone})
    public void onViewClicked(View view) {
        // Only these two ids are bound, so no default case is reached.
        switch (view.getId()) {
            case R.id.get_verificationCode_text:
                // The countdown starts before the request, so the button is disabled for 60 s
                // whatever the send's outcome. sendSmsCode takes no number, so which number is
                // used is left to the presenter.
                sendCodeTimer.start();
                presenter.sendSmsCode();
                break;
            case R.id.to_set_newPhone:
                // Sends the code text, or an empty string when there is none.
                presenter.validateMobile(AndroidUtils.getTextOrEmpty(mInputVCodeText));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone_num_smsacitvity;
    }

    public static void start(Context context){
        Intent intent = new Intent(context, ModifyPhoneNumSMSAcitvity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title text set in initToolbar.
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

        // Stops ticks that would update the button after destroy; the null check makes a second
        // pass harmless.
        if(sendCodeTimer != null){
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
        super.onDestroy();
    }
}
