/*
 * Shows the full repayment schedule for inputs handed over from the calculator screen. initData
 * reads the intent extras, sets the labels and toolbar, and wires the list. It then asks
 * LoanCalcResultPresenter to calculate, and the presenter answers synchronously through
 * showAvgCapResult or showAvgCapIntResult, which fill the summary views and rebuild periodItems.
 * periodItems is one flat list of year header rows and period rows, shared with the adapter, and a
 * StickyHeadContainer pins the header of the group being scrolled. Switching the segment stores
 * the new index and recomputes from the same stored strings.
 */
package net.pelvorio.app.toolkit.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oubowu.stickyitemdecoration.OnStickyChangeListener;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;
import com.sevenheaven.segmentcontrol.SegmentControl;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.bean.ItemSelectEntity;
import net.pelvorio.app.bean.LoanCalculator;
import net.pelvorio.app.toolkit.component.LoanCalcResultComponent;
import net.pelvorio.app.toolkit.module.LoanCalcModule;
import net.pelvorio.app.toolkit.mvp.contract.LoanCalcResultContract;
import net.pelvorio.app.toolkit.mvp.presenter.LoanCalcResultPresenter;
import net.pelvorio.app.toolkit.mvp.ui.adapter.CalcResultAdapter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.decoration.ItemSpaceDecoration;

public class LoanCalcResultActivity extends BaseActivity<LoanCalcResultPresenter> implements LoanCalcResultContract.LoanCalcResultView {

    @BindView(R.id.segmentcontrol)
    SegmentControl segmentcontrol;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_monthAvgPayTitle)
    TextView tvMonthAvgPayTitle;
    @BindView(R.id.tv_monthAvgPay)
    TextView tvMonthAvgPay;
    @BindView(R.id.tv_decrease_title)
    TextView tvDecreaseTitle;
    @BindView(R.id.tv_decrease)
    TextView tvDecrease;
    @BindView(R.id.tv_loan_amt)
    TextView tvLoanAmt;
    @BindView(R.id.tv_pay_months)
    TextView tvPayMonths;
    @BindView(R.id.tv_total_interest)
    TextView tvTotalInterest;
    @BindView(R.id.rv_cacl_result)
    RecyclerView rvCaclResult;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.shc_header)
    StickyHeadContainer shcHeader;

    /**
     * Segment index, normally 0 or 1. It comes from the intent (default 0) and is replaced on each
     * segment click, and it selects both the labels and which result the presenter delivers.
     */
    private int index;
    /**
     * Raw strings kept from the intent so a segment switch can recompute and the loan amount label
     * can be rebuilt. The amount is in units of ten thousand.
     */
    private String loanAmount;
    private String payMonths;
    private String monthRate;

    /**
     * Last position reported by the sticky header callback, used to pick the header text.
     */
    private int currentPosition;

    /**
     * Header rows use type 1 and period rows type 2. The adapter below wraps this same instance,
     * so it must be refilled in place for notifyDataSetChanged to show the new rows.
     */
    private List<ItemSelectEntity<LoanCalculator.PeriodPay>> periodItems = new ArrayList<>();
    private CalcResultAdapter<ItemSelectEntity<LoanCalculator.PeriodPay>> adapter = new CalcResultAdapter<>(periodItems);

    /**
     * These extra keys must match readIntentExtras. The strings pass through unparsed, so this
     * screen validates them only through the presenter's catches.
     */
    public static void start(int index, String loanAmount, String payMonths, String monthRate, Context context) {
        Intent intent = new Intent(context, LoanCalcResultActivity.class);
        intent.putExtra("INDEX", index);
        intent.putExtra("LOAN_AMT", loanAmount);
        intent.putExtra("PAY_MONTHS", payMonths);
        intent.putExtra("MONTH_RATE", monthRate);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_calc_result;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LoanCalcResultComponent
                .builder()
                .initialize(appComponent)
                .loanCalcModule(new LoanCalcModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // The extras have to be read first because the labels and the calculation use them.
        // calculate runs last so the list and adapter are wired before the result callbacks fill
        // them.
        readIntentExtras();
        updateLabels(index);
        initToolbar();
        initRecyclerView();
        presenter.calculate(index, loanAmount, payMonths, monthRate);
    }

    private void initRecyclerView() {
        shcHeader.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                // The container reports which row's header is pinned, and the header text is read
                // from the row at that position.
                currentPosition = position;
                //头部显示当前位置的分组名
                tv1.setText(periodItems.get(currentPosition).getPinnedHeaderName());
            }
        });

        rvCaclResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The 1 matches the item type fillPeriods gives year header rows, so only those rows
        // stick.
        StickyItemDecoration decoration = new StickyItemDecoration(shcHeader, 1);
        decoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int position) {
                //悬浮头可见
                shcHeader.scrollChild(position);
                // The header is scrolled to match the reported position and then made visible.
                shcHeader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                //悬浮头隐藏
                shcHeader.reset();
                // INVISIBLE hides the header but keeps its layout space.
                shcHeader.setVisibility(View.INVISIBLE);
            }
        });
        rvCaclResult.addItemDecoration(decoration);
        rvCaclResult.addItemDecoration(new ItemSpaceDecoration(rvCaclResult.getContext()));
        rvCaclResult.setAdapter(adapter);

        // Registers an empty-state image with no text for when the list holds no items.
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong, ""));
    }

    private void readIntentExtras() {
        // A missing INDEX falls back to 0, while missing strings stay null.
        index = getIntent().getIntExtra("INDEX", 0);
        loanAmount = getIntent().getStringExtra("LOAN_AMT");
        payMonths = getIntent().getStringExtra("PAY_MONTHS");
        monthRate = getIntent().getStringExtra("MONTH_RATE");
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mToolBar.setNavigationIcon(
                iconHelper.createIconDrawable(
                        IconResources.DrawableIds.pelvorio_titlebar_back,
                        Color.parseColor("#FFFFFF"),
                        20));
        // The clear action has no use on this read-only screen, so it is hidden.
        AndroidUtils.hide(tvClear);
        mToolBar.setNavigationOnClickListener(v -> {
            onNavigationClick(v);
        });

        // The control starts on the incoming index so it agrees with the labels and the first
        // calculation.
        segmentcontrol.setSelectedIndex(index);
        // The lambda's index is the clicked segment and shadows the field.
        segmentcontrol.setOnSegmentControlClickListener(index -> onSegmentChanged(index));
    }

    private static void onNavigationClick(View view) {
        // Ignores the clicked view and closes whatever activity AppManager holds as topmost.
        AppManager.getInstance().finishTopActivity();
    }

    private void onSegmentChanged(final int index) {
        // The field must be updated before calculating, since the presenter's branch and the
        // labels both depend on it.
        this.index = index;
        updateLabels(this.index);

        presenter.calculate(this.index, loanAmount, payMonths, monthRate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so the layout from getLayoutId is expected to be in place
        // when the views are looked up.
        ButterKnife.bind(this);
    }

    /**
     * Only index 0 hides the decrease figures; every other index shows them and titles the main
     * figure as the first month's payment.
     */
    public void updateLabels(int segmentIndex) {
        // 等额本息
        if (segmentIndex == 0) {
            tvMonthAvgPayTitle.setText("月均还款额(元)");
            AndroidUtils.hide(tvDecrease);
            AndroidUtils.hide(tvDecreaseTitle);
        }
        // 等额本金
        else {
            tvMonthAvgPayTitle.setText("首月还款额(元)");
            AndroidUtils.show(tvDecrease);
            AndroidUtils.show(tvDecreaseTitle);
        }
    }

    @Override
    public void showAvgCapResult(LoanCalculator.ResultAvgCap result) {
        // Equal-principal path: the first month's payment, the monthly decrease, total interest
        // and total repaid, each formatted to two decimals.
        tvMonthAvgPay.setText(BigDecimalUtils.formatDouble(result.getFirstMonthPay(), 2));
        tvDecrease.setText(BigDecimalUtils.formatDouble(result.getDecrease(), 2));
        tvTotalInterest.setText(BigDecimalUtils.formatDouble(result.getTotalInterest(), 2));
        tvTotalPay.setText(BigDecimalUtils.formatDouble(result.getLoanTotal(), 2));
        // The principal is recomputed from the typed amount, so "25" is shown as 250000 formatted
        // to two decimals.
        tvLoanAmt.setText(BigDecimalUtils.formatDouble(BigDecimalUtils.multiply(Double.parseDouble(loanAmount), 10000), 2));
        tvPayMonths.setText(payMonths);

        fillPeriods(result.getGroupPeriod());
        adapter.notifyDataSetChanged();
    }

    private void fillPeriods(List<LoanCalculator.GroupPeriod> groupPeriods) {
        if (periodItems == null) {
            periodItems = new ArrayList<>();
        }

        // Clearing first makes a segment switch replace the rows instead of appending to them.
        periodItems.clear();

        // With no groups the list stays empty and the adapter's empty view applies.
        if (groupPeriods == null) {
            return;
        }

        // Each group adds one header row, then one row per period. Two groups of 12 and 6 periods
        // give 20 rows, with headers at positions 0 and 13.
        for (LoanCalculator.GroupPeriod groupPeriod : groupPeriods) {
            periodItems.add(new ItemSelectEntity<LoanCalculator.PeriodPay>(null, 1, groupPeriod.getYear()));
            for (LoanCalculator.PeriodPay period : groupPeriod.getPeriods()) {
                periodItems.add(new ItemSelectEntity<LoanCalculator.PeriodPay>(period, 2, ""));
            }
        }
    }

    @Override
    public void showAvgCapIntResult(LoanCalculator.ResultAvgCapInt result) {
        // Equal-installment path: no decrease is written because updateLabels hides that field for
        // index 0.
        tvMonthAvgPay.setText(BigDecimalUtils.formatDouble(result.getMonthAvgPay(), 2));
        tvTotalInterest.setText(BigDecimalUtils.formatDouble(result.getTotalInterest(), 2));
        tvTotalPay.setText(BigDecimalUtils.formatDouble(result.getLoanTotal(), 2));
        tvLoanAmt.setText(BigDecimalUtils.formatDouble(BigDecimalUtils.multiply(Double.parseDouble(loanAmount), 10000), 2));
        tvPayMonths.setText(payMonths);

        fillPeriods(result.getGroupPeriod());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
    }
}
