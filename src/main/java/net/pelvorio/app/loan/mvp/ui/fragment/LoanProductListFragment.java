/*
 * Shows a paged list of loan products for the host LoanProductListActivity, whose fields carry the
 * product type, city, search keyword and filter dialog shared with this fragment. Every request
 * goes through requestProducts(), which first reconciles the keyword and error state with the
 * activity's filter state and then asks the presenter for one page. The presenter answers through
 * showProductList, showEmptyState and showRequestResult. The refreshing flag decides whether a
 * page replaces or extends the list, and the last error state is sent back with the next request.
 */
package net.pelvorio.app.loan.mvp.ui.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.di.module.LoanProductListModule;
import net.pelvorio.app.loan.component.DaggerLoanProductListComponent;
import net.pelvorio.app.loan.mvp.contract.ProductTypeListContract;
import net.pelvorio.app.loan.mvp.presenter.ProductListPresenter;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductListActivity;
import net.pelvorio.app.loan.mvp.ui.adapter.LoanProductAdapter;
import net.pelvorio.app.loan.mvp.ui.weight.FilterConditionDialog;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.ui.fragment.BaseStateFragment;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.LoanProductList;
import net.pelvorio.app.bean.ProductFilterCounditionBean;

public class LoanProductListFragment extends BaseStateFragment<ProductListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, ProductTypeListContract.ProductTypeListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cl_list_error_header)
    ConstraintLayout mClListErrorHeader;

    private List<LoanProductList> productList;
    private LoanProductAdapter productAdapter;

    /**
     * Page to request next: set to 1 on reload, raised by one per load-more, and lowered again
     * when a load-more fails.
     */
    private long pageNo = 1;
    /**
     * True when the next result should replace the list and scroll to the top; false when it
     * should be appended.
     */
    private boolean refreshing = true;
    /**
     * Error state from the last response, sent back to the presenter with the next request and
     * cleared when the filter or keyword changes.
     */
    private String errorMessage;
    private boolean hasError = false;

    private LoanProductListActivity activity;

    /**
     * The adapter calls this near the end of the list; for example, after page 2 has loaded, page
     * 3 is requested in append mode.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNo = pageNo + 1;
        showRefreshing();
    }

    public void showRefreshing() {
        refreshing = false;
        requestProducts();
    }

    /**
     * 加载分页数据
     */
    private void requestProducts() {
        // Looked up here as well as in initViews, so the first request works whichever of the two
        // runs first.
        if (activity == null) {
            activity = (LoanProductListActivity) getActivity();
        }
        // A set isFiltered flag makes this request drop the keyword and error state and reset the
        // presenter's and dialog's conditions to their defaults; the flag is then cleared so only
        // one request is affected.
        if (activity.isFiltered) {
            activity.searchKeyword = null;//之前的搜索全部置空
            errorMessage = null;//清空错误码
            hasError = false;//清空错误码
            presenter.selectDefaultConditions(activity.filterConditions);//将选中的筛选条件复位一下
            if (activity.filterDialog != null) {
                activity.filterDialog.resetConditions();
            }
            activity.isFiltered = false;
        } else {
            syncFilterCity();
        }

        // The city code is read from the activity on every call, so activity.city must be set
        // before the first request.
        presenter.loadProducts(pageNo, activity.getProductType(), activity.city.getCode(), activity.searchKeyword, errorMessage, hasError);//请求产品列表数据
    }

    /**
     * Takes the keyword from the dialog's selections. When no keyword exists yet it is simply
     * copied; otherwise the error state is reset only if the keyword changed, so requesting again
     * with the same selections keeps the last error for the presenter.
     */
    private void syncFilterCity() {
        if (TextUtil.isEmpty(activity.searchKeyword)) {
            activity.searchKeyword = activity.filterDialog != null ? activity.filterDialog.getSelectedConditions() : null;
        } else {
            String keyword = activity.filterDialog.getSelectedConditions();//从筛选dialog里面取出关键字
            // A null keyword from the dialog also counts as a change here, which clears both the
            // keyword and the error state.
            if (!activity.searchKeyword.equals(keyword)) {//只有当关键字不相等时才将错误码重置
                activity.searchKeyword = keyword;
                hasError = false;//清空错误码
                errorMessage = null;//清空错误码
            }
        }
    }

    @Override
    protected void loadData() {
        reloadProducts();//请求产品列表数据
    }

    @Override
    public void initViews() {
        activity = (LoanProductListActivity) getActivity();
        initRecyclerView();
        // Pull-to-refresh restarts at page 1 in replace mode.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        // The smart-match icon belongs to the host activity; tapping it fetches filter conditions,
        // and their arrival opens the filter dialog.
        activity.mIvSmartMatch.setOnClickListener(view -> {
            onSmartMatchClicked(view);
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadProducts();//请求产品列表数据
    }

    private void onSmartMatchClicked(View view) {
        presenter.loadFilterConditions();
    }

    /**
     * 初始化RecyclerView与item
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        productAdapter = new LoanProductAdapter(R.layout.item_loan_product_new, productList);
        productAdapter.setPreLoadNumber(5);//距离底部还有5个item时请求分页数据
        // The adapter watches scrolling on this RecyclerView and calls onLoadMoreRequested on this
        // fragment.
        productAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Returns early without opening anything when CallThrottle.shouldThrottle returns true for
        // the tapped item view.
        if (CallThrottle.shouldThrottle(view)) {
            return;
        }
        // The position indexes the adapter's data, which includes appended pages, not productList.
        LoanProductDetailActivity.start(getActivity(), productAdapter.getData().get(position).getId());//打开产品详情
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that receives this fragment as its view, then
        // injects this fragment.
        DaggerLoanProductListComponent.builder()
                .initialize(appComponent)
                .module(new LoanProductListModule(this))
                .build()
                .inject(this);
    }

    /**
     * 重新加载产品列表数据
     */
    public void reloadProducts() {
        pageNo = 1;
        refreshing = true;
        requestProducts();
    }

    /**
     * 添加产品列表数据
     */
    @Override
    public void showProductList(List<LoanProductList> productList) {
        if (this.productList == null) {
            this.productList = new ArrayList<>();
        }
        // On a reload the list is replaced and scrolled to the top; productList keeps only these
        // refreshed items, because appended pages go to the adapter alone.
        if (refreshing) {
            mRefreshLayout.finishRefresh();
            this.productList.clear();
            this.productList.addAll(productList);
            productAdapter.setNewData(productList);
            mRecyclerView.scrollToPosition(0);
        } else {
            productAdapter.addData(productList);
        }
        // Twenty items is a full page: a page of 13 calls loadMoreEnd so no further page is
        // requested, while a page of 20 calls loadMoreComplete and allows the next load-more.
        if (productList.size() < 20) {
            productAdapter.loadMoreEnd();
        }else{//每页数量不少于20时继续请求
            productAdapter.loadMoreComplete();
        }
        productAdapter.notifyDataSetChanged();
        //自定义空布局
        productAdapter.setEmptyView(EmptyViewFactory.createEmptyView(activity, R.mipmap.zcp_kong, "没有符合的产品哦"));
    }

    @Override
    public void showEmptyState() {
        // Only a failed load-more is undone: pageNo goes back, for example from 3 to 2, so the
        // next load-more asks for page 3 again, and the adapter shows its load-more failure state.
        if (!refreshing) {
            pageNo = pageNo - 1;
            productAdapter.loadMoreFail();
        }
    }

    @Override
    public void showRequestResult(boolean hasError, String errorMessage) {
        this.hasError = hasError;
        this.errorMessage = errorMessage;
        if (hasError) {
            if (productList != null && !productList.isEmpty()){
                AndroidUtils.show(mClListErrorHeader);
            }else{
                AndroidUtils.hide(mClListErrorHeader);
            }
        }else{
            AndroidUtils.hide(mClListErrorHeader);
        }
    }

    /**
     * 加载筛选条件
     */
    @Override
    public void showFilterConditions(List<ProductFilterCounditionBean> filterConditions) {
        // The dialog is created once and then reused, so later condition lists are stored on the
        // activity but not passed to an existing dialog; its reset and confirm listeners are
        // attached again on every show.
        activity.filterConditions = filterConditions;
        if (activity.filterDialog == null) {
            activity.filterDialog = new FilterConditionDialog(getActivity(), activity.filterConditions);
        }
        activity.filterDialog.show();
        activity.filterDialog.findViewById(R.id.tv_reset).setOnClickListener(view -> {
            onFilterResetClicked(view);
        });
        activity.filterDialog.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            onFilterConfirmClicked(view);
        });
    }

    /**
     * 点击重置按钮时
     */
    private void onFilterResetClicked(View view) {
        // Resets the selections and reloads page 1 while the dialog stays open; unless isFiltered
        // is set, the reload reads the reset selections through syncFilterCity.
        activity.filterDialog.resetConditions();
        reloadProducts();
    }

    /**
     * 点击确定按钮时
     */
    private void onFilterConfirmClicked(View view) {
        // Closes the dialog first, then reloads page 1 so the chosen selections become the
        // keyword.
        activity.filterDialog.dismiss();
        reloadProducts();
    }

    @Override
    public void hideRefreshing() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle_view;
    }
}
