/*
 * Contract-signing step of account opening: on entry it loads the stored mobile, shows the
 * agreement text with a tappable link, and asks the presenter to send the contract. showLoading is
 * treated as "link sent": it starts a 60-second resend countdown and a 10-second delay, after
 * which pollRunnable asks the presenter for the contract state every 5 seconds.
 * showSignResult(true) stops polling and opens the completion screen. hideLoading reports a failed
 * send. Back navigation shows a cancel dialog, and onDestroy cancels all timers and sets
 * destroyed, which ends the polling loop.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.component.ContractComponentImpl;
import net.pelvorio.app.openaccount.di.module.ContractModule;
import net.pelvorio.app.openaccount.mvp.contract.ContractStateContract;
import net.pelvorio.app.openaccount.mvp.presenter.ContractPresenter;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

public class ContractActivity extends BaseActivity<ContractPresenter> implements ContractStateContract.ContractStateView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_open_account_contract)
    TextView mTvOpenAccountContract;
    @BindView(R.id.tv_send_contract)
    TextView mTvSendContract;

    /**
     * Read from preferences in loadMobile, with an empty-string default when nothing is stored.
     */
    private String mobile;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread and may touch views and the presenter.
     */
    private Handler handler = new Handler();
    private boolean destroyed;

    /**
     * Resend countdown: ticks every second for 60 seconds, with the send view disabled until
     * onFinish enables it again.
     */
    private CountDownTimer sendCodeTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, e.g. 59500 ms remaining shows 59.
            mTvSendContract.setText("重新发送" + millisUntilFinished / 1000 + "s");
            mTvSendContract.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mTvSendContract.setEnabled(true);
            mTvSendContract.setText("重新发送");
        }
    };
    /**
     * Only its finish matters: 10 seconds after a send it posts the first poll, so the first state
     * query happens at about 10 s and later ones at 15 s, 20 s and so on.
     */
    private CountDownTimer pollTimer = new CountDownTimer(10 * 1000, 1000) {

        @Override
        public void onFinish() {
            handler.post(pollRunnable);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {

        }
    };
    private long pollElapsedMillis = 0L;



    @Override
    public void setupComponent(AppComponent appComponent) {
        ContractComponentImpl.builder().initialize(appComponent)
                .contractModule(new ContractModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    public void initViews() {
        // Must run before setupAgreementText, which formats the masked mobile into the text.
        loadMobile();
        initToolbar();
        setupAgreementText();
        // Sends the contract as soon as the screen opens; the send view then serves only as
        // resend.
        presenter.signContract();
    }

    private void setupAgreementText() {
        // The string resource is formatted with the phone number masked by ValidationUtils.
        String text = String.format(getResources().getString(R.string.open_account_contract), ValidationUtils.maskPhone(mobile));
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The span covers the first 10 characters of the formatted text, so the link phrase in the
        // resource must occupy exactly that range.
        builder.setSpan(new ContractLinkSpan(), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        mTvOpenAccountContract.setMovementMethod(LinkMovementMethod.getInstance());
        mTvOpenAccountContract.setText(builder);
    }

    @Override
    public void showLoading() {
        ToastUtils.showToast(this, "合同链接已发送，请您注意查收");

        // Each successful send restarts both timers, so a resend resets the 60-second countdown
        // and the 10-second delay before polling begins.
        sendCodeTimer.start();
        pollTimer.start();
    }

    @Override
    public void hideLoading() {
        ToastUtils.showToast(this, "合同链接发送失败，请点击重新发送");
    }

    @Override
    public void showSignResult(boolean signResult) {
        // A false result does nothing, leaving polling running so the next query can report
        // success.
        if (signResult) {
            // Null-checked because onDestroy clears this field.
            if (pollTimer != null) {
                pollTimer.cancel();
            }
            // Removes any queued poll so no further queries run after the completion screen opens.
            handler.removeCallbacks(pollRunnable);
            ApplicationCompletedActivity.start(this);
        }
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("开户申请");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's confirm view is wired after show, so the dialog's views exist when
                // findViewById runs.
                CommonDialog commonDialog = EmptyViewFactory.createCancelApplyDialog(ContractActivity.this);
                commonDialog.show();
                commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainActivity.launch(ContractActivity.this, 2);
                    }
                });
            }
        });
    }

    private void loadMobile() {
        mobile = PrefsUtil.get("mobile", "");
    }

    @OnClick(R.id.tv_send_contract)
    public void onViewClicked() {
        presenter.signContract();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ContractActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonDialog commonDialog = EmptyViewFactory.createCancelApplyDialog(this);
            commonDialog.show();
            commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.launch(ContractActivity.this, 2);
                }
            });
            // Returning true consumes the back key, so the activity stays open unless the user
            // confirms in the dialog.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each field is checked because onDestroy sets them to null afterwards.
     */
    private void cancelTimers() {
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }

        if (pollTimer != null) {
            pollTimer.cancel();
        }

        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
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
        super.onDestroy();

        // Timers are cancelled before the fields are nulled so no callback fires against a
        // destroyed screen.
        cancelTimers();

        sendCodeTimer = null;
        pollTimer = null;
        pollRunnable = null;

        // Read by pollRunnable to stop rescheduling itself.
        destroyed = true;
    }

    // Queries the contract state every 5 seconds until the activity is destroyed.
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts five seconds per run: 5000 after the first poll, 10000 after the second.
            pollElapsedMillis += 5000L;

            presenter.queryContractState();


            // Once the activity is destroyed, pending posts are removed and the runnable is not
            // posted again, which ends the loop.
            if (destroyed) {
                if (pollRunnable != null) {
                    handler.removeCallbacks(pollRunnable);
                    pollRunnable = null;
                }
                return;
            }

            // Reposts itself, giving one query every 5 seconds while the activity lives.
            handler.postDelayed(this, 5000L);
        }
    };


    /**
     * Link span over the agreement title that opens the contract page in AgentWebActivity.
     */
    private class ContractLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            AgentWebActivity.openUrl(ContractActivity.this, "https://app.example//accountContract_static");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super sets only the brand color, so ClickableSpan's
            // default underline is not applied.
            ds.setColor(getResources().getColor(R.color.brand_color));
        }
    }
}
