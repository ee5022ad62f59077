/*
 * Shows the user's policies in a paged list with pull-to-refresh, load-more and a manual premium
 * deduction on each row. pageNo and isRefresh are shared state: a refresh resets to page 1 and
 * replaces the list, while a load-more advances the page and appends. The presenter's answer goes
 * to showPolicies, or to showEmptyState on failure, and both read isRefresh to decide what to do.
 * Tapping a row's deduction button asks for confirmation, then calls manualDeduct with the order
 * id and row position, and showPolicyState updates a row by position.
 */
package net.pelvorio.app.mine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.MinePolicyBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.mine.dagger.DaggerMinePolicyComponent;
import net.pelvorio.app.mine.di.PolicyModule;
import net.pelvorio.app.mine.mvp.contract.PolicyContract;
import net.pelvorio.app.mine.mvp.presenter.MinePolicyPresenter;
import net.pelvorio.app.mine.mvp.ui.adapter.MinePolicyAdapter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * 我的保单
 */

public class MinePolicyActivity extends BaseActivity<MinePolicyPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, PolicyContract.PolicyView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_mine_policy)
    RecyclerView mRvMinePolicy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Backing list handed to the adapter on refresh; it stays null until the first showPolicies.
     */
    private List<MinePolicyBean> policyList;
    private MinePolicyAdapter adapter;
    /**
     * Page to request next, starting at 1.
     */
    private long pageNo = 1;
    /**
     * True when the outstanding request is a refresh and false for a load-more; it is set before
     * each request and read when the answer arrives.
     */
    private boolean isRefresh = true;

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerMinePolicyComponent
                .builder()
                .initialize(appComponent)
                .policyModule(new PolicyModule(this))
                .build().inject(this);
    }

    @Override
    public void initViews() {
        initToolbar();
        // Requests page 1 as a refresh, because pageNo and isRefresh start at 1 and true.
        requestPolicies();
        initRecyclerView();
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Resets paging so that the answer replaces the whole list.
     */
    private void refreshData() {
        pageNo = 1;
        isRefresh = true;
        requestPolicies();
    }

    /**
     * Asks for the current pageNo as an append; onLoadMoreRequested advances pageNo before calling
     * this.
     */
    public void loadMore() {
        isRefresh = false;
        requestPolicies();
    }

    private void initRecyclerView() {
        mRvMinePolicy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MinePolicyAdapter(R.layout.item_my_policy, policyList);
        // Load-more fires once five items remain before the end of the list.
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this, mRvMinePolicy);

        mRvMinePolicy.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Only the deduction button is handled, and other child clicks are ignored.
     */
    private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_deduction_premium) {
            CommonDialog dialog = new CommonDialog(this, "扣除保费",
                    "您确定要立即扣除保费吗", "取消", "确定");
            dialog.show();
            // The confirm listener captures this dialog and the tapped position, so the
            // confirmation acts on that row.
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> onDeductConfirm(dialog, position, v));
        }
    }

    /**
     * Closes the dialog first, then sends the row's order id together with its position.
     */
    private void onDeductConfirm(CommonDialog dialog, int position, View v) {
        dialog.dismiss();
        //扣费
        MinePolicyBean bean = adapter.getData().get(position);
        presenter.manualDeduct(bean.getOrderId(), position);
    }

    private void requestPolicies() {
        presenter.loadMinePolicies(pageNo);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("我的保单");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(MinePolicyActivity::onBackClick);
    }

    private static void onBackClick(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_policy;
    }

    @Override
    public void showPolicies(List<MinePolicyBean> list) {
        // Created lazily because the adapter may start from a null list, and the first answer
        // still needs a list to fill.
        if (policyList == null) {
            policyList = new ArrayList<>();
        }
        // A refresh stops the spinner and replaces the contents, while a load-more appends the
        // page to the adapter's data.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            policyList.clear();
            policyList.addAll(list);
            adapter.setNewData(policyList);
        } else {
            adapter.addData(list);
        }

        // A page with fewer than 20 items is taken as the last one: with 20 items load-more stays
        // open and the next page can be requested, and with 7 it ends so no further request is
        // made.
        if (list.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        adapter.notifyDataSetChanged();
        // The empty view is set after every answer, and the adapter shows it only when it has no
        // data.
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong, "未查询到保单"));
    }

    @Override
    public void showEmptyState() {
        // A failed load-more is reported to the adapter and its page number is given back. A
        // failed refresh only stops the refresh indicator.
        if (!isRefresh) {
            // For example, if a load-more that asked for page 3 fails, pageNo returns to 2 and the
            // next load-more asks for page 3 again.
            pageNo--;
            adapter.loadMoreFail();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showPolicyState(int position) {
        // Hides the deduction button for the row at position by setting showDeductBtn to 0, then
        // redraws the whole list.
        MinePolicyBean bean = adapter.getData().get(position);
        bean.setShowDeductBtn(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting, so the request asks for the next page;
        // showEmptyState undoes this on failure.
        pageNo++;
        loadMore();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MinePolicyActivity.class);
        context.startActivity(intent);
    }
}
