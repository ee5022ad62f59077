/*
 * Shows the user's paged car-report query history with a search box, pull-to-refresh and
 * load-more, and opens a report when a finished row is tapped. initView sets up the toolbar,
 * search action and list, then asks the injected CarReportPresenter for page 1. Pages come back in
 * showEvaluateHistory, and a tapped row's report comes back in showCarReport. Every request sets
 * pageNum and isRefresh first, and the callback reads isRefresh to decide whether the page
 * replaces or extends the list. Whether a request is a search is decided each time from the
 * current text of the search box.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.EvaluateHixtoryBean;
import net.pelvorio.app.bean.GetCarReportBean;
import net.pelvorio.app.contract.CarReportContract;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerQueryCarHistoryComponent;
import net.pelvorio.app.di.module.CarReportModule;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.presenter.CarReportPresenter;
import net.pelvorio.app.ui.adapter.QueryCarHistoryAdapter;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;

public class QueryCarHistoryActivity extends BaseActivity<CarReportPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, CarReportContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_query_history)
    RecyclerView mRvQueryHistory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * 1-based page sent to the presenter; refresh and search reset it to 1, and each load-more
     * increments it before the request.
     */
    private int pageNum = 1;
    /**
     * True while the pending response should replace the list, false when a load-more response
     * should be appended.
     */
    private boolean isRefresh = true;
    /**
     * Holds only the latest response as prepared for the adapter and is rebuilt on every response;
     * the full shown list lives in the adapter.
     */
    private List<EvaluateHixtoryBean> historyList;
    private QueryCarHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_history;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Gives this activity to CarReportModule as the contract view, so the injected presenter
        // can call back into showEvaluateHistory and showCarReport.
        DaggerQueryCarHistoryComponent.builder().initialize(appComponent)
                .carReportModule(new CarReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        initToolbar();

        initSearchListener();

        initRecyclerView();
        // Runs after initRecyclerView, so the adapter exists when the first page arrives.
        loadHistory();

        mRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            // Pull-to-refresh keeps an active filter: if the trimmed box text is non-blank it
            // restarts the search at page 1, otherwise it reloads page 1 of the full history.
            if (TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtSearch).trim())) {
                //执行搜索
                resetSearch();
            } else {
                //下拉刷新
                reloadFirstPage();
            }

        });
    }

    /**
     * 搜索监听
     */
    private void initSearchListener() {
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {   //搜索
            // Only the keyboard search action with non-blank text is handled; returning false
            // otherwise leaves the editor's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtSearch).trim())) {
                // Resets the page and isRefresh, so the first search page replaces the old list.
                pageNum = 1;
                isRefresh = true;
                //隐藏键盘
                AndroidUtils.hideKeyboard(QueryCarHistoryActivity.this);
                searchHistory();
                return true;
            }
            return false;
        });
    }

    private void initRecyclerView() {
        mRvQueryHistory.setLayoutManager(new LinearLayoutManager(this));
        // historyList is still null here; rows reach the adapter later through setNewData and
        // addData. One layout is for entries and one is for title rows.
        adapter = new QueryCarHistoryAdapter(R.layout.item_query_car_history, R.layout.item_history_title, historyList);
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this, mRvQueryHistory);
        adapter.setEmptyView(createEmptyView());
        mRvQueryHistory.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> {

            // Only rows whose state is "1" or "2" request a report; any other state, including
            // null, ignores the tap.
            if ("1".equals(adapter.getData().get(i).getState()) || "2".equals(adapter.getData().get(i).getState()))
            presenter.loadCarReport(adapter.getData().get(i).getOrderId());
        });
    }

    private View createEmptyView() {
        View emptyView = View.inflate(QueryCarHistoryActivity.this, R.layout.layout_empty, null);
        ConstraintLayout emptyLayout = emptyView.findViewById(R.id.view_empty);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvTip = emptyView.findViewById(R.id.text_tip);
        AndroidUtils.show(emptyLayout);
        ivEmpty.setImageResource(R.mipmap.mielishi);
        tvTip.setText("你还没有查询历史");
        return emptyView;
    }


    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("查询历史");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener((v) -> AppManager.getInstance().finishTopActivity());
    }


    /**
     * 加载数据
     */
    private void loadHistory() {
        // The page size is fixed at 20 and sent as a string; showEvaluateHistory compares against
        // the same 20 to detect the last page.
        presenter.loadEvaluateHistory(String.valueOf(pageNum), "20");
    }

    private void reloadFirstPage() {
        pageNum = 1;
        isRefresh = true;
        loadHistory();
    }


    /**
     * Keeps the pageNum that onLoadMoreRequested already advanced and only marks the response for
     * appending.
     */
    public void loadMoreData() {
        isRefresh = false;
        loadHistory();
    }

    /**
     * 搜索历史
     */
    private void searchHistory() {
        // The text is sent untrimmed, although the blank checks elsewhere trim it.
        String search = AndroidUtils.getTextOrEmpty(mEtSearch);
        presenter.loadEvaluateHistoryRange(String.valueOf(pageNum), "20", search);
    }

    private void resetSearch() {
        pageNum = 1;
        isRefresh = true;
        searchHistory();
    }

    public void loadMoreSearchData() {
        isRefresh = false;
        searchHistory();

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, QueryCarHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the branch, so both paths ask for the next page; after page 1 this
        // requests page 2. The branch reads the box now, so the next page follows whatever text it
        // holds at this moment.
        pageNum++;
        if (TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtSearch).trim())) {
            loadMoreSearchData();
        } else {
            loadMoreData();
        }

    }

    @Override
    public void showEvaluateHistory(List<EvaluateHixtoryBean> historyList) {
        this.historyList = new ArrayList<>();
        this.historyList.addAll(historyList);
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // A refresh has no earlier rows, so null is passed as the existing data, and the
            // adapter's list is replaced.
            presenter.mergeHistoryByMonth(historyList, null, this.historyList);
            adapter.setNewData(this.historyList);
        } else {
            // On load-more, the rows already in the adapter go to the merge before the new rows
            // are appended.
            presenter.mergeHistoryByMonth(historyList, adapter.getData(), this.historyList);
            adapter.addData(this.historyList);
        }
        // Checks the raw page from the presenter, not the merged copy. For example, 7 rows or an
        // empty page ends load-more, and exactly 20 rows leaves it open.
        if (historyList.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }



    @Override
    public void showCarReport(GetCarReportBean bean) {
        CarPreciseActivity.start(this, "query", bean.getCarReport(), bean.getCarInfo(), bean.getPrices(), bean.getState(), null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is used as the page name, and onPause ends the page under the same
        // text, so each start/end pair matches.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);     //统计时长

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }



}
