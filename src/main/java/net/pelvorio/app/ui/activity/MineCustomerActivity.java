/*
 * Lists customers with paging, pull-to-refresh, keyword search and drop-down filters, and lets the
 * user open a customer's detail, call a customer and record a follow-up. The "WHERE_COME" extra
 * selects one of two modes. "buy" shows the batch-assign button, loads team members first and
 * builds a three-tab filter. Any other value builds a two-tab filter and queries without a member.
 * Every filter, search and refresh path goes through resetAndLoad, which sets page and refresh
 * before loadData sends contactTime, state, userId and the keyword to MineCustomerPresenter;
 * showCustomers then replaces or appends according to refresh.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.DistributingMembersBean;
import net.pelvorio.app.bean.MineCustomerBean;
import net.pelvorio.app.bean.request.SuccessCustomerRequestBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MineCustomerComponent;
import net.pelvorio.app.di.module.CustomerModule;
import net.pelvorio.app.presenter.MineCustomerPresenter;
import net.pelvorio.app.presenter.ShoppingCartPresenter;
import net.pelvorio.app.contract.CustomerContract;
import net.pelvorio.app.ui.adapter.BuckleDetailFilterAdapter;
import net.pelvorio.app.ui.adapter.MineCustomerAdapter;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.FollowUpRecordDialog;

import static net.pelvorio.app.data.options.CollectionOptions.businessmanHeaders;
import static net.pelvorio.app.data.options.CollectionOptions.contactResultOptions;
import static net.pelvorio.app.data.options.CollectionOptions.followUpStatusOptions;
import static net.pelvorio.app.icon.IconResources.DrawableIds.pelvorio_titlebar_back;

public class MineCustomerActivity extends BaseActivity<MineCustomerPresenter> implements
        CustomerContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.guideline1)
    Guideline mGuideline1;
    @BindView(R.id.cl_mine_customer)
    ConstraintLayout mClMineCustomer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_mine_customer)
    RecyclerView mRvMineCustomer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.tv_batch_assign)
    TextView tvBatchAssign;

    private TelephonyManager telephonyManager;
    /**
     * Created on the first call and reused afterwards; it is registered with telephonyManager for
     * call-state changes and unregistered in onDestroy.
     */
    private ShoppingCartPresenter.CallTimerListener phoneListener;
    private FollowUpRecordDialog followUpDialog;
    /**
     * Customer that the cached follow-up dialog belongs to; a call to a different customer
     * replaces the dialog.
     */
    private long followUpCustomerId;
    private MineCustomerAdapter customerAdapter;
    /**
     * Member filter, sent only in buy mode; it stays 0 until a member is picked from the first
     * tab.
     */
    private long userId = 0;
    private List<DistributingMembersBean> members;
    /**
     * Backing list for the adapter. It stays null until the first result arrives, and row clicks
     * read from it by position.
     */
    private List<MineCustomerBean> customers;
    /**
     * Index of the chosen contact-result option, sent to the presenter as the state filter.
     */
    private int state;
    /**
     * Contact-time filter, taken from the last tab's header position, or forced to 2 or 0 when a
     * contact-result option is picked.
     */
    private int contactTime;
    /**
     * Passed to mDropDownMenu.a together with the three headers of buy mode; twoTabDefaults goes
     * with the two-header menu.
     */
    private int[] threeTabDefaults = {0, 0, 1};
    private int[] twoTabDefaults = {0, 1};
    /**
     * Popup content for each tab in header order. The last entry is null, and that tab's choice
     * arrives through the header callback instead.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Set by the first keyboard search and never cleared here, so every later load keeps sending
     * the search box text.
     */
    private boolean searching = false;
    private List<String> memberNames;
    private int delayTime = 0;
    /**
     * Read from the "WHERE_COME" extra that start() writes; only the value "buy" changes
     * behaviour.
     */
    private String whereCome;

    /**
     * One-based page number. resetAndLoad sets it to 1 and onLoadMoreRequested derives it from the
     * rows already held.
     */
    private long page = 1;
    private boolean refresh = true;

    @OnClick({R.id.et_search, R.id.tv_batch_assign})
    public void onViewClicked(View view) {
        // Only the batch-assign button acts here; clicks on the search box are also routed to this
        // method but match no case.
        switch (view.getId()) {
            case R.id.tv_batch_assign:
                submitBatchAssign();
                break;
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        MineCustomerComponent.builder()
                .initialize(appComponent)
                .customerModule(new CustomerModule(this))
                .build()
                .inject(this);
    }

    /**
     * Writes the "WHERE_COME" and "delayTime" extras, the same keys readArguments reads back.
     */
    public static void start(Context context, String whereCome, int delayTime) {
        Intent starter = new Intent(context, MineCustomerActivity.class);
        starter.putExtra("WHERE_COME", whereCome);
        starter.putExtra("delayTime", delayTime);
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        // Fetched first because startCall later registers the call-state listener on it.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        readArguments();
        updateBatchAssignVisibility();
        initToolbar();
        initRecyclerView();

        // In buy mode, the filter menu is built by showMembers once the presenter returns the
        // member list; other modes build the two-tab menu immediately.
        if (TextUtil.isNotBlank(whereCome) && "buy".equals(whereCome)) {
            presenter.loadDistributingMembers(null);
        } else {
            initSimpleFilterMenu();
        }
        // The first load runs with page 1 and refresh true, so its result replaces the empty list.
        loadData();
        initSearch();

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            resetAndLoad();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking uses the title text as the page name, and onPause ends the same
        // page.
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
    public void onDestroy() {
        super.onDestroy();
        // Stops call-state updates so the telephony service no longer holds the listener once the
        // activity is gone.
        if (telephonyManager != null && phoneListener != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    private void updateBatchAssignVisibility() {
        if (TextUtil.isNotBlank(whereCome) && "buy".equals(whereCome)) {
            AndroidUtils.show(tvBatchAssign);
        } else {
            AndroidUtils.hide(tvBatchAssign);
        }
    }

    private void readArguments() {
        whereCome = getIntent().getStringExtra("WHERE_COME");
        delayTime = getIntent().getIntExtra("delayTime", 0);
    }

    private void initSearch() {
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search; it restarts from page 1 with the
            // box text as keyword.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AndroidUtils.hideKeyboard(this);
                searching = true;
                resetAndLoad();
                return true;
            }
            return false;
        });
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        // The arrow always closes the top activity, whatever the origin.
        mToolBar.setNavigationOnClickListener(MineCustomerActivity::onBackClick);
    }

    private static void onBackClick(View view) {
        AppManager.getInstance().finishTopActivity();
    }

    private void initRecyclerView() {
        mRvMineCustomer.setLayoutManager(new LinearLayoutManager(this));
        // customers is still null here, so the adapter starts empty until showCustomers hands it
        // the list through setNewData.
        customerAdapter = new MineCustomerAdapter(R.layout.item_mine_customer, customers, whereCome);
        customerAdapter.setPreLoadNumber(5);
        customerAdapter.setOnLoadMoreListener(this, mRvMineCustomer);
        mRvMineCustomer.setAdapter(customerAdapter);
        customerAdapter.setOnItemClickListener(this::onItemClick);
        customerAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Requests the tapped customer's detail; showCustomerDetail opens it and passes the same 2
        // on to CustomerDetailActivity.start.
        presenter.loadCustomerDetail(customers.get(position).getCustomerId(), 2);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MineCustomerBean customer = customers.get(position);
        switch (view.getId()) {
            // The buy-now button in a row sends that customer's id to loadSuccessCustomer; other
            // child views do nothing.
            case R.id.tv_cusmoter_buy_now: {
                presenter.loadSuccessCustomer(customer.getCustomerId());
            }
        }
    }

    public void loadData() {
        // Buy mode sends the member filter through loadCustomers, while other modes use
        // loadCustomersPage without it. In both, the keyword is null until a search has been made.
        if (TextUtil.isNotBlank(whereCome) && "buy".equals(whereCome)) {
            presenter.loadCustomers(contactTime, state, userId, page, searching ? AndroidUtils.getTextOrEmpty(mEtSearch) : null);
            mGuideline1.setGuidelinePercent(0.13f);
        } else {
            presenter.loadCustomersPage(contactTime, state, page, searching ? AndroidUtils.getTextOrEmpty(mEtSearch) : null);
            mGuideline1.setGuidelinePercent(0.13f);
        }
        // A search with text shows the not-found picture, and anything else shows the empty-list
        // picture; the message is the same in both cases.
        if (searching && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtSearch))) {
            customerAdapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.notfound, "没有符合的客户哦"));
        } else {
            customerAdapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong, "没有符合的客户哦"));
        }
    }

    @Override
    public void showCustomers(List<MineCustomerBean> mineCustomerBeans) {
        if (customers == null) {
            customers = new ArrayList<>();
        }
        // A first-page load replaces the list, for example after a filter change; a later page is
        // appended through the adapter.
        if (refresh) {
            mRefreshLayout.finishRefresh();
            customers.clear();
            customers.addAll(mineCustomerBeans);
            customerAdapter.setNewData(customers);
        } else {
            customerAdapter.addData(mineCustomerBeans);
        }

        // Twenty is the page size. A page of 5 rows marks the end so no further loads are
        // requested, while a full page of 20 keeps load-more enabled.
        if (mineCustomerBeans.size() < 20) {
            customerAdapter.loadMoreEnd();
        } else {
            customerAdapter.loadMoreComplete();
        }
        customerAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading() {
        // While a later page is loading (refresh false), this switches the adapter's load-more
        // footer to its failed state.
        if (!refresh) {
            customerAdapter.loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRefreshDone() {

    }

    @Override
    public void showMembers(List<DistributingMembersBean> distributingMembersBeans) {
        // Names are appended in member order, so a row index in the member popup also indexes
        // members when onMemberSelected reads the userId.
        this.members = distributingMembersBeans;
        if (this.memberNames == null) {
            this.memberNames = new ArrayList<>();
        }
        for (DistributingMembersBean member : members) {
            this.memberNames.add(member.getUserRealName());
        }
        initFilterMenu();
    }

    @Override
    public void showCustomerDetail(CustomerDetailBean customerDetailBean) {
        CustomerDetailActivity.start(this, customerDetailBean, 2);
    }

    @Override
    public void showAssignResult(String phone, long customerId) {
        // Asks whether to dial the returned number; the confirm button starts the call for this
        // customer.
        CommonDialog callDailog = new CommonDialog(this, null, phone, "取消", "呼叫");
        callDailog.show();
        TextView confirm = callDailog.findViewById(R.id.tv_dialog_confirm);
        confirm.setOnClickListener(view -> {
            startCall(callDailog, phone, customerId, view);
        });
    }

    /**
     * Closes the prompt first, then registers the call-state listener and dials, then shows the
     * follow-up dialog so the call can be recorded.
     */
    private void startCall(CommonDialog callDailog, String phone, long customerId, View view) {
        callDailog.dismiss();
        if (phoneListener == null) {
            phoneListener = new ShoppingCartPresenter.CallTimerListener(this, CustomerDetailActivity.callTime);
        }
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        AndroidUtils.callPhone(this, phone);
        // The existing dialog is reused for repeat calls to the same customer; calling another
        // customer builds a new dialog bound to that id.
        if (followUpDialog == null || followUpCustomerId != customerId) {
            followUpDialog = new FollowUpRecordDialog(this, presenter, customerId);
            followUpCustomerId = customerId;
        }
        followUpDialog.show();
        followUpDialog.setOnDismissListener(
                this::onFollowUpDismiss);
    }

    private void onFollowUpDismiss(DialogInterface dialogInterface) {
        // Keeps the soft keyboard hidden once the follow-up dialog closes.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void showEmpty() {
        // Closes an open follow-up dialog and resets the static CustomerDetailActivity.callTime to
        // 0, but only if a follow-up dialog was ever created.
        AndroidUtils.hideKeyboard(this);
        if (followUpDialog != null) {
            if (followUpDialog.isShowing()) {
                followUpDialog.dismiss();
            }
            CustomerDetailActivity.callTime = 0;
        }
    }

    public void submitBatchAssign() {
        // Copies the current filters and the raw search text into a request for page 1, even if no
        // search has been run, and hands it to CustomersBatchAssignActivity.
        SuccessCustomerRequestBean requestBean = new SuccessCustomerRequestBean();
        requestBean.setContactTime(contactTime);
        requestBean.setState(state);
        requestBean.setUserId(userId);
        requestBean.setKeyword(AndroidUtils.getTextOrEmpty(mEtSearch));
        requestBean.setPage(1);
        CustomersBatchAssignActivity.start(requestBean, this);
    }

    private void initFilterMenu() {
        // Buy-mode menu: member list, contact-result list, then a contact-time tab without a popup
        // view.
        RecyclerView memberRv = new RecyclerView(this);
        memberRv.setLayoutManager(new LinearLayoutManager(this));
        BuckleDetailFilterAdapter assignAdapter = new BuckleDetailFilterAdapter(R.layout.item_text, memberNames);
        memberRv.setAdapter(assignAdapter);
        assignAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMemberSelected(assignAdapter, adapter, view, position);
        });

        RecyclerView stateRv = new RecyclerView(this);
        stateRv.setLayoutManager(new LinearLayoutManager(this));
        BuckleDetailFilterAdapter stateAdapter = new BuckleDetailFilterAdapter(R.layout.item_text,
                Arrays.asList(contactResultOptions));
        stateRv.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener((adapter, view, position) -> {
            onStateTabSelected(stateAdapter, adapter, view, position);
        });

        popupViews.clear();
        popupViews.add(memberRv);
        popupViews.add(stateRv);
        popupViews.add(null);

        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Position 2 is the contact-time tab, and its chosen header position becomes contactTime
        // directly.
        mDropDownMenu.a(Arrays.asList(businessmanHeaders), popupViews, contentView, threeTabDefaults, new DropDownMenu.a_2() {
            @Override
            public void onHeaderItemClick(int position, int headerPos) {
                if (position == 2) {
                    contactTime = headerPos;
                    resetAndLoad();
                }
            }
        });
    }

    private void onMemberSelected(BuckleDetailFilterAdapter assignAdapter, BaseQuickAdapter adapter, View view, int
            position) {
        assignAdapter.setSelectedPosition(position);
        // Row 0 restores the tab's header text and other rows show the member's name, but every
        // row, row 0 included, takes its userId from members at the same index.
        mDropDownMenu.setTabText(position == 0 ? businessmanHeaders[0] : memberNames.get(position));
        mDropDownMenu.closeMenu();
        userId = members.get(position).getUserId();
        resetAndLoad();
    }

    private void onStateTabSelected(BuckleDetailFilterAdapter stateAdapter, BaseQuickAdapter adapter, View view, int
            position) {
        stateAdapter.setSelectedPosition(position);
        mDropDownMenu.setTabText(position == 0 ? businessmanHeaders[1] : contactResultOptions[position]);
        mDropDownMenu.closeMenu();
        // Picking option 1 forces contact time to 2 and updates tab 2 through mDropDownMenu.a; any
        // other option sets it back to 0.
        if (position == 1) {
            mDropDownMenu.a(2, 2);
            contactTime = 2;
        } else {
            mDropDownMenu.a(2, 0);
            contactTime = 0;
        }
        state = position;
        resetAndLoad();
    }

    /**
     * Every filter change, search and pull-to-refresh comes here, so each one restarts at page 1
     * and replaces the list.
     */
    private void resetAndLoad() {
        refresh = true;
        page = 1;
        loadData();
    }

    private void initSimpleFilterMenu() {
        // Two-tab menu for other modes: the contact-result list, then a contact-time tab without a
        // popup view.
        RecyclerView stateRv = new RecyclerView(this);
        stateRv.setLayoutManager(new LinearLayoutManager(this));
        BuckleDetailFilterAdapter stateAdapter = new BuckleDetailFilterAdapter(R.layout.item_text,
                Arrays.asList(contactResultOptions));
        stateRv.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener(((adapter, view, position) ->
        {
            onStateSelected(stateAdapter, adapter, view, position);
        }));

        popupViews.clear();
        popupViews.add(stateRv);
        popupViews.add(null);

        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDropDownMenu.a(Arrays.asList(followUpStatusOptions), popupViews, contentView, twoTabDefaults, this::onFilterChanged);
    }

    private void onStateSelected(BuckleDetailFilterAdapter stateAdapter, BaseQuickAdapter adapter, View view, int position) {
        stateAdapter.setSelectedPosition(position);
        // Same rules as the buy-mode state tab, except that the contact-time tab here is index 1.
        mDropDownMenu.setTabText(position == 0 ? followUpStatusOptions[0] : contactResultOptions[position]);
        mDropDownMenu.closeMenu();
        if (position == 1) {
            mDropDownMenu.a(1, 2);
            contactTime = 2;
        } else {
            mDropDownMenu.a(1, 0);
            contactTime = 0;
        }
        state = position;
        resetAndLoad();
    }

    /**
     * Position 1 is the contact-time tab in the two-tab menu.
     */
    private void onFilterChanged(int position, int headerPos) {
        if (position == 1) {
            contactTime = headerPos;
            resetAndLoad();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Derives the page from the rows already held. For example, 40 customers give 40/20+1 = 3, and
     * 45 also give 3 by integer division; with no list yet it asks for page 1.
     */
    @Override
    public void onLoadMoreRequested() {
        // The next page follows the customers already shown, so a retry asks for the same page.
        page = customers == null ? 1 : customers.size() / 20 + 1;
        loadMore();
    }

    public void loadMore() {
        // With refresh false, showCustomers appends the result and showLoading marks the footer as
        // failed.
        refresh = false;
        loadData();
    }

    /**
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_customer;
    }
}
