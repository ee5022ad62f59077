/*
 * Lists customers with completed orders page by page, with pull-to-refresh, load-more, a keyboard
 * search and per-row contact and signing actions. loadCustomers sends each request to the
 * presenter, and the activity's contract callbacks receive the replies. The shared fields
 * pageNumber, refreshing and searching tell each reply whether to replace or append rows. A
 * contact tap stores the row's id and asks for a phone number; showMessage then offers to dial it
 * and opens a follow-up record dialog for that id.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.SuccessCustomerBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.SuccessCustomerComponent;
import net.pelvorio.app.di.module.SuccessCustomerModule;
import net.pelvorio.app.presenter.SuccessCustomerPresenter;
import net.pelvorio.app.contract.SuccessCustomerContract;
import net.pelvorio.app.ui.adapter.SuccessCustomerAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.FollowUpRecordDialog;

/**
 * 描述：已成单客户
 */
public class SuccessCustomerActivity extends BaseActivity<SuccessCustomerPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, SuccessCustomerContract.View {

    private SuccessCustomerAdapter adapter;
    /**
     * Null until the first reply arrives; after a refresh it is the adapter's own data list, which
     * onItemChildClick indexes by row position.
     */
    private List<SuccessCustomerBean> customerList;
    /**
     * Set by the first keyboard search and never cleared here, so every later refresh or page also
     * sends the search box's current text.
     */
    private boolean searching = false;
    /**
     * The page to request: it starts at 1, grows by one on each load-more and is reset to 1 by
     * resetPaging.
     */
    private long pageNumber = 1;
    /**
     * True for the first load and every reset, false for load-more; showSuccessCustomers and
     * showLoading branch on it.
     */
    private boolean refreshing = true;

    private void resetPaging() {
        pageNumber = 1;
        refreshing = true;
        loadCustomers();
    }

    public void loadCustomers() {
        // 检查开通能力
        Boolean superPermission = EmptyViewFactory.isFeatureEnabled(SuccessCustomerActivity.this, "BUY_CUSTOMER", (List) BSApplication.cache.get("isDredges"));
        // The first argument is 1 when BUY_CUSTOMER is enabled for the cached isDredges list and 0
        // otherwise; the keyword is sent only after a search and is null before one.
        presenter.loadCustomers(superPermission ? 1 : 0, searching ? AndroidUtils.getTextOrEmpty(mEtSearch) : null, pageNumber);
        // The not-found picture is used only when searching with non-blank text; a search with an
        // empty box still gets the general empty picture.
        if (!searching || !TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtSearch))) {
            adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong, "没有符合的客户哦"));
        } else {
            adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.notfound, "没有符合的客户哦"));
        }
    }

    public void loadNextPage() {
        refreshing = false;
        loadCustomers();
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        SuccessCustomerComponent.builder()
                .initialize(appComponent)
                .successCustomerModule(new SuccessCustomerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // The adapter must exist before loadCustomers, which sets its empty view and so replaces
        // the one set in initRecyclerView.
        initToolbar();
        initRecyclerView();
        loadCustomers();
        initSearch();

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            resetPaging();
        });
    }

    private void initSearch() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query: it hides the keyboard and
                // restarts at page 1, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AndroidUtils.hideKeyboard(SuccessCustomerActivity.this);
                    searching = true;
                    resetPaging();
                    return true;
                }
                return false;
            }
        });
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private void initRecyclerView() {
        mRvSuccessCustomer.setLayoutManager(new LinearLayoutManager(this));
        mRvSuccessCustomer.addItemDecoration(new SpaceItemDecoration(30));
        // customerList is still null here, and BaseQuickAdapter treats a null list as empty until
        // showSuccessCustomers supplies one.
        adapter = new SuccessCustomerAdapter(R.layout.item_success_customer, customerList);
        // 设置提前加载的项的数量, 用于预加载
        adapter.setPreLoadNumber(5);
        // 启动上拉加载
        adapter.setOnLoadMoreListener(this, mRvSuccessCustomer);
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi, "暂无相关订单"));
        mRvSuccessCustomer.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes customerList directly; this lines up with the rows because setNewData
        // gave the adapter this same list and addData appends to it.
        SuccessCustomerBean bean = customerList.get(position);
        switch (view.getId()) {
            case R.id.tv_contact_customer:
            case R.id.v_contract_customer:
            case R.id.iv_contact_customer:
                // The id is stored before the request so that the follow-up dialog opened after
                // the call is tied to this customer.
                contactId = bean.getId();
                presenter.loadCustomerMobile(bean.getId());

                break;
            // The label, background and icon of each action share one case, so a tap on any of
            // them does the same thing.
            case R.id.tv_go_signing:
            case R.id.v_go_signing:
            case R.id.iv_go_signing:
                UploadIdCardActivity.start(this, bean.getId(), bean.getName());
                break;
        }
    }

    @Override
    public void showSuccessCustomers(List<SuccessCustomerBean> list) {
        if (customerList == null) customerList = new ArrayList<>();
        // A refresh reply stops the pull spinner and replaces all rows; a load-more reply appends
        // to them.
        if (refreshing) {
            mRefreshLayout.finishRefresh();
            customerList.clear();
            customerList.addAll(list);
            adapter.setNewData(customerList);
        } else {
            adapter.addData(list);
        }
        // A page with fewer than 20 rows ends load-more: 20 rows keep it open for the next page,
        // while 7 rows show the end footer.
        if (list.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // During a load-more this undoes the page increment and marks the load as failed, so the
        // next request asks for the same page again: page 3 drops back to 2, and the next scroll
        // asks for 3.
        if (!refreshing) {
            pageNumber--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showMessage(String message) {
        // The message is used as a phone number: it is shown in the dialog and dialled when the
        // confirm button is pressed.
        CommonDialog dialog = new CommonDialog(this, null, message, "取消", "呼叫");
        dialog.show();
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> onCallConfirmed(dialog, message, view));
    }

    private FollowUpRecordDialog followUpDialog;
    private long contactId;

    private void onCallConfirmed(CommonDialog dialog, String message, View view) {
        dialog.dismiss();
        AndroidUtils.callPhone(SuccessCustomerActivity.this, message);
        // The follow-up dialog receives the presenter and the stored contactId, and hideLoading
        // dismisses it if it is showing.
        followUpDialog = new FollowUpRecordDialog(SuccessCustomerActivity.this, presenter, contactId);
        followUpDialog.show();
    }

    @Override
    public void hideLoading() {
        if (followUpDialog != null && followUpDialog.isShowing()) {
            followUpDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_success_customer;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("找客户-已成单客户列表");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("找客户-已成单客户列表");
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.et_search)
    public void onViewClicked() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SuccessCustomerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before loading so that loadNextPage requests the next page.
        pageNumber++;
        loadNextPage();
    }


    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_success_customer)
    RecyclerView mRvSuccessCustomer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
}
