/*
 * Lists product intake records in pages, with a keyword box and a drop-down of type, product name
 * and audit status filters. initViews requests the product names and the first page. The drop-down
 * is only assembled in showSearchNames, because one of its panels is built from those names. Every
 * search, filter pick and pull-to-refresh goes through refreshList, which resets to page 1, while
 * onLoadMoreRequested advances the page, and both send the keyword and the three filters to the
 * presenter. Answers arrive through showProductIncomingList, and through showEmptyState, which
 * ends a refresh or rolls back a load-more.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProductIncomingListBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.LoanStrings;
import net.pelvorio.app.loan.component.DaggerProductIncomingListComponent;
import net.pelvorio.app.loan.di.module.ProductIncomingListModule;
import net.pelvorio.app.loan.mvp.contract.ProductIncomingContract;
import net.pelvorio.app.loan.mvp.presenter.ProductIncomingPresenter;
import net.pelvorio.app.loan.mvp.ui.adapter.ProductIncomingAdapter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.adapter.BuckleDetailFilterAdapter;

public class ProudctIncomingListActivity extends BaseActivity<ProductIncomingPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, ProductIncomingContract.ProductIncomingView {
    @BindView(R.id.recyclerView)
    RecyclerView        mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  mRefreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu        mDropDownMenu;
    @BindView(R.id.tool_bar)
    Toolbar             mToolBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    /**
     * Stays null until the first answer, so the adapter starts with no data.
     */
    private List<ProductIncomingListBean>       incomingList;
    /**
     * Drop-down panels, paired with the tab titles by position.
     */
    private List<View> tabViews = new ArrayList<>();
    /**
     * Built in showSearchNames before initTabs runs, which adds it as the middle panel.
     */
    private RecyclerView                productNameRecycler;
    private ProductIncomingAdapter      incomingAdapter;
    /**
     * 1-based page. It is raised before a load-more and lowered again when showEmptyState handles
     * a load-more.
     */
    private long    pageNumber   = 1;
    private boolean isRefreshing = true;
    private String keyword;
    /**
     * For each of the three filters, null means no filter, and each panel's first entry maps to
     * null.
     */
    private String productNameFilter;
    private Integer typeFilter;
    private Integer statusFilter;

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerProductIncomingListComponent.builder()
                .initialize(appComponent)
                .module(new ProductIncomingListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        initToolbar();
        // The drop-down tabs are built only when these names come back.
        presenter.loadSearchNames();
        requestIncomingList();
        initRecyclerView();
        initSearchListener();
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
           refreshList();
        });
    }

    private void initTabs() {
        RecyclerView typeRecycler = new RecyclerView(this);
        typeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A type pick sends the list position itself, with 0 mapping to null; for example,
        // position 2 sends 2.
        final BuckleDetailFilterAdapter typeAdapter = new BuckleDetailFilterAdapter(R.layout.item_text, Arrays.asList(LoanStrings.productTypeFilters));
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.setSelectedPosition(position);
            mDropDownMenu.setTabText(LoanStrings.productTypeFilters[position]);
            mDropDownMenu.closeMenu();
            typeFilter = position == 0 ? null : position;
            refreshList();
            mRefreshLayout.d();
        });
        RecyclerView statusRecycler = new RecyclerView(this);
        statusRecycler.setLayoutManager(new LinearLayoutManager(this));
        final BuckleDetailFilterAdapter statusAdapter = new BuckleDetailFilterAdapter(R.layout.item_text, Arrays.asList(LoanStrings.auditStatusFilters));
        statusRecycler.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener((adapter, view, position) -> {
            statusAdapter.setSelectedPosition(position);
            mDropDownMenu.setTabText(LoanStrings.auditStatusFilters[position]);
            mDropDownMenu.closeMenu();
            // the first entry means no status filter, the rest are shifted by one
            statusFilter = position == 0 ? null : position - 1;
            refreshList();
            mRefreshLayout.d();
        });
        // Tab views are added in the order type, product name, status, and are matched with
        // LoanStrings.searchFields by position.
        tabViews.add(typeRecycler);
        // productNameRecycler must already be set here, which is why initTabs is called from
        // showSearchNames.
        tabViews.add(productNameRecycler);
        tabViews.add(statusRecycler);
        // An empty full-width text view serves as the menu's content area.
        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Titles from LoanStrings.searchFields and panels from tabViews are paired by index.
        mDropDownMenu.setDropDownMenu(Arrays.asList(LoanStrings.searchFields), tabViews, contentView);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        Drawable icon = iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20);
        mToolBar.setNavigationIcon(icon);
        // Back navigation closes the top activity through AppManager.
        mToolBar.setNavigationOnClickListener(v -> {
            AppManager.getInstance().finishTopActivity();
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        incomingAdapter = new ProductIncomingAdapter(R.layout.item_product_incoming, incomingList);
        // With five items left below the visible ones, the adapter asks for the next page.
        incomingAdapter.setPreLoadNumber(5);
        incomingAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(incomingAdapter);
        incomingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that CallThrottle.shouldThrottle reports are dropped; otherwise the clicked
            // record's id opens its detail screen.
            if (CallThrottle.shouldThrottle(view)) {
                return;
            }
            ProductIncomingListBean bean = incomingAdapter.getData().get(position);
            ProductIncomingDetailActivity.start(ProudctIncomingListActivity.this, bean.getId());
        });
    }

    private void initSearchListener() {
        mEtSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A keyboard search reloads page 1 with the typed text. It then hides the keyboard
                // through the window's soft input mode and, when a view has focus, through
                // InputMethodManager using that view's token.
                keyword = AndroidUtils.getTextOrEmpty(mEtSearch);
                refreshList();
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                View v = this.getCurrentFocus();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
            }
            // Returning false leaves the action unconsumed.
            return false;
        });
    }

    private void requestIncomingList() {
        // All five values go to the presenter as they stand, nulls included.
        presenter.loadProductIncomings(pageNumber, keyword, typeFilter, productNameFilter, statusFilter);
    }

    public void refreshList() {
        // Resetting to page 1 and setting the refreshing flag make the answer replace the list.
        pageNumber = 1;
        isRefreshing = true;
        requestIncomingList();
    }

    public void loadMoreList() {
        isRefreshing = false;
        requestIncomingList();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNumber++;
        loadMoreList();
    }
    @Override
    public void showProductIncomingList(List<ProductIncomingListBean> list) {
        // The first answer creates the backing list. After that, a page-1 answer stops the refresh
        // indicator and replaces the list's contents, while a load-more answer is appended to the
        // adapter.
        if (incomingList == null) {
            incomingList = new ArrayList<>();
        }
        if (isRefreshing) {
            mRefreshLayout.finishRefresh();
            incomingList.clear();
            incomingList.addAll(list);
            incomingAdapter.setNewData(incomingList);
        } else {
            incomingAdapter.addData(list);
        }
        // Fewer than 20 items marks the end of the data, while a full page of 20 keeps load-more
        // active.
        if (list.size() < 20) {
            incomingAdapter.loadMoreEnd();
        } else {
            incomingAdapter.loadMoreComplete();
        }
        incomingAdapter.notifyDataSetChanged();
        // A new empty view is set on each answer.
        View emptyView = EmptyViewFactory.createEmptyView(this, R.mipmap.kong, "暂无进件信息，赶快去进件吧");
        incomingAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showEmptyState() {
        // For a load-more, the page goes back, so a failure on page 4 leaves pageNumber at 3 and
        // the next scroll asks for 4 again. For a refresh, only the indicator is stopped.
        if (!isRefreshing) {
            pageNumber--;
            incomingAdapter.loadMoreFail();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showSearchNames(List<String> productNames) {
        // Builds the product-name panel from the presenter's list, then the whole drop-down.
        productNameRecycler = new RecyclerView(this);
        productNameRecycler.setLayoutManager(new LinearLayoutManager(this));
        final BuckleDetailFilterAdapter productNameAdapter = new BuckleDetailFilterAdapter(R.layout.item_text, productNames);
        productNameRecycler.setAdapter(productNameAdapter);
        productNameAdapter.setOnItemClickListener((adapter, view, position) -> {
            productNameAdapter.setSelectedPosition(position);
            mDropDownMenu.setTabText(productNames.get(position));
            mDropDownMenu.closeMenu();
            // Picking the entry equal to the fixed label string clears the product-name filter;
            // any other name is sent as the filter.
            productNameFilter = "产品名称".equals(productNames.get(position)) ? null : productNames.get(position);
            refreshList();
            mRefreshLayout.d();
        });
        initTabs();
    }

    public static void start(Context context) {
        // No extras are passed, so the keyword and all filters start as null.
        Intent intent = new Intent(context, ProudctIncomingListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proudct_incoming_list;
    }
}
