/*
 * Shows a bank card's details with a password form, then runs a balance query as a polled login
 * session. The submit view is enabled only while the password matches loginType's regex and the
 * authorization box is checked. Submitting calls presenter.requestQueryId, and the presenter's
 * reply arrives in showMessage with a session id. That posts pollRunnable on the UI handler, which
 * calls loadBankInfo every 5 seconds; each answer lands in showBankInfo, where the state picks an
 * error dialog, a loading message, a verification-code dialog or a hand-off to the wait screen.
 * lastState and pollingStopped are shared between the loop and those callbacks, and readIntent
 * must run before anything reads bankInfo or loginType.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankInfoBean;
import net.pelvorio.app.bean.BankInfoDetailBean;
import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.QueryBalanceHistoryBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerQueryBalanceComponent;
import net.pelvorio.app.di.module.BankPullChargeModule;
import net.pelvorio.app.presenter.BankPresenter;
import net.pelvorio.app.contract.BankPullChargeContract;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.LoadingDialog;
import net.pelvorio.app.ui.weight.QueryBalanceCodeDialog;

public class QueryBalanceActivity extends BaseActivity<BankPresenter> implements BankPullChargeContract.View {
    /**
     * Both come from the launching intent in readIntent, and fillBankInfo, the submit binding and
     * the click handler dereference them without null checks.
     */
    private BankInfoBean bankInfo;
    private BankLoginTypeBean loginType;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.cb_authorized)
    CheckBox mCbAuthorized;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_bank_num)
    TextView mTvBankNum;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_query_balance_time)
    TextView mTvQueryBalanceTime;
    @BindView(R.id.tv_pwd_type)
    TextView mTvPwdType;
    @BindView(R.id.tv_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_go_buckle)
    TextView mTvGoBuckle;
    @BindView(R.id.tv_balance_submit)
    TextView mTvBalanceSubmit;
    @BindView(R.id.tv_query_tips)
    TextView mTvQueryTips;
    /**
     * Sent with the query request and passed to the history screen; it is 0 if the extra is
     * absent.
     */
    private long signId;

    /**
     * State handled by the previous showBankInfo call. States 1, 8 and 9 return early when they
     * repeat, so their dialog appears once per run, and showMessage resets this to 0 for each new
     * session.
     */
    private int lastState = 0;//上一笔状态
    /**
     * Handed to every code dialog; nothing in this class sets it, so it stays false.
     */
    private boolean codeRequired = false;

    /**
     * Created without a looper argument, so it posts to the thread that builds the activity, the
     * UI thread, where the views and dialogs may be touched.
     */
    private Handler handler = new Handler();

    private String sessionId;
    /**
     * Set by states 1 and 8 and by onDestroy; the next tick sees it and ends the loop instead of
     * rescheduling.
     */
    private boolean pollingStopped = false;//标识轮询是否被停止了

    private long elapsedTime = 0L;

    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {

            // Grows by 5000 ms per tick, so after three ticks it holds 15000.
            elapsedTime+= 5000L;

            // The status request goes out before the stop check. A tick that finds pollingStopped
            // set therefore still sends one last request, whose answer again reaches showBankInfo.
            presenter.loadBankInfo(sessionId);

            if (pollingStopped) {
                stopPolling();
                return;
            }
            handler.postDelayed(this, 5000L);
        }
    };

    public TextView bankLoginDialogText;
    private LoadingDialog bankLoginDialog;



    /**
     * The extra keys must match readIntent; bankInfo is read back as a Parcelable and loginType as
     * a Serializable.
     */
    public static void start(Context context, BankInfoBean bankInfo, BankLoginTypeBean loginType, long signId) {
        Intent intent = new Intent(context, QueryBalanceActivity.class);
        intent.putExtra("bankInfo", bankInfo);
        intent.putExtra("loginType", loginType);
        intent.putExtra("signId", signId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_balance;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerQueryBalanceComponent.builder()
                .initialize(appComponent)
                .bankPullChargeModule(new BankPullChargeModule(this))
                .build()
                .inject(this);
    }



    @Override
    public void initViews() {

        // Runs first because fillBankInfo and bindSubmitEnabled read bankInfo and loginType.
        readIntent();

        initToolbar();

        fillBankInfo();

        bindSubmitEnabled(mEtPwd, mCbAuthorized, mTvBalanceSubmit);
    }

    private void readIntent() {
        this.bankInfo = getIntent().getParcelableExtra("bankInfo");
        this.loginType = (BankLoginTypeBean) getIntent().getSerializableExtra("loginType");
        this.signId = getIntent().getLongExtra("signId", 0L);
    }

    private void fillBankInfo() {
        ImageLoader.load(bankInfo.getLogoUrl(), mIvBankLogo);
        mTvBankName.setText(bankInfo.getBankName());
        mTvRealName.setText(bankInfo.getRealName());
        mTvBankNum.setText(bankInfo.getBankNum());
        mTvBalance.setText(loginType.getBalanceRange());
        mTvQueryBalanceTime.setText(loginType.getLastQueryTime());

        // The hint is picked by exact string equality on loginType's regex text, not by matching.
        // Any regex not listed keeps the generic hint: for example, ^.{6,12}$ yields the 6-12
        // character hint, while ^.{7,12}$ falls through.
        String hint = "请输入密码";
        if("^.{6,12}$".equals(loginType.getPasswordRegex())){
            hint = "请输入6-12位字符";
        }else if("^.{6,}$".equals(loginType.getPasswordRegex())){
            hint = "请输入不少于6位字符和数字组合";
        }else if("^[0-9a-zA-Z]{6,30}$".equals(loginType.getPasswordRegex())){
            hint = "请输入6-30位数字字母组合";
        }else if("^.{8,20}$".equals(loginType.getPasswordRegex())){
            hint = "请输入8-20位数字字母组合";
        }else if("^.{6,20}$".equals(loginType.getPasswordRegex())){
            hint = "请输入6-20位字符";
        }else if("^\\\\d{6}$".equals(loginType.getPasswordRegex())){
            hint = "请输入6位数字";
        }else if("^.{6,16}$".equals(loginType.getPasswordRegex())){
            hint = "请输入6-16位字符";
        }else if("^[0-9a-zA-Z]{8,14}$".equals(loginType.getPasswordRegex())){
            hint = "请输入8-14位数字字母组合";
        }else if("^.{8,12}$".equals(loginType.getPasswordRegex())){
            hint = "请输入8-12位数字字母符号组合";
        }else if("^.{6,18}$".equals(loginType.getPasswordRegex())){
            hint = "请输入6-18位数字字母符号组合";
        }else if("^\\\\d{6,9}$".equals(loginType.getPasswordRegex())){
            hint = "一般为6位数字";
        }

        mEtPwd.setHint(hint);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("查询余额");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishTopActivity();
            }
        });

    }

    /**
     * tv_go_buckle does nothing. Submit hands the bank code, name, logo URL, typed password, login
     * type and signId to the presenter, whose session id comes back through showMessage. History
     * opens the list for the same signId, and agreement opens a fixed web page.
     */
    @OnClick({R.id.tv_go_buckle, R.id.tv_balance_submit,R.id.tv_agreement, R.id.tv_query_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_buckle:
                break;
            case R.id.tv_balance_submit:
                presenter.requestQueryId(loginType.getBankCode(), bankInfo.getBankName(), bankInfo.getLogoUrl(),
                        AndroidUtils.getTextOrEmpty(mEtPwd), loginType.getLoginType(),signId);
                break;
            case R.id.tv_query_history:
                QueryBalanceHistoryActivity.start(this, signId);
                break;
            case R.id.tv_agreement:

                AgentWebActivity.openUrl(this, "https://appv3.company.example/agreement_01");

                break;
            default:
                break;
        }
    }



    private void bindSubmitEnabled(EditText passwordEdit, CheckBox authorizedCheck, TextView submitView) {
        Observable<CharSequence> passwordObs = RxTextView.textChanges(passwordEdit);
        // Both inputs are the same text stream, so every edit triggers the check on charSequence2
        // against loginType's regex. The binding also emits the current text on subscribe, so the
        // button starts in the right state, and the last result for each edit reflects the latest
        // text.
        Observable.combineLatest(passwordObs, passwordObs, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2) throws Exception {
                return ValidationUtils.matchesPattern(charSequence2.toString(), loginType.getPasswordRegex());
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean valid) throws Exception {
                // Validity alone is not enough. For example, with ^.{6,12}$, typing abc123 enables
                // submit only if the box is already checked, and abc12 always disables it.
                submitView.setEnabled(valid && authorizedCheck.isChecked());
            }
        });
        authorizedCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AndroidUtils.hideKeyboard(QueryBalanceActivity.this);
                // Checking re-validates the current text and only ever enables; with an invalid
                // password it leaves the disabled state that the text stream set. Unchecking
                // always disables.
                if (isChecked) {
                    boolean valid = ValidationUtils.matchesPattern(
                            AndroidUtils.getTextOrEmpty(passwordEdit),
                            loginType.getPasswordRegex());
                    if (valid) {
                        submitView.setEnabled(true);
                    }
                } else {
                    submitView.setEnabled(false);
                }
            }
        });
    }

    /**
     * Presenter callback carrying the new session id. lastState is cleared so dialogs from an
     * earlier session don't suppress this one's, and post runs the first tick at once instead of
     * after 5 seconds.
     */
    @Override
    public void showMessage(String sessionId) {
        this.sessionId = sessionId;
        //开启轮询
        lastState = 0;
        pollingStopped = false;
        handler.post(pollRunnable);
    }

    @Override
    public void showBankInfo(BankInfoDetailBean bankInfoDetailBean) {
        int state = bankInfoDetailBean.getState();
        String stateDesc = bankInfoDetailBean.getStateDesc();

        // 1: 错误弹窗; 2/5: 进入等待页; 3/4/10: 加载提示; 8/9: 输入验证码弹窗
        switch (state) {
            // An error ends polling at the next tick and is shown once, even if later ticks keep
            // reporting 1.
            case 1:
                if (1 == lastState)
                    return;
                lastState = state;

                pollingStopped = true;
                dismissLoading();
                new CommonDialog(this, null, bankInfoDetailBean.getErrorMsg(), "我知道了").show();
                break;
            case 2:
            case 5:
                // The wait screen takes over the session. This activity finishes and the loop is
                // removed and nulled, so no tick runs here and later stopPolling calls skip
                // removal.
                dismissLoading();
                QueryBalanceWaitActivity.start(this, sessionId, "QUERY_BALANCE");
                AppManager.getInstance().finishActivity(this);
                if (pollRunnable != null) {
                    handler.removeCallbacks(pollRunnable);
                    pollRunnable = null;
                }

                break;
            case 3:
            case 4:
                // Recorded so that a later 1, 8 or 9 is seen as a change and its dialog appears.
                lastState = state;
                showLoading(stateDesc);
                break;
            case 8:
                if (8 == lastState)
                    return;
                lastState = state;
                dismissLoading();
                // Polling pauses while the user types the code; the confirm handler restarts it.
                pollingStopped = true;
                final QueryBalanceCodeDialog dialog = new QueryBalanceCodeDialog(QueryBalanceActivity.this, stateDesc, presenter, bankInfoDetailBean.getTaskId(), codeRequired);
                dialog.show();
                TextView view_confirm = dialog.findViewById(R.id.tv_confirm);
                TextView et_balance_code = dialog.findViewById(R.id.et_balance_code);
                // This listener replaces any click listener already on tv_confirm. A confirm
                // submits the code with the task and session ids, drops queued ticks so only one
                // loop runs, and restarts polling at once under a loading message.
                view_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        presenter.submitBankInfo(bankInfoDetailBean.getTaskId(), AndroidUtils.getTextOrEmpty(et_balance_code),sessionId);
                        stopPolling();
                        pollingStopped = false;
                        handler.post(pollRunnable);
                        showLoading("登录中");
                    }
                });

                break;
            // Same dialog as state 8, but pollingStopped is left alone, so ticks keep running
            // while it is open; confirm still removes queued ticks before posting a fresh one.
            case 9:
                if (9 == lastState)
                    return;
                lastState = state;
                dismissLoading();
                final QueryBalanceCodeDialog dialog1 = new QueryBalanceCodeDialog(QueryBalanceActivity.this, stateDesc, presenter, bankInfoDetailBean.getTaskId(), codeRequired);
                dialog1.show();
                TextView view_confirm1 = dialog1.findViewById(R.id.tv_confirm);
                TextView et_balance_code1 = dialog1.findViewById(R.id.et_balance_code);
                view_confirm1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        presenter.submitBankInfo(bankInfoDetailBean.getTaskId(), AndroidUtils.getTextOrEmpty(et_balance_code1),sessionId);
                        stopPolling();
                        pollingStopped = false;
                        handler.post(pollRunnable);
                        showLoading("登录中");
                    }
                });

                break;
            case 10:
                lastState = state;
                showLoading(stateDesc);
                break;
        }
    }

    @Override
    public void showCode (Integer code){

    }

    @Override
    public void showBalanceHistory(List<QueryBalanceHistoryBean> list) {

    }



    @Override
    public void hideLoading() {
    }

    public void showLoading(String info) {
        // One dialog is created lazily and reused, so repeated states 3, 4 and 10 only change its
        // text instead of stacking dialogs.
        if (bankLoginDialog == null) {
            bankLoginDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        if (!bankLoginDialog.isShowing()) {
            bankLoginDialog.show();
        }
        // Looked up after show, so the dialog's content view exists.
        bankLoginDialogText = bankLoginDialog.findViewById(R.id.tv_load_dialog);
        bankLoginDialogText.setText(info);
    }

    public void dismissLoading() {
        // No-op when showLoading never ran.
        if (bankLoginDialog == null) {
            return;
        }
        if (bankLoginDialog.isShowing()) {
            bankLoginDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title text names the analytics page; onPause ends the same name so the start and end
        // pair up.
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
        // Drops pending ticks and sets the flag so the loop issues no request after destruction.
        stopPolling();
        pollRunnable = null;
        pollingStopped = true;
    }

    private void stopPolling() {
        // The null check covers states 2 and 5 and onDestroy, which clear pollRunnable. Only
        // pending posts are removed; a tick in progress finishes.
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }
}
