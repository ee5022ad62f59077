/*
 * Shows the paged house query history with search, pull-to-refresh and load-more, and opens a
 * house result when a completed row is tapped. Every request goes through loadHistory, which sends
 * pageNum and the current search box text to the presenter's loadSearchHistory. That covers the
 * first load, search, refresh and each next page, so the box alone decides the filter. Pages
 * return in showQueryHistory, where isRefresh decides replace or append, and a tapped row's result
 * returns in showHouseResult.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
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
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.bean.QueryHistoryBean;
import net.pelvorio.app.contract.HouseQueryContract;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerQueryHistoryComponent;
import net.pelvorio.app.di.module.HouseQueryModule;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.presenter.QueryPresenter;
import net.pelvorio.app.ui.adapter.QueryHouseHistoryAdapter;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;

public class QueryHouseHistoryActivity extends BaseActivity<QueryPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, HouseQueryContract.View {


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
     * 1-based page sent with every request; search and refresh reset it to 1, and each load-more
     * increments it.
     */
    private int pageNum = 1;
    /**
     * True when the next page replaces the list, false when load-more appends it.
     */
    private boolean isRefresh = true;
    private List<QueryHistoryBean> historyList;
    private QueryHouseHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_history;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Uses the same query-history component as the general history screen, with
        // HouseQueryModule given this activity as its view.
        DaggerQueryHistoryComponent.builder().initialize(appComponent)
                .houseQueryModule(new HouseQueryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        initToolbar();

        initHistoryData();

        initSearchListener();

        initRecyclerView();
        // Runs after initRecyclerView, so the adapter exists when the first page arrives.
        loadHistory();

        mRefreshLayout.setOnRefreshListener((refreshlayout) -> refreshFirstPage());
    }

    /**
     * 搜索监听
     */
    private void initSearchListener() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtSearch).trim())) {
                    // Resets the page and sets isRefresh.
                    pageNum = 1;
                    isRefresh = true;
                    //隐藏键盘
                    AndroidUtils.hideKeyboard(QueryHouseHistoryActivity.this);
                    // Search reuses loadHistory, which reads the text now in the box.
                    loadHistory();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        mRvQueryHistory.setLayoutManager(new LinearLayoutManager(QueryHouseHistoryActivity.this));
        // historyList is still null here; pages reach the adapter through setNewData and addData
        // in showQueryHistory.
        adapter = new QueryHouseHistoryAdapter(R.layout.item_query_history, R.layout.item_history_title, historyList);
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(QueryHouseHistoryActivity.this, mRvQueryHistory);
        adapter.setEmptyView(createEmptyView());
        mRvQueryHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only rows whose integer state is 2 load a house result. The outer adapter field
                // is named explicitly because the listener's parameter hides it.
                if (2 == QueryHouseHistoryActivity.this.adapter.getData().get(i).getState())
                    presenter.loadHouseResult(QueryHouseHistoryActivity.this.adapter.getData().get(i).getId());

            }
        });
    }

    private View createEmptyView() {
        View emptyView = View.inflate(QueryHouseHistoryActivity.this, R.layout.layout_empty, null);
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
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void initHistoryData() {
    }

    /**
     * 加载数据
     */
    private void loadHistory() {
        // The box text is sent untrimmed on every call, and an empty box is sent as an empty
        // string. Refresh and load-more therefore follow whatever text the box holds at that
        // moment.
        presenter.loadSearchHistory(pageNum, "20", AndroidUtils.getTextOrEmpty(mEtSearch));

    }

    private void refreshFirstPage() {
        pageNum = 1;
        isRefresh = true;
        loadHistory();
    }


    public void loadMoreData() {
        isRefresh = false;
        loadHistory();
    }


    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, so after page 1 this asks for page 2 with the same search
        // text.
        pageNum++;
        loadMoreData();
    }

    @Override
    public void showHouseResult(HouseResultBean bean) {
        // Called with the result of loadHouseResult for a tapped row.
        HouseResultActivity.start(this, bean);
    }

    @Override
    public void showLawResult(LawBean bean) {
    }

    /**
     * The page from loadSearchHistory, grouped by month with the rows already shown on load-more,
     * replaces or extends the list; fewer than 20 rows ends load-more.
     */
    @Override
    public void showQueryHistory(List<QueryHistoryBean> historyList) {
        // A copy, so the list passed to the merge and then to the adapter is a separate object
        // from the presenter's page.
        List<QueryHistoryBean> rows = new ArrayList<>(historyList);
        presenter.mergeHistoryByMonth(historyList, isRefresh ? null : adapter.getData(), rows);
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // Checks the raw page, not the merged rows: fewer than 20, including none, ends load-more,
        // and 20 leaves it open.
        if (historyList.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, QueryHouseHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title text names the page, and onPause ends it under the same name, so the start/end
        // pair matches.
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
