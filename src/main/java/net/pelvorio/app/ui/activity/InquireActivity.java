/*
 * Shows a tools screen whose tiles either open the loan calculator directly or, after a feature
 * check against a cached list, ask the presenter for a fee by a numeric id and then open the
 * matching query screen with that fee. onViewClicked stores which query was asked for in queryType
 * before the presenter call, and showResult reads it back when the BaseBean arrives, so the two
 * must stay paired. A badge on the calculator tile stays until the calculator has been opened
 * once, which is tracked through a preference key. Page analytics start and end in onResume and
 * onPause, keyed by the toolbar title.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerLawInquireComponent;
import net.pelvorio.app.di.module.LawModule;
import net.pelvorio.app.presenter.LawPresenter;
import net.pelvorio.app.contract.LawContract;
import net.pelvorio.app.toolkit.mvp.ui.activity.LoanCalculatorActivity;
import net.pelvorio.app.ui.weight.BadgeImageView;

public class InquireActivity extends BaseActivity<LawPresenter> implements LawContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.biv_loan_calculator)
    BadgeImageView mBivLoanCalculator;

    /**
     * Set in onViewClicked just before each presenter request and read in showResult to pick the
     * screen to open: 0 opens LawActivity, 1 BusinessActivity, 2 CarPreciseActivity and 3
     * HouseValuationActivity. It starts at 0, so a result that arrives before any tap goes to
     * LawActivity.
     */
    private int queryType = 0;

    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InquireActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquire;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The module is built around this activity as the view, so the injected presenter reports
        // back through showLaw and showResult.
        DaggerLawInquireComponent.builder().appComponent(appComponent)
                .lawModule(new LawModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        initToolbar();
        updateLoanCalculatorBadge();
    }

    private void updateLoanCalculatorBadge() {
        // The badge shows while the stored value is empty, which is the default "". onViewClicked
        // writes "0" when the calculator tile is tapped, so the badge is hidden the next time
        // initViews runs.
        if (TextUtil.isEmpty(PrefsUtil.get("HOME_NEW_TOOLBOX_KEY", ""))) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.new_pic);
            mBivLoanCalculator.setBadgeBitmap(bitmap);
        } else {
            mBivLoanCalculator.hideBadge();
        }
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("工具");
        mToolBar.setNavigationIcon(
                iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20)
        );
        mToolBar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back relaunches the main screen with argument 0, then finishes this
                        // activity through the app-wide activity manager.
                        MainActivity.launch(InquireActivity.this, 0);
                        AppManager.getInstance().finishActivity(InquireActivity.this);
                    }
                }
        );
    }

    /**
     * Left empty; this screen acts only on showResult.
     */
    @Override
    public void showLaw(LawBean law) {

    }

    @OnClick({R.id.ll_business, R.id.ll_law, R.id.ll_liabilities, R.id.ll_loan_calculator,R.id.ll_car_precise,R.id.ll_house})
    public void onViewClicked(View view) {
        // Read from the application cache on every click and passed to each feature check. The
        // cast throws ClassCastException if something other than a List is stored under that key.
        List featuresEntities = (List) BSApplication.cache.get("isDredges");
        switch (view.getId()) {
            case R.id.ll_loan_calculator:
                // Storing any non-empty value here is what hides the badge in
                // updateLoanCalculatorBadge. The calculator opens with no feature check and no
                // presenter call.
                PrefsUtil.put("HOME_NEW_TOOLBOX_KEY", "0");
                LoanCalculatorActivity.start(this);
                break;
            case R.id.ll_law:
                // Each query tile follows the same steps: check its feature flag, record
                // queryType, then request the fee by id. If the check fails nothing is requested
                // and queryType keeps its earlier value.
                if(EmptyViewFactory.checkFeatureEnabled(this,"QUERY_RENFA",featuresEntities)){
                    queryType = 0;
                    presenter.queryLawById(17);
                }
                break;
            case R.id.ll_car_precise:
                if(EmptyViewFactory.checkFeatureEnabled(this,"QUERY_CAR",featuresEntities)){
                    queryType = 2;
                    presenter.queryLawById(15);
                }
                break;
            case R.id.ll_business:
                if(EmptyViewFactory.checkFeatureEnabled(this,"QUERY_GONGSHANG",featuresEntities)){
                    queryType = 1;
                    presenter.queryLawById(18);
                }
                break;
            case R.id.ll_house:
                if(EmptyViewFactory.checkFeatureEnabled(this,"QUERY_ROOM",featuresEntities)){
                    queryType = 3;
                    presenter.queryLawById(16);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(BaseBean bean) {
        // The payload is cast to String and passed on unchanged as the fee, so a non-String
        // payload throws here. A queryType outside 0 to 3 opens nothing.
        String fee = (String)bean.getData();
        if (queryType == 0) {
            LawActivity.start(this,fee);
        } else if (1 == queryType){
            //工商查询
            BusinessActivity.start(this,fee);
        } else if (2 == queryType){
            //车辆精准查询
            CarPreciseActivity.start(this,"home",null,null,null,1,fee);
        } else if (3 == queryType){
            HouseValuationActivity.start(this,fee);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is read from mTvTitle on each call, so onPageStart and onPageEnd are
        // paired by the same title that initToolbar sets.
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
