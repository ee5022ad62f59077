/*
 * Completion screen shown at the end of the account-opening flow. All three ways out, toolbar
 * navigation, the tv_completed_back view and the hardware back key, call MainActivity.launch with
 * argument 2 rather than returning to the previous screen. Page-view analytics start in onResume
 * and end in onPause, keyed by the title text.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.MainActivity;

public class ApplicationCompletedActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_completed;
    }

    @Override
    public void initViews() {
        initToolbar();
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("开户申请");
        // The back icon is built at runtime from an icon resource, tinted with the parsed color
        // and sized 20.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.launch(ApplicationCompletedActivity.this, 2);
            }
        });
    }

    @OnClick(R.id.tv_completed_back)
    public void onViewClicked() {
        MainActivity.launch(this, 2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MainActivity is launched, but the key event still falls through to super, so the default
        // back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.launch(this, 2);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts this screen with a plain intent; no extras are read here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplicationCompletedActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same title text so the two analytics calls pair up for one page
        // name.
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
