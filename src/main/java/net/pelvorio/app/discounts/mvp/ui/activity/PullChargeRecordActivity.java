/*
 * Shows the charge records in a plain list. initViews sets up the toolbar and an inline adapter
 * over an empty list, then asks the presenter to load. showChargeRecords replaces the adapter's
 * data with whatever list arrives, and nothing is paged or refreshed after that first load.
 */
package net.pelvorio.app.discounts.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.PullChargeRecordBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.component.PullRecordModule;
import net.pelvorio.app.discounts.injection.DaggerPullChargeRecordComponent;
import net.pelvorio.app.discounts.mvp.contract.PullRecordContract;
import net.pelvorio.app.discounts.mvp.presenter.ChargeRecordPresenter;
import net.pelvorio.app.ui.activity.BaseActivity;

/**
 * 充值记录
 */
public class PullChargeRecordActivity extends BaseActivity<ChargeRecordPresenter> implements PullRecordContract.ChargeRecordView {

    /**
     * An anonymous BaseQuickAdapter built in initViews; it is null until that runs.
     */
    private BaseQuickAdapter<PullChargeRecordBean, BaseViewHolder> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PullChargeRecordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pull_charge_record;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerPullChargeRecordComponent.builder()
                .appComponent(appComponent)
                .module(new PullRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        Toolbar toolBar = findViewById(R.id.tool_bar);
        ((TextView) findViewById(R.id.tv_title)).setText("充值记录");
        toolBar.setNavigationIcon(new IconHelper(this).createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        // Tapping back calls AppManager's finishTopActivity instead of finishing this activity
        // directly.
        toolBar.setNavigationOnClickListener(v -> AppManager.getInstance().finishTopActivity());
        // Starts with an empty list so the view has a backing collection before data arrives.
        adapter = new BaseQuickAdapter<PullChargeRecordBean, BaseViewHolder>(R.layout.item_pull_charge_record, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, PullChargeRecordBean item) {
                // The amount is formatted by BigDecimalUtils.toPlainString2 and given the 元
                // suffix. State 1 reads 充值成功, and any other value, such as 0 or 2, reads 充值失败.
                helper.setText(R.id.tv_create_time, item.getCreateTime())
                        .setText(R.id.tv_trade_amount, BigDecimalUtils.toPlainString2(item.getTradeAmount()) + "元")
                        .setText(R.id.tv_token_num, item.getTokenNum() + "枚令牌")
                        .setText(R.id.tv_recharge_state, 1 == item.getRechargeState() ? "充值成功" : "充值失败");
            }
        };
        RecyclerView rvChargeRecord = findViewById(R.id.rv_charge_record);
        rvChargeRecord.setLayoutManager(new LinearLayoutManager(this));
        rvChargeRecord.setAdapter(adapter);
        // Loading comes last, after the adapter is attached, so the reply always has a list to
        // fill.
        presenter.loadChargeRecords();
    }

    /**
     * Does nothing, so no loading indicator appears.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void showChargeRecords(List<PullChargeRecordBean> list) {
        // setNewData replaces the list rather than appending to it, which fits a single load at
        // offset 0.
        adapter.setNewData(list);
    }
}
