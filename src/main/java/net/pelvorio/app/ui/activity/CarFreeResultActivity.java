/*
 * Shows the valuation result screen, opened through start. initData sets the title and back
 * button. It then sizes the happen, price and precise sections with the same screen-height
 * fractions CarFreeActivity uses for its matching sections. onResume and onPause report page start
 * and end to Umeng analytics under the title text.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.di.component.AppComponent;

/**
 *
 *  估价结果
 */
public class CarFreeResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.cl_car_happen)
    ConstraintLayout mClCarHappen;
    @BindView(R.id.cl_car_dealer_price)
    ConstraintLayout mClCarDealerPrice;
    @BindView(R.id.cl_car_personal_price)
    ConstraintLayout mClCarPersonalPrice;
    @BindView(R.id.cl_car_precise)
    ConstraintLayout mClCarPrecise;

    /**
     * The intent carries no extras, so this screen gets nothing from the caller through it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CarFreeResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void inject(AppComponent appComponent) {

    }

    @Override
    public void initData() {
        setupTitleBar();
        setupViewHeights();
    }

    private void setupTitleBar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("评估结果");
        // The back arrow is drawn from an icon resource in #0076FF at size 20, and tapping it
        // closes through AppManager rather than finish().
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * With a 2000 px screen the happen block gets 700, each price block 640 and the precise block
     * 580, with fractions dropped by the int cast. The casts need each view's parent to be a
     * LinearLayout.
     */
    private void setupViewHeights() {
        int height = ScreenUtils.getScreenHeight(this);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mClCarHappen.getLayoutParams();
        layoutParams1.height = (int) (height * 0.35);
        mClCarHappen.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mClCarDealerPrice.getLayoutParams();
        layoutParams2.height = (int) (height * 0.32);
        mClCarDealerPrice.setLayoutParams(layoutParams2);
        // Both price blocks receive one shared LayoutParams object, so their heights stay tied.
        mClCarPersonalPrice.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) mClCarPrecise.getLayoutParams();
        layoutParams3.height = (int) (height * 0.29);
        mClCarPrecise.setLayoutParams(layoutParams3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_free_result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end both read the title view, so both calls name the same page.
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
