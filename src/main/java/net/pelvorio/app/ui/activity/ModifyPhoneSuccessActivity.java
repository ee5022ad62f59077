/*
 * Shows a confirmation screen after the phone number is changed and counts down three seconds in
 * the timer view. When the count ends, it logs out through the presenter and opens the login
 * screen. initInjector supplies the LogoutPresenter through Dagger, and initView sets up the
 * toolbar and starts the timer. onDestroy cancels the timer so it cannot fire after the activity
 * is gone. onResume and onPause report page start and end to MobclickAgent, keyed by the title
 * text.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerModifyPhoneSuccessComponent;
import net.pelvorio.app.di.module.LogoutModule;
import net.pelvorio.app.presenter.LogoutPresenter;
import net.pelvorio.app.contract.LogoutContract;

public class ModifyPhoneSuccessActivity extends BaseActivity<LogoutPresenter> implements LogoutContract.View{
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.timer_text)
    TextView mTimerText;

    /**
     * Counts 3000 ms in 1000 ms steps; integer division truncates, so 2987 ms left shows as 2s
     * followed by the suffix string.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3*1000,1000){
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            mTimerText.setText(millisUntilFinished/1000 + "s" + getResources().getString(R.string.modify_phone_success_timer));
        }

        @Override
        public void onFinish() {
            // Logout is issued with two empty strings before the login screen is started; this
            // activity does not finish itself here.
            presenter.logout("", "");
            ModifyPhoneSuccessActivity.this
                    .startActivity(LoginActivity.createIntent(ModifyPhoneSuccessActivity.this));
        }
    };


    @Override
    public void initInjector(AppComponent appComponent) {
        // The presenter must be injected before the timer finishes, because onFinish calls it.
        DaggerModifyPhoneSuccessComponent.builder().initialize(appComponent).logoutModule(new LogoutModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone_success;
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void initView() {
        initToolbar();
        // Started from initView, so the three seconds count from view setup rather than from any
        // user action.
        countDownTimer.start();
    }

    private void initToolbar(){
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("修改手机号");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back delegates closing to AppManager's finishTopActivity instead of calling
                // finish directly.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title text, so the start and end events match while the title stays
        // unchanged between resume and pause.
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
        // The null check lets onDestroy tolerate an already cleared field; cancelling stops
        // onFinish from logging out after the screen is destroyed.
        if (countDownTimer !=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
