/*
 * Shows a paged list of purchase history records fetched through the presenter, with a search box
 * and pull-to-refresh. Refresh, keyboard search and the adapter's load-more callback all lead into
 * loadData, which asks the presenter for page pageNum filtered by the current search text. The
 * presenter answers through showBuyHistory, which reads isRefresh to decide whether the rows
 * replace the list or are appended to it. Tapping a row asks the presenter for that row's batch
 * detail, and showBuyOrderDetail then opens the detail screen with the result.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.CustomerBuyHistoryListBean;
import net.pelvorio.app.bean.CustomerBuyOrderDetailBean;
import net.pelvorio.app.contract.CustomerBuyHistoryContract;
import net.pelvorio.app.presenter.BuyHistoryPresenter;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.CustomerBuyHistoryComponentImpl;
import net.pelvorio.app.di.module.CustomerBuyHistoryModule;
import net.pelvorio.app.ui.adapter.CustomerBuyHistoryAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;

/**
 * 抢购过的客户
 */
public class CustomerBuyHistoryActivity extends BaseActivity<BuyHistoryPresenter> implements
        BaseQuickAdapter.RequestLoadMoreListener, CustomerBuyHistoryContract.View {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_success_customer)
    RecyclerView mRvSuccessCustomer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CustomerBuyHistoryAdapter adapter;
    private List<CustomerBuyHistoryListBean> lists;

    /**
     * Set to true by the keyboard search action and read only by loadData, where it decides which
     * empty-view picture is shown.
     */
    private boolean isSearch = false;
    /**
     * One-based page number sent with the next request; refreshViews resets it to 1 and
     * onLoadMoreRequested increments it.
     */
    private long pageNum = 1;
    /**
     * Tells showBuyHistory whether the next reply replaces the list (true) or is appended to it
     * (false).
     */
    private boolean isRefresh = true;

    /**
     * Restarts from the first page in replace mode; both pull-to-refresh and keyboard search come
     * through here.
     */
    private void refreshViews() {
        pageNum = 1;
        isRefresh = true;
        loadData();
    }

    @Override
    public void inject(AppComponent appComponent) {
        CustomerBuyHistoryComponentImpl.builder()
                .initialize(appComponent)
                .customerBuyHistoryModule(new CustomerBuyHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        // The adapter must exist before loadData runs, because loadData sets the adapter's empty
        // view.
        initToolbar();
        initRvSuccessCustomer();
        loadData();
        initSearch();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshViews();
        });
    }

    private void initSearch() {
        mEtSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard's search action is consumed; returning false for any other action
            // leaves it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AndroidUtils.hideKeyboard(CustomerBuyHistoryActivity.this);
                isSearch = true;
                refreshViews();
                return true;
            }
            return false;
        });
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(view ->
                AppManager.getInstance().finishTopActivity());
    }

    private void initRvSuccessCustomer() {
        mRvSuccessCustomer.setLayoutManager(new LinearLayoutManager(this));
        mRvSuccessCustomer.addItemDecoration(new SpaceItemDecoration(30));
        adapter = new CustomerBuyHistoryAdapter(R.layout.item_customer_order_list, lists);
        // Load-more is requested once the list scrolls to within 5 items of its end.
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this, mRvSuccessCustomer);
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi,
                "暂无相关订单"));
        mRvSuccessCustomer.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The tapped position indexes lists directly, so row positions are expected to line up
            // with the entries held in lists.
            String batchNo = lists.get(position).getBatchNo();
            presenter.loadBuyOrderDetail(batchNo);
        });
    }

    /**
     * Sends the request first, then picks the empty view: after a keyboard search with non-blank
     * text the not-found picture is used, otherwise the plain empty picture; both carry the same
     * message.
     */
    public void loadData() {
        presenter.loadBuyHistory(pageNum, AndroidUtils.getTextOrEmpty(mEtSearch));
        if (isSearch && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtSearch))) {
            adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.notfound,
                    "没有符合的购买记录哦"));
        } else {
            adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong,
                    "没有符合的购买记录哦"));
        }

    }

    public void loadMore() {
        isRefresh = false;
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_success_customer;
    }

    @Override
    public void showBuyHistory(List<CustomerBuyHistoryListBean> historyList) {
        // lists is still null when the adapter is built, so it is created on the first reply.
        if (lists == null) {
            lists = new ArrayList<>();
        }
        if (isRefresh) {
            // Stops the pull-to-refresh spinner, which is only needed on the replace path.
            mRefreshLayout.finishRefresh();
            lists.clear();
            lists.addAll(historyList);
            adapter.setNewData(lists);
        } else {
            adapter.addData(historyList);
        }
        // A page is treated as 20 rows: a reply of 7 rows ends load-more for good, while a reply
        // of exactly 20 lets the next scroll request the following page.
        if (historyList.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBuyOrderDetail(CustomerBuyOrderDetailBean orderDetail) {
        CustomerBuyOrderDetailActivity.start(this, orderDetail);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerBuyHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so the analytics start and end
        // events pair up.
        MobclickAgent.onPageStart("意向客户历史");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("意向客户历史");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // With pageNum going from 1 to 2 here, and loadMore then clearing isRefresh, the second
        // page's reply is appended rather than replacing the first.
        pageNum++;
        loadMore();
    }
}
