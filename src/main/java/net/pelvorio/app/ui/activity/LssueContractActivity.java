/*
 * Runs the screen that sends a contract for one signing, identified by the signId and mobile
 * extras that start() puts on the intent. init() sends the contract and starts three clocks: a
 * 10-minute confirmation countdown, a 2-minute lock on the resend button, and a 30-second wait
 * before the sign status is polled every 20 seconds. When the countdown reaches 00:00 the screen
 * shows a timeout state, and a tap on resend or voice check restarts it. Presenter callbacks, a
 * new intent carrying a status extra, or a confirmed abandon dialog lead the user off this screen.
 * onDestroy() cancels every clock.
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
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.Flowable;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.VerifyCodeUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.IssueContractComponent;
import net.pelvorio.app.di.module.IssueContractModule;
import net.pelvorio.app.presenter.IssueContractPresenter;
import net.pelvorio.app.contract.IssueContractContract;
import net.pelvorio.app.ui.weight.CommonDialog;

public class LssueContractActivity extends BaseActivity<IssueContractPresenter>
    implements IssueContractContract.View {

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tool_bar)
  Toolbar mToolBar;
  @BindView(R.id.tv_contract_status)
  TextView mTvContractStatus;
  @BindView(R.id.tv_contract_tips)
  TextView mTvContractTips;
  @BindView(R.id.tv_contract_agreement)
  TextView mTvContractAgreement;
  @BindView(R.id.tv_send_contract)
  TextView mTvSendContract;
  @BindView(R.id.tv_voice_check)
  TextView mTvVoiceCheck;
  @BindView(R.id.tv_minute)
  TextView mTvMinute;
  @BindView(R.id.tv_second)
  TextView mTvSecond;
  @BindView(R.id.iv_contract)
  ImageView mIvContract;
  @BindView(R.id.iv_customer_service)
  ImageView mIvCustomerService;

  /**
   * Both are read from the intent in readIntentExtras(). signId is 0 when the extra is absent.
   */
  private String mobile;
  private long signId;

  /**
   * The Timer's background thread only posts messages to countdownHandler. The handler runs on the
   * main thread, so the views are updated there.
   */
  private @Nullable Timer countdownTimer;
  private @Nullable TimerTask countdownTask;
  /**
   * This is set true when the slide-out animation ends and false when the slide-back ends. It
   * decides whether a tap on the icon opens it or asks for the chat key.
   */
  private boolean customerServiceOpen = false;

  /**
   * 120 s with 1 s ticks. The label shows whole seconds left by integer division, so 119500 ms
   * left reads 119s. The button stays disabled until onFinish.
   */
  private CountDownTimer resendTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
    @SuppressLint("SetTextI18n") @Override public void onTick(long millisUntilFinished) {
      mTvSendContract.setText("重新发送" + millisUntilFinished / 1000 + "s");
      mTvSendContract.setEnabled(false);
    }

    @Override public void onFinish() {
      mTvSendContract.setEnabled(true);
      mTvSendContract.setText("重新发送");
    }
  };

  /**
   * Disables the voice button on every tick for two minutes and re-enables it at the end.
   */
  private CountDownTimer voiceCheckTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
    @SuppressLint("SetTextI18n") @Override public void onTick(long millisUntilFinished) {
      mTvVoiceCheck.setEnabled(false);
    }

    @Override public void onFinish() {
      mTvVoiceCheck.setEnabled(true);
    }
  };

  /**
   * These hold the countdown state shared by the handler, startTimers(), stopTimers() and
   * onViewClicked(). 10:00 is the start value.
   */
  private int minutes = 10;
  private int seconds = 0;

  // Ticks once per second and updates the minute/second display of the confirmation countdown.
  @SuppressLint("HandlerLeak")
  private Handler countdownHandler = new Handler() {
    // Each message moves the clock back one second and pads single digits with a leading zero. The
    // first tick after startTimers() finds 10:00, so it borrows a minute and shows 09:59. At 00:01
    // the next tick shows 00:00. The tick after that finds both at zero, switches to the timeout
    // texts and cancels the timer and task.
    @SuppressLint("SetTextI18n") @Override public void handleMessage(@NonNull final Message msg) {
      if (minutes == 0) {
        if (seconds == 0) {
          mTvContractStatus.setText("客户长时间未操作");
          mTvContractTips.setText("请重新发送并提醒客户确认合同");
          mIvContract.setImageResource(R.mipmap.q_dengdai);
          mTvSendContract.setEnabled(true);

          // Nulling the timer and task lets startTimers() build fresh ones, because a cancelled
          // Timer cannot be scheduled again.
          if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
          }

          if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
          }
        } else {
          seconds--;
          if (seconds >= 10) {
            mTvMinute.setText("0" + minutes);
            mTvSecond.setText(seconds + "");
          } else {
            mTvMinute.setText("0" + minutes);
            mTvSecond.setText("0" + seconds);
          }
        }
      } else {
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

  /**
   * The ticks do nothing. The timer only delays the first status poll by 30 seconds.
   */
  private CountDownTimer pollTimer = new CountDownTimer(30 * 1000, 1000) {
    @Override public void onTick(long millisUntilFinished) {

    }

    @Override public void onFinish() {
      pollHandler.post(pollRunnable);
    }
  };

  // Queries the sign status every 20 seconds until the activity is destroyed.
  private Runnable pollRunnable = new Runnable() {
    @Override public void run() {
      // Each run adds 20 s to pollElapsed. After the first run that makes it 20 s, although 30 s
      // have passed since init.
      pollElapsed += 20 * 1000;
      presenter.loadSignProcess(signId);
      // destroyed is set in onDestroy(), so a run that is already queued stops rescheduling
      // itself.
      if (!destroyed) {
        pollHandler.postDelayed(this, 20 * 1000);
      } else {
        if (pollRunnable != null) {
          pollHandler.removeCallbacks(pollRunnable);
          pollRunnable = null;
        }
      }
    }
  };

  private Handler pollHandler = new Handler();
  private boolean destroyed = false;
  private long pollElapsed = 0;

  private void readIntentExtras() {
    Intent intent = getIntent();
    mobile = intent.getStringExtra("mobile");
    // Intent keys must match the ones written in start().
    signId = intent.getLongExtra("signId", 0);
  }

  public static void start(Context context, String mobile, long signId) {
    Intent intent = new Intent(context, LssueContractActivity.class);
    intent.putExtra("mobile", mobile);
    intent.putExtra("signId", signId);
    context.startActivity(intent);
  }
  @Override public int getLayoutId() {
    return R.layout.activity_lssue_contract;
  }

  @Override public void inject(AppComponent appComponent) {
    IssueContractComponent
        .builder()
        .initialize(appComponent)
        .module(new IssueContractModule(this))
        .build()
        .inject(this);
  }

  @Override public void init() {
    // readIntentExtras() must come before showAgreement(), which masks mobile, and before
    // sendContract(signId).
    setupToolbar();
    readIntentExtras();
    showAgreement();

    presenter.sendContract(signId);
    pollTimer.start();
    startTimers();
    resendTimer.start();
  }

  private void setupToolbar() {
    IconHelper iconHelper = new IconHelper(this);

    mTvTitle.setText("发放合同");

    Drawable leftDrawable = iconHelper.createIconDrawable(
        IconResources.DrawableIds.pelvorio_titlebar_back,
        Color.parseColor("#0076FF"),
        20);
    mToolBar.setNavigationIcon(leftDrawable);
    // The arrow never finishes the screen directly. It opens the abandon dialog, and only the
    // dialog's confirm button calls waiveSign.
    mToolBar.setNavigationOnClickListener(this::onBackClicked);
  }

  private void onBackClicked(final View v) {
    CommonDialog dialog = EmptyViewFactory.createAbandonContractDialog(this);
    dialog.show();
    dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(this::onCancelClicked);
  }

  private void onCancelClicked(View v) {
    presenter.waiveSign(signId);
  }

  private void showAgreement() {
    // The masked phone number is placed into the agreement string resource.
    String agreement1 = String.format(getResources().getString(R.string.contract_agreement),
                                      ValidationUtils.maskPhone(mobile));
    SpannableStringBuilder spans = new SpannableStringBuilder(agreement1);
    // Only the first six characters of the formatted text become the clickable contract link.
    spans.setSpan(new ContractLinkSpan(), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
    mTvContractAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    mTvContractAgreement.setText(spans);

    VerifyCodeUtil.underline(mTvVoiceCheck);
  }

  private void startTimers() {
    countdownTask = new TimerTask() {
      @Override public void run() {
        Message msg = new Message();
        msg.what = 0;
        countdownHandler.sendMessage(msg);
      }
    };
    countdownTimer = new Timer();
    // First run comes at once with no delay, then one every 1000 ms.
    countdownTimer.schedule(countdownTask, 0, 1000);

    // Only minutes is reset. A restart happens only after a timeout, when seconds is already 0, so
    // the clock starts again from 10:00.
    minutes = 10;

  }

  @Override public void onResume() {
    super.onResume();
    // Page start and end are reported under the current title text, so both calls use the same
    // name.
    MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
    MobclickAgent.onResume(this);
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
    MobclickAgent.onPause(this);
  }

  @Override protected void onDestroy() {
    // stopTimers() reads these fields, so it must run before they are nulled.
    stopTimers();
    countdownTimer = null;
    countdownTask = null;
    resendTimer = null;
    pollTimer = null;
    pollRunnable = null;
    voiceCheckTimer = null;
    destroyed = true;
    super.onDestroy();
  }

  private void stopTimers() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    if (countdownTask != null) {
      countdownTask.cancel();
    }

    // Both go to -1, so the 00:00 check in onViewClicked() no longer matches after a stop.
    minutes = -1;
    seconds = -1;

    if (resendTimer != null) {
      resendTimer.cancel();
    }

    if (pollTimer != null) {
      pollTimer.cancel();
    }

    if (pollRunnable != null) {
      pollHandler.removeCallbacks(pollRunnable);
    }

    if (voiceCheckTimer != null) {
      voiceCheckTimer.cancel();
    }
  }

  @OnClick({ R.id.tv_send_contract, R.id.tv_voice_check, R.id.iv_customer_service }) public void onViewClicked(
      final View view) {
    switch (view.getId()) {
      case R.id.tv_send_contract:
        // A timeout shows as exactly 00:00. In that case the waiting state and the 10-minute
        // countdown are restored before the resend lock starts again. In every case the contract
        // is sent again.
        if (minutes == 0 && seconds == 0) {
          mTvContractStatus.setText(getResources().getString(R.string.contract_status_confirm));
          mTvContractTips.setText(getResources().getString(R.string.contract_tips_confirm));
          mIvContract.setImageResource(R.mipmap.q_hetong);

          startTimers();
          resendTimer.start();
        } else {
          resendTimer.start();
        }

        presenter.sendContract(signId);
        mTvSendContract.setEnabled(false);
        break;
      case R.id.tv_voice_check:
        // Same pattern as resend, but it locks the voice button and requests a voice check.
        if (minutes == 0 && seconds == 0) {
          mTvContractStatus.setText(getResources().getString(R.string.contract_status_confirm));
          mTvContractTips.setText(getResources().getString(R.string.contract_tips_confirm));
          mIvContract.setImageResource(R.mipmap.q_hetong);

          startTimers();
          voiceCheckTimer.start();
        } else {
          voiceCheckTimer.start();
        }

        presenter.sendVoice(signId);
        mTvVoiceCheck.setEnabled(false);
        break;
      case R.id.iv_customer_service:
        // First tap slides the icon out. A tap while it is out requests the chat key.
        if (!customerServiceOpen) {
          showCustomerService();
        } else {
          presenter.loadChatKey();
        }
        break;
    }
  }

  private void showCustomerService() {
    // Moves the icon 150 px left while it goes from 70% to full opacity over 500 ms.
    ObjectAnimator animBackX = ObjectAnimator.ofFloat(mIvCustomerService,
                                                      "translationX",
                                                      0,
                                                      -150);
    ObjectAnimator animImgAlpha = ObjectAnimator.ofFloat(mIvCustomerService,
                                                         "alpha",
                                                         0.7f,
                                                         1.0f);
    AnimatorSet set = new AnimatorSet();
    set.play(animBackX).with(animImgAlpha);
    set.setDuration(500);
    set.start();
    set.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        customerServiceOpen = true;
        // The range emits at 0, 1, 2, 3 and 4 seconds and completes after the last one. So the
        // icon slides back about 4 seconds after it finished sliding out.
        Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnComplete(this::delayedHide)
            .subscribe();
      }

      private void delayedHide () throws Exception {
        hideCustomerService();
      }
    });
  }

  private void hideCustomerService() {
    // The exact reverse of showCustomerService(): back to x offset 0 and 70% opacity.
    ObjectAnimator animBackX = ObjectAnimator.ofFloat(mIvCustomerService,
                                                      "translationX",
                                                      -150,
                                                      0);
    ObjectAnimator animImgAlpha = ObjectAnimator.ofFloat(mIvCustomerService,
                                                         "alpha",
                                                         1.0f,
                                                         .7f);
    AnimatorSet set = new AnimatorSet();
    set.play(animBackX).with(animImgAlpha);
    set.setDuration(500);
    set.start();
    set.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        customerServiceOpen = false;
      }
    });
  }

  @Override public void hideLoading() {
    // Closes the top activity and opens MainActivity with argument 1.
    AppManager.getInstance().finishTopActivity();
    MainActivity.launch(this, 1);
  }

  @Override public void showOperationResult(final BaseBean baseBean) {
    // The data is read as a double and rounded, so 3.0 gives 3. Only that value stops the timers
    // and replaces this screen with the sign result screen.
    long status = Math.round((double) baseBean.getData());
    if (3 == status) {
      stopTimers();
      AppManager.getInstance().finishTopActivity();
      SignResultActivity.launch(this,signId);
     }
  }

  @Override public void showMessage(final String message) {
    // The received string goes into the chatKey query parameter of the customer service page.
    AgentWebActivity.start(this,
                           "https://appv3.portal.example/contactCustomer.html?chatKey="+message,
                           "在线客服",
                           "customerService");

  }

  @Override public void showVoiceSent(final BaseBean baseBean) {
  }

  @Override public void showContractSent(final BaseBean baseBean) {
  }

  @Override protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    String status = intent.getStringExtra("status");
    handleStatus(status);
  }

  private void handleStatus(final String status) {
    // Calling equals on the literal keeps this false, not throwing, when the intent has no status
    // extra.
    if ("31619".equals(status)) {
      AppManager.getInstance().finishTopActivity();
      SignResultActivity.launch(this,signId);
    }
  }

  @Override public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    // The back key is consumed and routed through the same abandon dialog as the toolbar arrow,
    // so leaving always asks first.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      CommonDialog dialog = EmptyViewFactory.createAbandonContractDialog(this);
      dialog.show();
      dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(final View v) {
          presenter.waiveSign(signId);
        }
      });

      return true;
    }
    // Keys other than back keep their default handling.
    return super.onKeyDown(keyCode, event);
  }

  private class ContractLinkSpan extends ClickableSpan {
    @Override public void onClick(final View widget) {
      AgentWebActivity.start(LssueContractActivity.this,
                             "https://appv3.portal.example//contract_1_static");
    }

    /**
     * The link colour is set without calling super, so the default underline of ClickableSpan is
     * not applied.
     */
    @Override public void updateDrawState(final TextPaint ds) {
      ds.setColor(LssueContractActivity.this.getResources().getColor(R.color.brand_color));
    }
  }
}
