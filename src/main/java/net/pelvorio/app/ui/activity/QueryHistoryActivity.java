/*
 * Shows the paged query history for the record type named by the "type" Intent extra, with keyword
 * search, pull-to-refresh and load-more, and opens a result screen when a row is tapped. Requests
 * go through the injected QueryPresenter. List pages return in showQueryHistory and a tapped row's
 * result in showLawResult. Each request sets pageNum, isRefresh and isSearching first: isSearching
 * picks the filtered or the unfiltered query for later pages, and isRefresh picks replace or
 * append. start supplies the type extra; without it, type is null and is passed on as null.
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
import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.bean.QueryHistoryBean;
import net.pelvorio.app.contract.HouseQueryContract;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerQueryHistoryComponent;
import net.pelvorio.app.di.module.HouseQueryModule;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.presenter.QueryPresenter;
import net.pelvorio.app.ui.adapter.QueryHistoryAdapter;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ValidationUtils;

public class QueryHistoryActivity extends BaseActivity<QueryPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, HouseQueryContract.View {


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

    private int pageNum = 1;
    private boolean isRefresh = true;
    /**
     * Set only by the search action and cleared only by pull-to-refresh, so load-more keeps paging
     * through whichever query produced the current list.
     */
    private boolean isSearching = false;
    private List<QueryHistoryBean> historyList;
    private QueryHistoryAdapter adapter;
    /**
     * Read once from the Intent and sent with every history request, searched or not.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_history;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerQueryHistoryComponent.builder().initialize(appComponent)
                .houseQueryModule(new HouseQueryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        initToolbar();

        // Runs before loadHistory, so the first request already carries the type.
        readTypeExtra();

        initSearchListener();

        initRecyclerView();
        loadHistory();

        // Pull-to-refresh always returns to the unfiltered history, even while the search box
        // still holds text.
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
                    // The page is reset and the results replace the current list.
                    pageNum = 1;
                    isRefresh = true;
                    // Later load-more calls now page through the search instead of the full
                    // history.
                    isSearching = true;
                    //隐藏键盘
                    AndroidUtils.hideKeyboard(QueryHistoryActivity.this);
                    searchHistory();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerView() {
        mRvQueryHistory.setLayoutManager(new LinearLayoutManager(QueryHistoryActivity.this));
        // historyList is still null here; pages reach the adapter through setNewData and addData
        // in showQueryHistory.
        adapter = new QueryHistoryAdapter(R.layout.item_query_history, R.layout.item_history_title, historyList);
        // Requests the next page when the list is scrolled within five items of its end.
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this, mRvQueryHistory);
        adapter.setEmptyView(createEmptyView());
        mRvQueryHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The outer field is named explicitly because the listener's adapter parameter
                // hides it. The row id goes to loadLawInfo, and the answer arrives in
                // showLawResult.
                presenter.loadLawInfo(QueryHistoryActivity.this.adapter.getData().get(i).getId());
            }
        });
    }

    private View createEmptyView() {
        View emptyView = View.inflate(QueryHistoryActivity.this, R.layout.layout_empty, null);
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

    /**
     * 读取类型值
     */
    private void readTypeExtra() {
        type = getIntent().getStringExtra("type");
    }

    /**
     * 加载数据
     */
    private void loadHistory() {
        // Unfiltered load; load-more uses it only when no search is active.
        presenter.loadQueryHistory(pageNum, "20", type);
    }

    private void refreshFirstPage() {
        pageNum = 1;
        isRefresh = true;
        // Leaving search mode here also makes the following load-more pages unfiltered.
        isSearching = false;
        loadHistory();
    }


    public void loadMoreData() {
        isRefresh = false;
        // The flag, not the box text, decides the query, so a search keeps paging even after the
        // box is edited.
        if (isSearching) {
            searchHistory();
        } else {
            loadHistory();
        }
    }

    /**
     * 搜索历史
     */
    private void searchHistory() {
        // Read untrimmed on every call, so a search load-more sends whatever text the box holds at
        // that moment.
        String search = AndroidUtils.getTextOrEmpty(mEtSearch);
        // Chinese text is passed as the third argument and any other text as the fourth, with null
        // in the unused slot.
        if (ValidationUtils.isChineseText(search)) {
            presenter.loadQueryHistoryRange(pageNum, "20", search, null, type);
        } else {
            presenter.loadQueryHistoryRange(pageNum, "20", null, search, type);
        }
    }

    /**
     * Callers pass the record type that every request of the new screen is filtered by.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, QueryHistoryActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Advance the page before loading; loadMoreData picks the search or the full history.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNum++;
            loadMoreData();
    }

    @Override
    public void showQueryHistory(List<QueryHistoryBean> historyList) {
        this.historyList = new ArrayList<>();
        this.historyList.addAll(historyList);
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // A refresh has no earlier rows, so null stands for the existing data and the result
            // replaces the adapter's list.
            presenter.mergeHistoryByMonth(historyList, null, this.historyList);
            adapter.setNewData(this.historyList);

        } else {
            // On load-more, the rows already shown go to the merge before the new rows are
            // appended.
            presenter.mergeHistoryByMonth(historyList, adapter.getData(), this.historyList);
            adapter.addData(this.historyList);
        }
        // Compares the raw page, not the merged copy: fewer than 20 rows, including none, ends
        // load-more, and 20 rows leaves it open.
        if (historyList.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // During a load-more, hideLoading marks the adapter's pending load-more as failed; during
        // a refresh it does nothing.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showLawResult(LawBean bean) {
        if (bean == null) {
            return;
        }

        // When both getZhixingInfos and getShixinInfos are non-null, the whole bean goes to
        // LawResultActivity. Otherwise a non-null getGsInfo is copied, with the count, fee, name,
        // search time and id card, into a BusinessBean for BusinessResultActivity.
        if (bean.getZhixingInfos() != null && bean.getShixinInfos() != null) {
            LawResultActivity.start(this, bean);
        } else if (bean.getGsInfo() != null) {
            BusinessBean businessBean = new BusinessBean();
            businessBean.setGsInfo(bean.getGsInfo());
            businessBean.setCount(bean.getCount());
            businessBean.setFee(bean.getFee());
            businessBean.setRealName(bean.getRealName());
            businessBean.setSearchTime(bean.getSearchTime());
            businessBean.setIdCard(bean.getIdCard());

            BusinessResultActivity.start(this, businessBean);
        } else {
            bean.getLoanInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title text, and onPause ends the page under the same name.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);     //统计时长

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showHouseResult(HouseResultBean bean) {
        // 什么都不需要做

    }
}
