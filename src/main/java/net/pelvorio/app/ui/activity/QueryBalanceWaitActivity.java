/*
 * Waiting screen that polls for the outcome of one query id, then opens a result screen and closes
 * itself. whereCome picks both the title and hint texts and the presenter call used for polling.
 * initViews starts a 60-second timeout timer that reveals the skip view, and a 5-second delay
 * timer whose finish posts pollTask. pollTask polls and then re-posts itself every 5 seconds until
 * finished is true. The outcome callbacks set finished and use state to avoid acting on the same
 * result twice, and onDestroy cancels both timers and removes the task.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankInfoDetailBean;
import net.pelvorio.app.bean.PullChargeBean;
import net.pelvorio.app.bean.QueryBalanceHistoryBean;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerQueryBalanceComponent;
import net.pelvorio.app.di.module.BankPullChargeModule;
import net.pelvorio.app.discounts.mvp.ui.activity.TopUpResultsActivity;
import net.pelvorio.app.presenter.BankPresenter;
import net.pelvorio.app.contract.BankPullChargeContract;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * des:查询余额等待界面
 */
public class QueryBalanceWaitActivity extends BaseActivity<BankPresenter> implements BankPullChargeContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_jump)
    TextView mTvJump;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Passed unchanged to whichever presenter call pollQueryStatus makes.
     */
    private String queryId;
    /**
     * Last outcome code acted on. It starts at -1 so the first 0, 1 or 2 result is never taken for
     * a repeat.
     */
    private int state = -1;
    /**
     * A no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so pollTask and the view callbacks share one thread.
     */
    private Handler handler = new Handler();
    /**
     * Read by pollTask after each poll; set true by an acted-on outcome and by onDestroy.
     */
    private boolean finished = false;
    private long elapsedMillis = 0;

    /**
     * 超时
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
        }

        // Runs 60000 ms after initViews. The timer nulls itself so that stopTimers later skips it.
        @Override
        public void onFinish() {
            //显示跳过按钮
            AndroidUtils.show(mTvJump);
            //取消定时器
            if (null != timeoutTimer) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
        }
    };
    /**
     * 轮询任务
     */
    private Runnable pollTask = new Runnable() {
        // Timeline: the delay timer posts the first run at about 5 s, which brings elapsedMillis
        // to 5000, and later runs follow every 5 s (10 s, 15 s and so on). finished is checked
        // right after pollQueryStatus returns, so an outcome delivered inside that call stops the
        // chain now, and one delivered later stops it at the next run.
        @Override
        public void run() {
            //经历的毫秒数
            elapsedMillis += 1000 * 5;
            pollQueryStatus();
            //如果未成功或者失败，每隔5秒轮询一次
            if (!finished) {
                handler.postDelayed(this, 1000 * 5);
            } else {
                //取消任务
                if (pollTask != null) {
                    // Nulling the field makes stopTimers skip removal once polling has ended on
                    // its own.
                    handler.removeCallbacks(pollTask);
                    pollTask = null;
                }
            }
        }
    };
    /**
     * 轮询延迟
     */
    private CountDownTimer pollDelayTimer = new CountDownTimer(1000 * 5, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The first poll starts 5 seconds after initViews. The task is posted to the handler
            // once, so only one poll chain runs.
            handler.removeCallbacks(pollTask);
            handler.post(pollTask);
        }
    };
    /**
     * Expected to be QUERY_BALANCE, OPEN_ACCOUNT or TOKEN_ACTIVITY. With any other value, or null,
     * the layout texts stay and pollQueryStatus does nothing, so only the skip view ends the wait.
     */
    private String whereCome;

    /**
     * 启动本Activity
     *
     * @param id      查询查询的id
     */
    public static void start(Context context, String id, String whereCome) {
        // The keys must match those read in readIntent.
        Intent starter = new Intent(context, QueryBalanceWaitActivity.class);
        starter.putExtra("queryId", id);
        starter.putExtra("WHERE_COME", whereCome);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_balance_wait;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Supplies the presenter that pollQueryStatus calls; the module is given this activity,
        // which implements BankPullChargeContract.View.
        DaggerQueryBalanceComponent.builder()
                .initialize(appComponent)
                .bankPullChargeModule(new BankPullChargeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        // readIntent runs first because setTitleAndHint and every later poll branch on whereCome.
        readIntent();
        setTitleAndHint();
        //启动超时的定时器
        timeoutTimer.start();
        //延迟启动轮询任务
        pollDelayTimer.start();
        //加载gif
        loadGif();
    }

    /**
     * 读取意图传进来的值
     */
    private void readIntent() {
        queryId = getIntent().getStringExtra("queryId");
        whereCome = getIntent().getStringExtra("WHERE_COME");
    }

    private void loadGif() {
        // Placeholder and error image are the same resource, so a failed GIF load looks the same
        // as one still loading; no callback is passed.
        ImageOptions options = new ImageOptions.ImageOptionsBuilder()
                .setScaleType(0)
                .setAsGif(true)//设置加载GIF
                .setPlaceholderResId(R.mipmap.s_banner1)
                .setErrorResId(R.mipmap.s_banner1)
                .setCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
                .setPriority(ImageOptions.Priority.HIGH).build();
        ImageLoader.loadWithCallback(mIvGif,"http://gateway.example/oss/09cb684642ea43e8823aaaf2af0f3535" , options, null);
    }

    private void setTitleAndHint() {
        // QUERY_BALANCE changes only the title and keeps the layout's hint and skip texts.
        if ("QUERY_BALANCE".equals(whereCome)) {
            mTvTitle.setText("查询余额");

        } else if ("OPEN_ACCOUNT".equals(whereCome)) {
            mTvTitle.setText("充值激活");
            tvHint.setText("正在激活中，结果将很快呈现...");
            mTvJump.setText("跳过等待，稍后查看开户申请");

        } else if ("TOKEN_ACTIVITY".equals(whereCome)) {
            mTvTitle.setText("充值");
            tvHint.setText("正在充值中，结果将很快呈现…");
            mTvJump.setText("跳过等待，稍候查看充值结果");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers are cancelled before their fields are nulled, because stopTimers skips null
        // references.
        stopTimers();
        timeoutTimer = null;
        pollDelayTimer = null;
        pollTask = null;
        finished = true;
    }

    /**
     * 停止计时器
     */
    private void stopTimers() {
        if (null != timeoutTimer) {
            timeoutTimer.cancel();
        }
        if (null != pollDelayTimer) {
            pollDelayTimer.cancel();
        }
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
        }
    }

    @OnClick(R.id.tv_jump)
    public void onViewClicked() {
        // Closes the top activity; polling and timers stop only through onDestroy.
        AppManager.getInstance().finishTopActivity();
    }

    @Override
    public void showBankInfo(BankInfoDetailBean bankInfoDetailBean) {
        // This local variable shadows the field, so this.state is used for the repeat check.
        int state = bankInfoDetailBean.getState();

        // State 1 stops polling and shows the error message in a dialog, but this screen stays
        // open. Any state other than 1 or 2 is ignored and polling continues.
        if (1 == state) {
            finished = true;
            new CommonDialog(this, null, bankInfoDetailBean.getErrorMsg(), "我知道了").show();

        } else if (2 == state) {
            // A repeated state-2 delivery returns here, so a second result screen is not opened.
            if (2 == this.state) {
                return;
            }
            this.state = state;
            finished = true;

            QueryBalanceResultActivity.start(this, bankInfoDetailBean);
            AppManager.getInstance().finishActivity(this);
        }
    }

    @Override
    public void showCode(Integer code) {
        // Unboxing code throws if null is delivered. Codes other than 1 are ignored and polling
        // continues.
        if (1 == code) {
            if (1 == this.state) {
                return;
            }
            this.state = code;
            finished = true;

            // The 5 and the message text are passed as given; whereCome is forwarded unchanged.
            SubmitResultActivity.launch(this, 5, "您的账号已激活", whereCome);
            AppManager.getInstance().finishActivity(this);
        }
    }

    @Override
    public void showPullCharge(PullChargeBean pullChargeBean) {
        int rechargeState = pullChargeBean.getRechargeState();
        // Example: the first result with rechargeState 1 finds state -1, proceeds and sets state
        // to 1; a second delivery of 1 returns here. Values other than 0 and 1 fall through both
        // checks and polling continues.
        if (state == rechargeState) {
            return;
        }
        if (0 == rechargeState) {
            finished = true;
            state = rechargeState;
            TopUpResultsActivity.start(this, pullChargeBean);
            AppManager.getInstance().finishActivity(this);

        }
        if (1 == rechargeState) {
            finished = true;
            state = rechargeState;
            TopUpResultsActivity.start(this, pullChargeBean);
            AppManager.getInstance().finishActivity(this);
        }
    }

    /**
     * 根据等待的情况调用相应的接口
     */
    private void pollQueryStatus() {
        // Each branch uses a different presenter call, and each is expected to answer through the
        // matching callback above. An unmatched whereCome makes this a no-op while the task keeps
        // re-posting.
        if ("QUERY_BALANCE".equals(whereCome)) {
            presenter.loadBankInfo(queryId);
        } else if ("OPEN_ACCOUNT".equals(whereCome)) {
            presenter.loadChargeState(queryId);
        } else if ("TOKEN_ACTIVITY".equals(whereCome)) {
            presenter.pullCharge(queryId);
        }
    }

    /**
     * 按下物理 back 键
     * 查询进行中，不响应 back 键
     *
     * @param keyCode keCode
     * @param event   event
     * @return 按下的是否是 back 键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the user on this screen while polling runs; the skip view is the
        // way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Other keys return false without calling super, so the activity's default key handling is
        // skipped and the event is reported as unhandled.
        return false;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showBalanceHistory(List<QueryBalanceHistoryBean> list) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title chosen by setTitleAndHint, for example 查询余额 for
        // QUERY_BALANCE.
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
