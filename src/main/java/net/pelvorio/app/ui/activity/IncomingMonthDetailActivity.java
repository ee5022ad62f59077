/*
 * Shows one month's loan submissions as a paged list under a header with settlement state,
 * submission count, lent count and rebate total. The month string comes from the launching intent,
 * where start() puts it, and initViews requests page 1 for it. Each response reaches
 * showMonthIncomingDetail, which fills the header on the first response only and appends rows to
 * the adapter. It then either advances page or ends paging. The adapter's load-more callback
 * requests whatever page currently holds, and hideLoading switches the load-more footer to its
 * failure state.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.IncomingDetailBean;
import net.pelvorio.app.bean.MonthIncomingDetailBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerIncomingMonthDetailComponent;
import net.pelvorio.app.di.module.MonthIncomingDetailModule;
import net.pelvorio.app.presenter.MonthIncomingPresenter;
import net.pelvorio.app.contract.MonthIncomingDetailContract;
import net.pelvorio.app.ui.adapter.IncomingDetailAdapter;
import net.pelvorio.app.ui.adapter.MineIncomingMonthAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;

@SuppressLint({"CheckResult", "Registered"})
public class IncomingMonthDetailActivity extends BaseActivity<MonthIncomingPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, MonthIncomingDetailContract.View {

    // A response with fewer rows than this is treated as the last page.
    private static final long PAGE_SIZE = 20;

    @BindView(R.id.rv_incoming_month_datail)
    RecyclerView mRvIncomingMonthDatail;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_incoming_month)
    TextView mTvIncomingMonth;
    @BindView(R.id.tv_incoming_settlement_state)
    TextView mTvIncomingSettlementState;
    @BindView(R.id.tv_incoming_num)
    TextView mTvIncomingNum;
    @BindView(R.id.tv_loan_num)
    TextView mTvLoanNum;
    @BindView(R.id.tv_rebate_amount)
    TextView mTvRebateAmount;

    //分页使用的页码
    private long page = 1;
    private IncomingDetailAdapter adapter;
    //查询的月份
    private String month;

    // Stays null until the first response. After that it only marks that the header has been
    // filled, since rows are appended through adapter.addData.
    private List<IncomingDetailBean> details;

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerIncomingMonthDetailComponent.builder()
                .appComponent(appComponent)
                .monthIncomingDetailModule(new MonthIncomingDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        loadMonthFromIntent();
        // Page 1 is requested with the month just read from the intent, so loadMonthFromIntent
        // must run first.
        presenter.loadMonthIncome(page, month);
        initToolbar();
        showMonth();
        initList();
    }

    private void initList() {
        mRvIncomingMonthDatail.setLayoutManager(new LinearLayoutManager(this));
        // Adds 15 dp of spacing, converted to pixels for this display, between rows through
        // SpaceItemDecoration.
        mRvIncomingMonthDatail.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 15.0F)));
        adapter = new IncomingDetailAdapter(R.layout.item_incoming_month, details);
        // The next page is requested once the list scrolls to within 5 items of its end.
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this, mRvIncomingMonthDatail);
        // The empty view and its prompt to submit show while the adapter holds no rows.
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(IncomingMonthDetailActivity.this, R.mipmap.mielishi, "暂无进件信息，赶快去进件吧"));
        mRvIncomingMonthDatail.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if(CallThrottle.shouldThrottle(view)){
                    return;
                }


            }
        });
    }

    private void loadMonthFromIntent() {
        Intent intent = getIntent();
        // This is null if the activity was started without the extra; start() always supplies it.
        month = intent.getStringExtra("month");
    }

    private void initToolbar() {
        iconHelper = new IconHelper(this);
        mTvTitle.setText("我的进件");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(
                IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(R.color.brand_color), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void showMonth() {
        mTvIncomingMonth.setText(month);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_incoming_month_detail;
    }

    // Launches this screen with the month under the same "month" key that loadMonthFromIntent
    // reads.
    public static void start(Context context, String month) {
        Intent intent = new Intent(context, IncomingMonthDetailActivity.class);
        intent.putExtra("month", month);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMonthIncomingDetail(MonthIncomingDetailBean bean) {

        // The header fields are set once, from the first response; later pages only add rows.
        if(details == null){
            details = new ArrayList<>();

            mTvIncomingSettlementState.setText(MineIncomingMonthAdapter.SettlementState.labelForCode(bean.getClearingState()));
            // Appending "" makes setText take a String. Otherwise the int overload would treat the
            // count as a resource id.
            mTvIncomingNum.setText(bean.getIntoCount() + "");
            mTvLoanNum.setText(bean.getLendedCount() + "");
            mTvRebateAmount.setText(ValidationUtils.formatSmart(bean.getRebateAmount()));
        }

        adapter.addData(bean.getDetail());
        // Example: 20 rows on page 1 moves page to 2 and keeps load-more open, and 7 rows on the
        // next page ends it. A month with exactly 20 rows needs one more request, which returns 0
        // rows, before paging ends.
        if (bean.getDetail().size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            page += 1;
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void hideLoading() {
        // Whenever the view is asked to hide loading, the load-more footer goes into its failure
        // state. The user can tap that footer to trigger onLoadMoreRequested again.
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses page as advanced by the last full response, so a retry after a failure asks for the
        // same page again.
        presenter.loadMonthIncome(page, month);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title text, and it is paired with onPageEnd in onPause.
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
