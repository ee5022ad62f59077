/*
 * Shows a searchable, paged list of customers fetched through the presenter 20 at a time, with
 * pull-to-refresh and load-more. page and refreshing together describe the request in flight:
 * resetAndLoad and loadNextPage set them and then call loadData. When the presenter answers,
 * showCustomers or showLoading reads them to decide whether to replace the list, append to it or
 * step the page back. Tapping a row asks the presenter to check that customer, and showCheckResult
 * opens the details.
 */
package net.pelvorio.app.ui.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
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
import net.pelvorio.app.bean.CheckCustomerBean;
import net.pelvorio.app.bean.CustomersResultBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.DaggerIntentionCustomersComponent;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.module.CheckCustomerModule;
import net.pelvorio.app.presenter.CheckCustomerPresenter;
import net.pelvorio.app.contract.CheckCustomerContract;
import net.pelvorio.app.ui.adapter.CustomersAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;

/**
 * 意向客户
 */

public class IntentionCustomersActivity extends BaseActivity<CheckCustomerPresenter> implements CheckCustomerContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    private CustomersAdapter adapter;
    /**
     * Null until the first showCustomers creates it; after that it is handed to the adapter
     * through setNewData.
     */
    private List<CustomersResultBean> customers;
    /**
     * True when the pending request is a first page (the initial load, a search or a
     * pull-to-refresh) whose result replaces the list. False for a load-more whose result is
     * appended. It starts true so the first load from initViews replaces the list.
     */
    private boolean refreshing = true;
    /**
     * One-based page number sent with every request; load-more increases it before sending.
     */
    private long page = 1;

    private void resetAndLoad() {
        page = 1;
        refreshing = true;
        loadData();
    }

    private void loadData() {
        // Sends the current search text, empty if none, with the page and a fixed size of 20. That
        // 20 must match the threshold in showCustomers that detects the last page.
        presenter.loadCustomers(AndroidUtils.getTextOrEmpty(this.mEtSearch), page, 20);
    }


    /**
     * Example: after page 1 is shown, a load-more sends page 2 with refreshing false, so the
     * returned rows are appended.
     */
    public void loadNextPage() {
        page++;
        refreshing = false;
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intention_customers;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerIntentionCustomersComponent.builder().appComponent(appComponent)
                .setModule(new CheckCustomerModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        initToolbar();
        initRecyclerView();
        // The first load runs after initRecyclerView, because showCustomers calls into the
        // adapter.
        loadData();

        // A search starts on the IME send action or on an Enter key event. The null check is
        // needed because editor actions can arrive with no KeyEvent.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // a new search starts again from the first page
                resetAndLoad();
                return true;
            }
            return false;
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            resetAndLoad();
        });

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(30));
        adapter = new CustomersAdapter(R.layout.item_intention_customers, this.customers);
        // Load-more is requested when 5 items remain beyond the last visible one.
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi, "暂无相关信息"));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Looks up the tapped row in this.customers and sends its id to the presenter; the
            // answer arrives in showCheckResult.
            presenter.checkCustomer(this.customers.get(position).getId());
        });

    }

    @Override
    public void showLoading() {
        // A load-more request marks the footer as failed and steps the page back, so the retry asks
        // for the same page; a refresh leaves the list untouched and stops its indicator.
        if (!refreshing) {
            page--;
            adapter.loadMoreFail();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showCheckResult(CheckCustomerBean retStr) {
        CustomerInfoActivity.start(this,retStr);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("意向客户");
        mToolBar.setNavigationIcon(
                iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20)
        );
        mToolBar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back finishes whichever activity is on top of the app manager's stack.
                        AppManager.getInstance().finishTopActivity();
                    }
                }
        );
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
        loadNextPage();
    }

    @Override
    public void showCustomers(List<CustomersResultBean> customers) {
        // Created on the first result.
        if (this.customers == null) this.customers = new ArrayList<>();
        if (refreshing) {
            mRefreshLayout.finishRefresh();
            // Clearing and refilling the same list keeps the adapter pointing at one list object
            // across refreshes.
            this.customers.clear();
            this.customers.addAll(customers);
            adapter.setNewData(this.customers);
        } else {
            adapter.addData(customers);
        }
        // A page with fewer than 20 rows is treated as the last. For example, page 3 returning 7
        // rows ends load-more, while exactly 20 rows leaves it open for one more request, which
        // may return 0 rows and end it then.
        if (customers.size() < 20) adapter.loadMoreEnd();
        else adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }
}
