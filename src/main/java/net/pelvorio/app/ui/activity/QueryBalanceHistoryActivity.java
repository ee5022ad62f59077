/*
 * Lists past balance queries for the signId from the intent, one page at a time. initViews fetches
 * page 1, pull-to-refresh resets to page 1, and the adapter's load-more callback bumps pageIndex
 * and fetches the next page. Each answer comes back through showBalanceHistory, which replaces or
 * appends rows after presenter.mergeHistoryByMonth has worked on them. isRefreshing records which
 * kind of request is pending, so that callback and hideLoading act accordingly.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankInfoDetailBean;
import net.pelvorio.app.bean.QueryBalanceHistoryBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerQueryBalanceComponent;
import net.pelvorio.app.di.module.BankPullChargeModule;
import net.pelvorio.app.presenter.BankPresenter;
import net.pelvorio.app.contract.BankPullChargeContract;
import net.pelvorio.app.ui.adapter.QueryBalanceHistoryAdapter;

public class QueryBalanceHistoryActivity extends BaseActivity<BankPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, BankPullChargeContract.View {


    private long signId;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_query_history)
    RecyclerView mRvQueryHistory;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private List<QueryBalanceHistoryBean> historyList;
    /**
     * 1-based page number of the last request.
     */
    private int pageIndex = 1;
    private QueryBalanceHistoryAdapter historyAdapter;
    /**
     * Starts true because the first request is the initial page-1 load.
     */
    private boolean isRefreshing = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_balance_history;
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
        readIntent();

        initToolbar();

        initRecyclerView();

        // The first request is sent before the refresh listener is set; its result replaces the
        // adapter data, since isRefreshing is already true.
        requestHistory();

        mRefreshLayout.setOnRefreshListener(refreshLayout -> QueryBalanceHistoryActivity.this.onRefresh(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadHistory();
    }

    private void readIntent() {
        this.signId = getIntent().getLongExtra("signId", 0L);
    }

    private void initRecyclerView() {
        mRvQueryHistory.setLayoutManager(new LinearLayoutManager(this));
        // historyList is still null here; rows arrive later via setNewData or addData.
        historyAdapter = new QueryBalanceHistoryAdapter(R.layout.item_query_history,R.layout.item_history_title, historyList);
        // Load-more fires when the list is within 5 items of its end.
        historyAdapter.setPreLoadNumber(5);
        historyAdapter.setOnLoadMoreListener(this, mRvQueryHistory);
        // The empty view shows when the adapter holds no rows.
        historyAdapter.setEmptyView(createEmptyView());
        mRvQueryHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {});

    }

    private View createEmptyView() {
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        ConstraintLayout emptyLayout = emptyView.findViewById(R.id.view_empty);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_empty);
        TextView emptyText = emptyView.findViewById(R.id.text_tip);
        AndroidUtils.show(emptyLayout);
        emptyImage.setImageResource(R.mipmap.mielishi);
        emptyText.setText("你还没有查询历史");
        return emptyView;
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("查询历史");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    private static void onBackClick(View view) {
        AppManager.getInstance().finishTopActivity();
    }

    private void requestHistory() {
        presenter.loadBalanceHistory(pageIndex, signId);
    }

    /**
     * Resets to page 1 and refresh mode so the answer replaces the list.
     */
    private void reloadHistory() {
        pageIndex = 1;
        isRefreshing = true;
        requestHistory();
    }

    public void loadNextPage() {
        isRefreshing = false;
        requestHistory();
    }

    /**
     * The key matches readIntent; a missing extra leaves signId at 0.
     */
    public static void start(Context context, long signId) {
        Intent intent = new Intent(context, QueryBalanceHistoryActivity.class);
        intent.putExtra("signId", signId);
        context.startActivity(intent);
    }

    @Override
    public void showCode(Integer code) {

    }

    @Override
    public void showMessage(String sessionId) {

    }

    @Override
    public void showBankInfo(BankInfoDetailBean bankInfoDetailBean) {

    }

    @Override
    public void showBalanceHistory(List<QueryBalanceHistoryBean> list) {
        // A fresh list copying the page. The presenter call gets null as existing data on a
        // refresh and the adapter's current rows on load-more, and historyList then replaces or is
        // appended to the adapter data.
        historyList=new ArrayList<>();
        historyList.addAll(list);
        if (isRefreshing) {
            // Only refreshes end the pull-to-refresh spinner here; load-more answers leave it
            // alone.
            mRefreshLayout.finishRefresh();
            presenter.mergeHistoryByMonth(list, null,historyList);
            historyAdapter.setNewData(historyList);
        } else {
            presenter.mergeHistoryByMonth(list, historyAdapter.getData(),historyList);
            historyAdapter.addData(historyList);
        }
        // A page below 20 rows is taken as the last. For example, 13 rows calls loadMoreEnd and no
        // more pages are requested, while exactly 20 calls loadMoreComplete and another page may
        // follow.
        if (list.size() < 20) {
            historyAdapter.loadMoreEnd();
        }else {
            historyAdapter.loadMoreComplete();
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // During load-more, pageIndex steps back and the adapter shows its failure state, so the
        // next load-more asks for the same page again. For example, if page 3 was requested, the
        // index goes back to 2 and the retry requests 3.
        if (!isRefreshing) {
            pageIndex--;
            historyAdapter.loadMoreFail();
        }
    }

    @Override
    public void onEvent(String message, int resultId) {
        // A failed first-page request (initial load or pull-to-refresh) ends the refresh here.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onLoadMoreRequested() {
        // Incremented before the request so the request carries the new page; after page 1, this
        // asks for page 2.
        pageIndex++;
        loadNextPage();
    }
}
