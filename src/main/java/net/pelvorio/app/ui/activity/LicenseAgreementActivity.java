/*
 * Shows a static screen with a toolbar whose back icon asks AppManager to finish the top activity.
 * The layout supplies the body content. The title text set in initViews is also the page name
 * reported to MobclickAgent when the screen resumes and pauses.
 */
package net.pelvorio.app.ui.activity;

import android.graphics.Color;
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

public class LicenseAgreementActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @Override
    public void injectComponent(AppComponent appComponent) {
    }

    @Override
    public void initViews() {
        IconHelper iconHelper = new IconHelper(this);
        // The title must be set here, before onResume reads it back as the analytics page name.
        mTvTitle.setText("授权协议");
        int backColor = Color.parseColor("#0076FF");
        // The back icon is drawn by IconHelper in the parsed color at size 20, the same toolbar
        // setup the other screens use.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, backColor, 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_license_agreement;
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        //在此方法中统计页面调用
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page under the same title text that onResume started it with, so the two calls
        // pair up.
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

}
