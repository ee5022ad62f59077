/*
 * Runs the step of a signing flow in which the user confirms a real-name mobile number. It reads a
 * BSSignVerifyBean from the launching intent, turns the send-code and next buttons on and off as
 * the phone and code inputs change, and hands clicks to the presenter. The presenter answers
 * through the BSSignContract.View callbacks here. showVerifyResult then either opens the loan-info
 * screen or shows a failure dialog. Failed submissions go into a static counter that outlives the
 * activity, and at exactly three the failure dialog cancels the signing. Back key and toolbar both
 * lead to an abandon dialog that waives the sign.
 */
package net.pelvorio.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MobileCheckComponent;
import net.pelvorio.app.di.module.BSSignModule;
import net.pelvorio.app.presenter.SignPresenter;
import net.pelvorio.app.contract.BSSignContract;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInLoanInfoActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

@SuppressLint("CheckResult")
public class MobileCheckActivity extends BaseActivity<SignPresenter> implements BSSignContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_mobile_check_num)
    EditText mEtMobileCheckNum;
    @BindView(R.id.et_mobile_code)
    EditText mEtMobileCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.tv_mobile_check_next)
    TextView mTvMobileCheckNext;
    @BindView(R.id.tv_mobile_error_tip)
    TextView mTvMobileErrorTip;
    @BindView(R.id.iv_customer_service)
    ImageView mIvCustomerService;
    /**
     * Stays 0 when the intent carried no bean; onFailDialogClick takes 0 to mean there is no sign
     * id.
     */
    private long signId;
    private String fourMobile;
    /**
     * Kept so showVerifyResult can copy its fourMobile onto each result it receives.
     */
    BSSignVerifyBean signVerifyBean;

    /*失败时是否计入重试次数*/
    private boolean signFailed = false;

    /**
     * 重试次数,常驻内存，只增不减
     */
    public static int signFailCount = 0;

    @Override
    public void injectComponent(AppComponent appComponent) {

        // Builds the component from the app-wide component plus a BSSignModule bound to this
        // activity as its view, then injects into this activity.
        MobileCheckComponent.builder()
                .initialize(appComponent)
                .bsSignModule(new BSSignModule(MobileCheckActivity.this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_check;
    }

    @Override
    public void initData() {
        // The toolbar is set up before the bean is read, so the title is set even when
        // loadSignVerifyBean finishes the activity. onResume and onPause use that title as the
        // page name.
        initToolbar();
        loadSignVerifyBean();
        setErrorTipText();
        bindInputStates();
    }

    /**
     * Counts down 60 s in 1 s steps. The label shows whole seconds by integer division, so 59,400
     * ms left reads as 59s. Each tick keeps the button disabled until onFinish turns it back on.
     */
    private CountDownTimer sendCodeTimer = new CountDownTimer(60000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long l) {
            mTvSendCode.setText("重新发送" + l / 1000 + "s");
            mTvSendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mTvSendCode.setEnabled(true);
            mTvSendCode.setText("重新发送");
        }
    };

    private void setErrorTipText() {
        // HTML with font colour tags and br line breaks, rendered as styled text by Html.fromHtml.
        String info = "1.手机号的实名与客户本人不符。<font color='#3675ff'>实名手机号码</font>：本人带身份证去营业厅办理的手机号码，登记在网<br>2.<font color='#3675ff'>新办理的手机号</font>或者<font color='#3675ff'>新更改过实名</font>的手机号，信息同步不及时<br>3.实名手机号可以不是银行预留手机号<br>4.需要手机号实名的原因是来确保三方协议下发到客户的实名手机号上，以确保协议的有效性";
        mTvMobileErrorTip.setText(Html.fromHtml(info));
    }


    private void loadSignVerifyBean() {
        // The key must match the one start() uses when it puts the bean.
        signVerifyBean = (BSSignVerifyBean) getIntent().getSerializableExtra("BSSignVerifyBean");
        if (signVerifyBean == null) {
            ToastUtils.showToast(MobileCheckActivity.this, "获取数据失败，请稍后重试");
            // Finishes the activity at the top of the app's stack and returns, leaving signId 0
            // and fourMobile null. initData still goes on to set the tip text and bind the inputs.
            AppManager.getInstance().finishTopActivity();
            return;
        }
        this.signId = signVerifyBean.getSignId();
        this.fourMobile = signVerifyBean.getFourMobile();
    }


    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(MobileCheckActivity.this);
        // 1.设置标题文字
        mTvTitle.setText("手机号校验");
        // 2.设置标题栏左边图标
        Drawable leftDrawable = iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20);
        mToolBar.setNavigationIcon(leftDrawable);
        // 3.设置标题栏左边按钮 点击事件
        mToolBar.setNavigationOnClickListener(v -> {
            //添加合同中断弹窗
            CommonDialog dialog = EmptyViewFactory.createAbandonContractDialog(MobileCheckActivity.this);
            dialog.show();
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming asks the presenter to waive the sign identified by signId; the
                    // dialog is not dismissed here.
                    presenter.waiveSign(signId);
                }
            });
        });
    }

    /**
     * 输入监听绑定
     */
    private void bindInputStates() {
        // textChanges emits the current text as soon as it is subscribed, so both combineLatest
        // pipelines produce a first value at once. The buttons get a state before any typing.
        InitialValueObservable<CharSequence> mobileNumInput = RxTextView.textChanges(mEtMobileCheckNum);
        InitialValueObservable<CharSequence> mobileCodeInput = RxTextView.textChanges(mEtMobileCode);
        // 1.最上层的输入改变，引起下一步变化
        Observable.combineLatest(mobileNumInput, mobileCodeInput, this::isNextEnabled)
                .subscribe(this::setNextEnabled);
        // 2.手机号输入框改变，引起发送验证码可用状态改变
        Observable.combineLatest(mobileNumInput, mobileCodeInput, this::isSendCodeEnabled)
                .subscribe(this::setSendCodeEnabled);
    }

    /**
     * 输入提交按钮是否可用
     *
     * @param mobileNum 手机号输入
     * @param mobileVal 验证码输入
     */
    private Boolean isNextEnabled(CharSequence mobileNum, CharSequence mobileVal) throws Exception {
        // True only when the number passes ValidationUtils.isPhoneNumber and the code is exactly 4
        // characters. For example, a valid number with "123" gives false and with "1234" gives
        // true.
        String mobileNumVal = mobileNum.toString();
        String mobileCodeVal = mobileVal.toString();
        return ValidationUtils.isPhoneNumber(mobileNumVal) && isCodeValid(mobileCodeVal);
    }

    /**
     * 提交按钮状态设置
     */
    private void setNextEnabled(Boolean result) throws Exception {
        mTvMobileCheckNext.setEnabled(result);
    }

    /**
     * 发送验证码按钮是否可用
     *
     * @param mobileNum  手机号输入
     * @param mobileCode 验证码输入
     */
    private Boolean isSendCodeEnabled(CharSequence mobileNum, CharSequence mobileCode) throws Exception {
        String mobileNumVal = mobileNum.toString();
        // The code argument is not used; the send button's own label is read instead. While the
        // countdown shows something like "重新发送42s" the digit keeps the button off. Once the label
        // reads "重新发送" again, a valid number turns it on.
        String mobileCodeVal = AndroidUtils.getTextOrEmpty(mTvSendCode);
        return ValidationUtils.isPhoneNumber(mobileNumVal) && !ValidationUtils.containsDigit(mobileCodeVal);
    }

    /**
     * 发送验证码按钮状态设置
     */
    private void setSendCodeEnabled(Boolean result) throws Exception {
        mTvSendCode.setEnabled(result);
    }

    @OnClick({R.id.et_mobile_check_num, R.id.et_mobile_code, R.id.tv_send_code, R.id.tv_mobile_check_next,
            R.id.iv_customer_service, R.id.tv_mobile_check_tip, R.id.tv_mobile_code_tips})
    public void onViewClicked(View view) {
        // Only three ids do anything. Taps on the two input fields and the two tip views are bound
        // but fall to default.
        switch (view.getId()) {
            case R.id.iv_customer_service: {
                // 未展开时先展开客服按钮，已展开则打开在线客服
                if (!customerServiceExpanded) {
                    // customerServiceExpanded changes only when an animation ends, so a tap during
                    // an animation is judged by the state from before it.
                    expandCustomerService();
                } else {
                    presenter.loadChatKey();
                }
                break;
            }
            //提交手机号验证结果
            case R.id.tv_mobile_check_next: {
                // Records that a result is expected from a submission, so showVerifyResult counts
                // a failure only once per submit.
                signFailed = true;
                // The sign id is sent as a decimal string, so 1024 becomes "1024". Empty fields
                // are passed as empty strings.
                presenter.verifySign(AndroidUtils.getTextOrEmpty(mEtMobileCheckNum), AndroidUtils.getTextOrEmpty(mEtMobileCode), "" + signId);
                break;
            }
            case R.id.tv_send_code: {
                //60秒内不能重复发送
                sendCodeTimer.start();
                // The countdown starts before the request, so the button is disabled for the next
                // 60 s whatever the send's outcome.
                presenter.sendSignCode(AndroidUtils.getTextOrEmpty(mEtMobileCheckNum));
                break;
            }
            default:
                break;
        }

    }


    /**
     * True from the end of the expand animation until the end of the collapse animation.
     */
    private boolean customerServiceExpanded = false;

    /**
     * 展开客服动画
     */
    private void expandCustomerService() {
        // Slides the icon 150 px left while raising its alpha from 0.7 to 1, both over 500 ms.
        // collapseCustomerService plays the exact reverse.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", 0f, -150f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 0.7f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationAnimator).with(alphaAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the flag is set, intervalRange emits 0 through 4 one second apart, the
                // first at once. It completes about 4 s later, and that completion, moved to the
                // main thread, collapses the icon.
                customerServiceExpanded = true;

                // 在若干秒后自动收回
                Flowable.intervalRange(0L, 5L, 0L, 1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> collapseCustomerServiceDelayed())
                        .subscribe();
            }

            private void collapseCustomerServiceDelayed() throws Exception {
                collapseCustomerService();
            }
        });
    }

    /**
     * 收回客服动画
     */
    private void collapseCustomerService() {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", -150f, 0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 1f, 0.7f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationAnimator).with(alphaAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                customerServiceExpanded = false;
            }
        });
    }


    /**
     * Puts the bean under the same key loadSignVerifyBean reads; the bean travels as a
     * Serializable extra.
     */
    public static void start(Context context, BSSignVerifyBean signVerifyBean) {
        Intent intent = new Intent(context, MobileCheckActivity.class);
        intent.putExtra("BSSignVerifyBean", signVerifyBean);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Hiding the loading state sends the user to MainActivity with argument 1, which is what
     * showSignError also does.
     */
    @Override
    public void hideLoading() {
        //返回首页
        MainActivity.launch(MobileCheckActivity.this, 1);
    }

    @Override
    public void showSignError() {
        //返回首页
        MainActivity.launch(MobileCheckActivity.this, 1);
    }

    /**
     * 打开在线客服
     *
     * @param message 客服会话标识
     */
    @Override
    public void showMessage(String message) {
        // Appends the received string, unencoded, as the chatKey query parameter of the
        // customer-service page and opens that page in AgentWebActivity.
        AgentWebActivity.start(MobileCheckActivity.this, "https://chat.service.example/contactCustomer.html?chatKey=" + message, "在线客服", "customerService");
    }

    /**
     * 只检测是否输入合法
     */
    private boolean isCodeValid(String val) {
        // Checks length only, not digits: "abcd" passes, while "123" and "12345" do not.
        return val.length() == 4;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title text set in initToolbar.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(MobileCheckActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would touch the send button after destroy. Nulling
        // the field makes a repeat of this block a no-op.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not finished by default.
        // Leaving goes through the same abandon dialog as the toolbar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //添加合同中断弹窗
            CommonDialog dialog = EmptyViewFactory.createAbandonContractDialog(MobileCheckActivity.this);
            dialog.show();
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.waiveSign(signId);
                }
            });
            return true;
        }
        // Other keys are passed to the superclass for default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 验证结果通知
     *
     * @param result
     */
    @Override
    public void showVerifyResult(BSSignVerifyBean result) {
        //设置输入的实名手机号
        result.setThreeMobile(AndroidUtils.getTextOrEmpty(mEtMobileCheckNum));
        //沿用传入的手机号
        result.setFourMobile(signVerifyBean.getFourMobile());
        // Only states 0 and 1 are handled, and any other state leaves the screen as it is. Before
        // the switch, the result is stamped with the entered number and the intent's fourMobile.
        switch (result.getState()) {
            //校验失败
            case 0: {
                // 只有失败时，重试计数才递增
                if (signFailed) {
                    // signFailed is set when a verification is submitted, so each submitted
                    // attempt that fails grows the counter.
                    signFailCount += 1;
                }
                // Reset so that a further state-0 result without a new submission is not counted.
                // For example: submit and fail (count 1), then another failure callback with no
                // submit (count stays 1).
                signFailed = false;
                //失败弹窗
                CommonDialog dialog = new CommonDialog(MobileCheckActivity.this,
                        "签约失败",
                        result.getErrorMsg(),
                        "我知道了");
                dialog.show();
                //失败弹窗按钮点击
                dialog.findViewById(R.id.tv_third).
                        setOnClickListener(v -> onFailDialogClick(dialog, v));
                // Re-enables sending right after a failure. A countdown that is still running
                // keeps ticking, and its next tick disables and relabels the button again.
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText("重新发送");
                break;
            }
            //成功，进入借款信息填写
            case 1:
                // The stamped result is forwarded unchanged to the loan-info screen; this activity
                // is not finished here.
                SignFillInLoanInfoActivity.start(MobileCheckActivity.this, result);

                break;
        }
    }

    private void onFailDialogClick(CommonDialog dialog, View v) {

        // Only a count of exactly 3 ends the flow. At 3 the presenter cancels the sign, or the
        // user goes home when signId is 0. At 1, 2, or 4 and above the dialog is just dismissed.
        // The counter is static, so failures from earlier visits in the same process count too.
        if (3 == signFailCount) {
            if (0 != signId) {
                presenter.cancelSign(signId);
            } else {
                //无签约id时直接返回首页
                MainActivity.launch(MobileCheckActivity.this, 1);
            }

        } else {
            dialog.dismiss();
        }
    }


}
