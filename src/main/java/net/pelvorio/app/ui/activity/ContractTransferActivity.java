/*
 * Runs the screen that sends one contract, identified by the mobile number and contract id in the
 * launching intent, and keeps three clocks going. A one-second Timer posts messages to handler2,
 * which counts a 10:00 display down to 00:00 and then shows the timed-out state. A 30-second
 * CountDownTimer starts a polling loop on handler that asks the presenter about the contract every
 * 20 seconds. A 120-second resendTimer, started when the presenter calls showEmpty, keeps the send
 * button disabled. When the presenter reports step 1, stopTimers halts all three clocks and
 * MineContractActivity opens. The countdown, stopTimers and the send button's click handler all
 * share minutes and seconds.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.ContractTransferComponentImpl;
import net.pelvorio.app.di.module.ContractProcessModule;
import net.pelvorio.app.presenter.ContractPresenter;
import net.pelvorio.app.contract.ContractProcessContract;

public class ContractTransferActivity extends BaseActivity<ContractPresenter> implements ContractProcessContract.View {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_contract_status)
    TextView mTvContractStatus;
    @BindView(R.id.tv_contract_tips)
    TextView mTvContractTips;
    @BindView(R.id.tv_contract_agreement)
    TextView mTvContractAgreement;
    @BindView(R.id.tv_send_contract)
    TextView mTvSendContract;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.iv_contract)
    ImageView mIvContract;
    @BindView(R.id.tv_back_home)
    TextView mTvBackHome;

    /**
     * Filled by readIntentExtras and shown masked inside the agreement text, so it must be read
     * before showAgreement runs.
     */
    private String mobile;
    /**
     * Falls back to 0 when the intent carries no "contractId" extra.
     */
    private long contractId;

    /**
     * Runs startCountdown's TimerTask off the main thread; handler2 cancels it at 00:00, and
     * stopTimers cancels it too.
     */
    private Timer timer;

    /**
     * Counts 120 s in 1 s ticks; the label uses whole seconds by integer division, so 95 400 ms
     * left shows 95s. Only showEmpty starts it, and onFinish re-enables the send button.
     */
    private CountDownTimer resendTimer = new CountDownTimer(120_000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            mTvSendContract.setText("重新发送" + millisUntilFinished / 1000 + "s");
            mTvSendContract.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mTvSendContract.setEnabled(true);
            mTvSendContract.setText("重新发送");
        }
    };
    private CountDownTimer pollTimeoutTimer;
    private final Handler handler = new Handler();
    /**
     * Set in onDestroy and read by pollRunnable so a poll that is already running does not
     * schedule another one.
     */
    private boolean destroyed = false;

    /**
     * Grows by 20 000 on each poll, so it holds 60 000 after three polls.
     */
    private long elapsedMillis = 0L;

    /** 每 20s 轮询合同状态 */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedMillis += 20_000;

            // Uses the id read from the intent, so it sends 0 if the extra was missing.
            presenter.loadContractProcess(Long.valueOf(contractId));
            // Reposts itself every 20 s while the activity is alive. Once destroyed, it removes
            // any pending copy and clears the field instead.
            if (!destroyed) {
                handler.postDelayed(this, 20_000);
            } else if (pollRunnable != null) {
                handler.removeCallbacks(pollRunnable);
                pollRunnable = null;
            }
        }
    };

    private TimerTask timerTask;


    /**
     * The display starts at 10:00. stopTimers sets both values to -1 so the 0/0 checks in handler2
     * and onViewClicked no longer match after the flow ends.
     */
    private int minutes = 10;
    private int seconds = 0;

    private void readIntentExtras() {
        mobile = getIntent().getStringExtra("mobile");
        contractId = getIntent().getLongExtra("contractId", 0);
    }

    /**
     * The extra keys must match the ones readIntentExtras looks up.
     */
    public static void start(Context context, String mobile, long contractId) {
        Intent intent = new Intent(context, ContractTransferActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("发放合同");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076FF"), 20));
        // The toolbar back arrow, tinted blue at size 20, goes to MainActivity rather than
        // finishing this screen.
        mToolBar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        MainActivity.launch(this, 0);
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler2 = new Handler(){

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            // Reaching the 0/0 branch means the display already read 00:00, so on this tick the
            // screen shows the timeout message and stops both the Timer and its task. For example,
            // 00:01 becomes 00:00, and the tick after that ends the countdown.
            if (minutes == 0) {
                if (seconds == 0) {
                    mTvContractStatus.setText("客户长时间未操作");
                    mTvContractTips.setText("请重新发送并提醒客户确认合同");
                    mIvContract.setImageResource(R.mipmap.q_dengdai);
                    mTvSendContract.setEnabled(true);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                } else {
                    seconds--;


                    // Two-digit seconds are shown as they are; single digits get a leading zero,
                    // so 00:07 shows "07".
                    if (seconds >= 10) {
                        mTvMinute.setText("0" + minutes);
                        mTvSecond.setText(seconds + "");
                    } else {
                        mTvMinute.setText("0" + minutes);
                        mTvSecond.setText("0" + seconds);
                    }
                }
            } else {
                // When seconds reach zero, one minute is borrowed, so 10:00 becomes 09:59 on the
                // first tick.
                if (seconds == 0) {
                    seconds = 59;
                    minutes--;

                    if (minutes >= 10) {
                        mTvMinute.setText(minutes + "");
                        mTvSecond.setText(seconds + "");
                    } else {
                        mTvMinute.setText("0" + minutes);
                        mTvSecond.setText(seconds + "");
                    }


                } else {
                    // Here minutes is at least 1 and seconds at least 1, so a plain decrement is
                    // enough; for example 03:15 becomes 03:14.
                    seconds--;
                    if (seconds >= 10) {
                        if (minutes >= 10) {
                            mTvMinute.setText(minutes + "");
                            mTvSecond.setText(seconds + "");
                        } else {
                            mTvMinute.setText("0" + minutes);
                            mTvSecond.setText(seconds + "");
                        }
                    } else {
                        if (minutes >= 10) {
                            mTvMinute.setText(minutes + "");
                            mTvSecond.setText(seconds + "");
                        } else {
                            mTvMinute.setText("0" + minutes);
                            mTvSecond.setText("0" + seconds);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void setupComponent(AppComponent appComponent) {
        ContractTransferComponentImpl
                .builder()
                .initialize(appComponent)
                .module(new ContractProcessModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        initToolbar();
        readIntentExtras();
        showAgreement();
        presenter.deleteContract(contractId);

        // 30s 后开始轮询合同状态
        pollTimeoutTimer = new CountDownTimer(30_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                pollRunnable.run();
            }
        };
        pollTimeoutTimer.start();

        startCountdown();
    }

    private void showAgreement() {
        // The formatted text must be at least six characters long, or setSpan throws.
        // LinkMovementMethod is what lets the ClickableSpan on those first six characters receive
        // taps.
        String textStr = String.format(getResources().getString(R.string.contract_agreement),
                ValidationUtils.maskPhone(mobile));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textStr);
        spannableStringBuilder.setSpan(new AgreementSpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContractAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContractAgreement.setText(spannableStringBuilder);
    }

    @Override
    public void showProcessStep(int step) {
        if (1 == step) {
            stopTimers();
            MineContractActivity.start(this, "ContractTransferActivity");
        }
    }

    @Override
    public void showEmpty() {
        resendTimer.start();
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
        stopTimers();
        this.timer = null;
        this.timerTask = null;
        this.resendTimer = null;
        this.pollTimeoutTimer = null;
        this.pollRunnable = null;
        destroyed = true;
        super.onDestroy();
    }

    private void stopTimers() {
        // The Timer is cancelled here but the field is kept, unlike the timeout path in handler2.
        if (timer != null) timer.cancel();
        if (timerTask != null) timerTask.cancel();
        minutes = -1;
        seconds = -1;
        if (resendTimer != null) resendTimer.cancel();
        if (pollTimeoutTimer != null) pollTimeoutTimer.cancel();
        if (pollRunnable != null) handler.removeCallbacks(pollRunnable);
    }

    private void startCountdown() {
        // The task only posts a message; all countdown arithmetic and view updates happen in
        // handler2.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler2.sendMessage(message);
            }
        };
        timer = new Timer();
        // Delay 0 with a 1 s period means the first tick runs at once.
        timer.schedule(timerTask, 0, 1000);
        // Only minutes is reset. seconds is already 0 at both call sites, initially and after the
        // 0/0 check in onViewClicked, so the display restarts from 10:00.
        this.minutes = 10;
    }

    private class AgreementSpan extends ClickableSpan {
        /**
         * Opens the agreement page in AgentWebActivity.
         */
        @Override
        public void onClick(View widget) {
            AgentWebActivity.start(ContractTransferActivity.this,
                    "https://appv3.lender.example//dataQueryContract_static");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.brand_color));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            MainActivity.launch(this, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_send_contract, R.id.tv_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_home:
                MainActivity.launch(this, 0);
                break;
            case R.id.tv_send_contract:
                if (minutes == 0 && seconds == 0) {
                    mTvContractStatus.setText(getResources().getString(R.string.contract_status_confirm));
                    mTvContractTips.setText(getResources().getString(R.string.contract_tips_confirm));
                    mIvContract.setImageResource(R.mipmap.q_hetong);
                    startCountdown();
                }
                presenter.confirmContract(contractId);
                mTvSendContract.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_transfer;
    }
}
