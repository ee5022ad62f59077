/*
 * Shows a product search screen that starts with hot labels and search history and switches to a
 * paged product list once the first results arrive. Searches start from the keyboard search
 * action, a tapped hot or history label, pull-to-refresh or the filter dialog. Each of these goes
 * through refreshProducts, which resets to page 1, while onLoadMoreRequested advances the page.
 * Both call requestProducts, which sends the page, city code, keyword, filter and last error state
 * to the presenter. The presenter answers through the HistoryLabelView callbacks, and
 * isRefreshing, set before each request, decides whether an answer replaces or extends the list.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.LoanProductList;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.component.DaggerProductSearchComponent;
import net.pelvorio.app.loan.di.module.ProductSearchModule;
import net.pelvorio.app.loan.mvp.contract.HistoryLabelContract;
import net.pelvorio.app.loan.mvp.presenter.HistoryLabelPresenter;
import net.pelvorio.app.loan.mvp.ui.adapter.LoanProductAdapter;
import net.pelvorio.app.loan.mvp.ui.weight.FilterConditionDialog;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.adapter.SearchLabelAdapter;

public class ProductSearchActivity extends BaseActivity<HistoryLabelPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, HistoryLabelContract.HistoryLabelView {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_smart_match)
    ImageView mIvSmartMatch;
    @BindView(R.id.tv_hot_search)
    TextView mTvHotSearch;
    @BindView(R.id.ftl_hot_search)
    FlowTagLayout mFtlHotSearch;
    @BindView(R.id.tv_search_history)
    TextView mTvSearchHistory;
    @BindView(R.id.iv_clear_history)
    ImageView mIvClearHistory;
    @BindView(R.id.ftl_search_history)
    FlowTagLayout mFtlSearchHistory;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cl_list_error_header)
    ConstraintLayout mClListErrorHeader;
    private LoanProductAdapter productAdapter;
    /**
     * Stays null until the first product answer arrives, and that null check is what hides the
     * label and history sections exactly once.
     */
    private List<LoanProductList> productList;
    private FilterConditionDialog filterDialog;
    private SearchLabelAdapter<String> historyAdapter;
    private CitysBean cityBean;
    /**
     * 1-based page sent to the presenter; it is raised before a load-more and lowered again by
     * showLabelOptions when that load fails.
     */
    private long pageNumber = 1;
    /**
     * True for page-1 loads and false for load-more, so showProductList knows whether to replace
     * or append.
     */
    private boolean isRefreshing = true;
    private String keyword;
    /**
     * Public state sent back to the presenter with every request. The search action clears all
     * three, and a changed dialog filter clears the error pair.
     */
    public String selectedFilter, errorMessage;
    public boolean hasError = false;
    private List<ProductFilterCounditionBean> filterConditions;
    /**
     * Kept from the last history-and-labels answer and reused for the label cloud in the
     * empty-list view.
     */
    private List<String> hotLabels;

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerProductSearchComponent.builder()
                .initialize(appComponent)
                .productSearchModule(new ProductSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        readIntentExtras();
        // The keyboard search listener is only installed once this answer arrives, in
        // showHistoryAndLabels.
        presenter.loadHistoryAndLabels();
        initRecyclerView();
        // Pull-to-refresh always reloads page 1 with the current keyword and filter.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshProducts();
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new LoanProductAdapter(R.layout.item_loan_product_new, productList);
        // With five items left below the visible ones, the adapter asks for the next page.
        productAdapter.setPreLoadNumber(5);
        productAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap that CallThrottle.shouldThrottle reports is dropped.
            if (CallThrottle.shouldThrottle(view)) {
                return;
            }
            // Reads the clicked item from the adapter's own data, which also holds appended pages,
            // and opens its detail screen by id.
            LoanProductList bean = productAdapter.getData().get(position);
            LoanProductDetailActivity.start(ProductSearchActivity.this, bean.getId());
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // The key matches the one start() writes; requestProducts reads this city's code on every
        // request.
        cityBean = (CitysBean) intent.getSerializableExtra("cityBean");
    }

    @Override
    public void showHistoryAndLabels(HistoryAndLablesBean bean) {
        // Builds the hot-label cloud, then either fills the history block with its own tag
        // listener or makes it invisible when history is empty. A hot-label tap searches without
        // copying the label into the edit box, while a history tap copies it.
        List<String> history = bean.getHistory();
        hotLabels = bean.getLabels();
        SearchLabelAdapter<String> hotLabelAdapter = new SearchLabelAdapter<>(this);
        mFtlHotSearch.setAdapter(hotLabelAdapter);
        hotLabelAdapter.addItems(hotLabels);
        mFtlHotSearch.setOnTagClickListener((parent, view, position) -> {
            keyword = hotLabels.get(position);
            refreshProducts();
        });
        if (history.isEmpty()) {
            AndroidUtils.invisible(mFtlSearchHistory);
            AndroidUtils.invisible(mTvSearchHistory);
            AndroidUtils.invisible(mIvClearHistory);
        } else {
            AndroidUtils.show(mFtlSearchHistory);
            AndroidUtils.show(mTvSearchHistory);
            AndroidUtils.show(mIvClearHistory);
            historyAdapter = new SearchLabelAdapter<>(this);
            mFtlSearchHistory.setAdapter(historyAdapter);
            historyAdapter.addItems(history);
            mFtlSearchHistory.setOnTagClickListener((parent, view, position) -> {
                keyword = history.get(position);
                mEtSearch.setText(keyword);
                refreshProducts();
            });
        }
        // Runs on every answer, including the reload triggered by showEmptyState;
        // setOnEditorActionListener replaces the earlier listener rather than adding another.
        initSearchListener();
    }

    private void initSearchListener() {
        mEtSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action starts a query, and returning false leaves the event
            // unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = AndroidUtils.getTextOrEmpty(mEtSearch);
                // A typed search starts over by clearing the error state and the chosen filter
                // before the page-1 request. updateFilterValue then takes the dialog's current
                // selection again if the dialog exists.
                errorMessage = null;
                hasError = false;
                selectedFilter = null;
                refreshProducts();
            }
            return false;
        });
    }

    @Override
    public void showEmptyState() {
        // Reloads history and labels rather than touching the product list.
        presenter.loadHistoryAndLabels();
    }

    @Override
    public void showProductList(List<LoanProductList> list) {
        // The first answer switches the screen from label mode to list mode: the list is created,
        // the refresh layout is shown, and the hot and history views are hidden. Later answers
        // skip this.
        if (productList == null) {
            productList = new ArrayList<>();
            AndroidUtils.show(mRefreshLayout);
            AndroidUtils.hide(mTvHotSearch);
            AndroidUtils.hide(mFtlHotSearch);
            AndroidUtils.hide(mTvSearchHistory);
            AndroidUtils.hide(mFtlSearchHistory);
            AndroidUtils.hide(mIvClearHistory);
        }
        // A page-1 answer stops the refresh indicator and replaces the data, while a load-more
        // answer is appended to the adapter.
        if (isRefreshing) {
            mRefreshLayout.finishRefresh();
            productList.clear();
            productList.addAll(list);
            productAdapter.setNewData(productList);
        } else {
            productAdapter.addData(list);
        }
        // A page shorter than 20 items is taken as the last one. For example, 13 items ends
        // load-more, while exactly 20 keeps it open and the next scroll asks for the following
        // page.
        if (list.size() < 20) {
            productAdapter.loadMoreEnd();
        } else {
            productAdapter.loadMoreComplete();
        }
        productAdapter.notifyDataSetChanged();
        // The empty view is rebuilt on every answer with the current hot labels. Tapping one of
        // them fills the edit box and runs a new page-1 search.
        View emptyListView = EmptyViewFactory.createEmptyListView(this, R.mipmap.zcp_kong, "没有符合的产品哦", hotLabels, true);
        FlowTagLayout flowTagLayout = emptyListView.findViewById(R.id.ftl_lable);
        SearchLabelAdapter<String> labelAdapter = new SearchLabelAdapter<>(this);
        flowTagLayout.setAdapter(labelAdapter);
        labelAdapter.addItems(hotLabels);
        flowTagLayout.setOnTagClickListener((parent, view, position) -> {
            keyword = hotLabels.get(position);
            mEtSearch.setText(keyword);
            refreshProducts();
        });
        productAdapter.setEmptyView(emptyListView);
    }

    @Override
    public void showRequestResult(boolean error, String message) {
        // The error header appears only when the request failed and earlier results are still
        // listed. A failure with an empty or absent list, or any success, hides it.
        hasError = error;
        errorMessage = message;
        if (hasError) {
            if (productList == null || productList.isEmpty()) {
                AndroidUtils.hide(mClListErrorHeader);
            } else {
                AndroidUtils.show(mClListErrorHeader);
            }
        } else {
            AndroidUtils.hide(mClListErrorHeader);
        }
    }

    @Override
    public void showLabelOptions() {
        // Only a failed load-more is handled here. The page counter goes back, so a failed page 3
        // leaves it at 2 and the next scroll requests 3 again.
        if (!isRefreshing) {
            pageNumber--;
            productAdapter.loadMoreFail();
        }
    }

    @Override
    public void showFilterConditions(List<ProductFilterCounditionBean> conditions) {
        filterConditions = conditions;
        // The dialog is built once, with the conditions of the first call. Later calls store the
        // new list in filterConditions and show the existing dialog.
        if (filterDialog == null) {
            filterDialog = new FilterConditionDialog(this, filterConditions);
        }
        filterDialog.show();
        // Listeners are set again after each show. Reset clears the choices and searches with the
        // dialog still open, while confirm closes the dialog first.
        filterDialog.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            filterDialog.resetConditions();
            refreshProducts();
        });
        filterDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            filterDialog.dismiss();
            refreshProducts();
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_clear_history, R.id.iv_smart_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the top activity through AppManager. Clearing history and opening
                // the filter dialog are left to the presenter, whose answers come back through the
                // view callbacks.
                AppManager.getInstance().finishTopActivity();
                break;
            case R.id.iv_clear_history:
                presenter.confirmSubmit();
                break;
            case R.id.iv_smart_match:
                presenter.loadFilterConditions();
                break;
        }
    }

    private void updateFilterValue() {
        // With no current filter, the dialog's selection is taken as is, or null if the dialog was
        // never opened. The error pair is cleared only when an existing filter changes.
        if (TextUtil.isEmpty(selectedFilter)) {
            selectedFilter = filterDialog != null ? filterDialog.getSelectedConditions() : null;
        } else {
            String newFilter = filterDialog.getSelectedConditions();
            // a changed filter clears the previous error state
            if (!selectedFilter.equals(newFilter)) {
                selectedFilter = newFilter;
                hasError = false;
                errorMessage = null;
            }
        }
    }

    private void requestProducts() {
        updateFilterValue();
        // The last answer's error message and flag travel with every query. Apart from
        // showRequestResult, only the search action and a changed filter reset them.
        presenter.loadProducts(pageNumber, cityBean.getCode(), keyword, selectedFilter, errorMessage, hasError);
    }

    public void refreshProducts() {
        // Page 1 and the refreshing flag are set before the request so that the answer replaces
        // the list.
        pageNumber = 1;
        isRefreshing = true;
        requestProducts();
    }

    public static void start(Context context, CitysBean bean) {
        Intent intent = new Intent(context, ProductSearchActivity.class);
        // The city travels as a Serializable extra under the key that readIntentExtras reads.
        intent.putExtra("cityBean", bean);
        context.startActivity(intent);
    }

    public void loadMoreProducts() {
        // Leaves pageNumber as onLoadMoreRequested set it.
        isRefreshing = false;
        requestProducts();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request, and showLabelOptions moves it back on
        // failure.
        pageNumber++;
        loadMoreProducts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_product_search;
    }
}
