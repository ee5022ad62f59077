/*
 * Shows the outcome of a charge. start packs a PullChargeBean as a serializable extra, and
 * initViews reads it back and places a success or failure fragment in fl_results. No request is
 * made, so what the screen shows depends entirely on the bean it is given.
 */
package net.pelvorio.app.discounts.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.PullChargeBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.component.BlankModule;
import net.pelvorio.app.discounts.injection.DaggerTopUpResultsComponent;
import net.pelvorio.app.discounts.mvp.contract.BlankContract;
import net.pelvorio.app.discounts.mvp.presenter.TopUpResultsPresenter;
import net.pelvorio.app.discounts.mvp.ui.fragment.FailFragment;
import net.pelvorio.app.discounts.mvp.ui.fragment.SuccessFragment;
import net.pelvorio.app.ui.activity.BaseActivity;

/**
 * 充值结果: rechargeState 1 shows SuccessFragment, any other state FailFragment.
 */
public class TopUpResultsActivity extends BaseActivity<TopUpResultsPresenter> implements BlankContract.TopUpResultsView {

    public static void start(Context context, PullChargeBean pullChargeBean) {
        Intent intent = new Intent(context, TopUpResultsActivity.class);
        // The key "PullChargeBean" must match the one read back in initViews.
        intent.putExtra("PullChargeBean", pullChargeBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_results;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerTopUpResultsComponent.builder()
                .appComponent(appComponent)
                .module(new BlankModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        Toolbar toolBar = findViewById(R.id.tool_bar);
        ((TextView) findViewById(R.id.tv_title)).setText("充值结果");
        toolBar.setNavigationIcon(new IconHelper(this).createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        toolBar.setNavigationOnClickListener(v -> AppManager.getInstance().finishTopActivity());
        // getSerializableExtra returns null when the extra is missing, and the next line then
        // throws a NullPointerException, so the screen has to be opened through start.
        PullChargeBean pullChargeBean = (PullChargeBean) getIntent().getSerializableExtra("PullChargeBean");
        // Only SuccessFragment receives the bean; FailFragment is created without arguments, for
        // any state other than 1, such as 0 or 2.
        Fragment fragment = 1 == pullChargeBean.getRechargeState() ? SuccessFragment.newInstance(pullChargeBean) : new FailFragment();
        // replace removes anything already in fl_results; commit schedules the change rather than
        // running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_results, fragment).commit();
    }
}
