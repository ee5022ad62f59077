/*
 * Drives a customer-picking screen: a paged, pull-to-refresh customer list narrowed by city, an
 * application-time option and custom filters, plus a shopping cart panel and a settlement flow.
 * The presenter does the loading, and results come back through the CustomerPickContract.View
 * callbacks, which refill the list, the cart, the filter panel and the filter confirm button.
 * City, date type and the filterParams map are read by every list request, so each change to them
 * is followed by a reload from page one. Settling the cart starts a 2-second poll on the batch's
 * buy state. The poll ends on completion, after one minute, or when the activity is destroyed.
 * Each cart and buy action first goes through OpenAccountDialogs.showStatusDialog with the stored
 * account state.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.FilterBean;
import net.pelvorio.app.bean.PickCustomerListBean;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.common.FilterDataProvider;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.data.options.CollectionOptions;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerPickCustomersComponent;
import net.pelvorio.app.di.module.CustomerPickModule;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.presenter.CustomerPresenter;
import net.pelvorio.app.contract.CustomerPickContract;
import net.pelvorio.app.ui.adapter.BuckleDetailFilterAdapter;
import net.pelvorio.app.ui.adapter.CustomerFilterAdapter;
import net.pelvorio.app.ui.adapter.CustomerShoppingAdapter;
import net.pelvorio.app.ui.adapter.PickCustomerAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;
import net.pelvorio.app.ui.weight.AppBarStateListener;
import net.pelvorio.app.ui.weight.BadgeImageView;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.LoadingDialog;

/**
 * Also acts as the list adapter's load-more listener, so scrolling near the end of the customer
 * list calls onLoadMoreRequested.
 */
public class PickCustomersActivity extends BaseActivity<CustomerPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, CustomerPickContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.appbar_order)
    AppBarLayout mAppbarOrder;
    @BindView(R.id.iv_pick_customer)
    ImageView mIvPickCustomer;
    @BindView(R.id.tv_pick_customer_city)
    TextView mTvPickCustomerCity;
    @BindView(R.id.tv_pick_customer_date)
    TextView mTvPickCustomerDate;
    @BindView(R.id.cl_customer_pick_filter)
    ConstraintLayout mClCustomerPickFilter;
    @BindView(R.id.rb_application_time)
    RecyclerView mRvApplicationTime;
    @BindView(R.id.v_application_time)
    View mVApplicationTime;
    @BindView(R.id.cl_pick_customer)
    ConstraintLayout mClPickCustomer;
    @BindView(R.id.rv_pick_customer)
    RecyclerView mRvPickCustomer;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_pick_customer_filter)
    TextView mTvPickCustomerFilter;
    @BindView(R.id.tv_filter_confirm)
    TextView mTvFilterConfirm;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.cl_filter)
    ConstraintLayout mClFilter;
    @BindView(R.id.tv_title_filter)
    TextView mTvTitleFilter;
    @BindView(R.id.toolbar_filter)
    Toolbar mToolBarFilter;
    @BindView(R.id.iv_shopping_total)
    BadgeImageView mIvShoppingTotal;
    @BindView(R.id.tv_customer_total)
    TextView mTvCustomerTotal;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.v_shopping_bg)
    View mVShoppingBg;
    @BindView(R.id.rv_shopping)
    RecyclerView mRvShopping;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    //! Defines the currently selected city for customer pick.
    public static CitysBean currentCity;
    //! Defines the current selected date type for customer pick.
    public static Integer dateType = 0;

    /**
     * Kept in step with the app bar by the listener added in initAppBarListener.
     */
    private AppBarStateListener.AppBarState appBarState = AppBarStateListener.AppBarState.IDLE;
    /**
     * The same map object is given to the filter adapter, the shop and batch-buy screens, the
     * count request and every list request, so changes made through any of them reach the next
     * request.
     */
    private HashMap<String, String> filterParams = new HashMap<>();
    /**
     * Filter definitions from the server, appended to the built-in filter rows in initFilter; an
     * empty list makes the filter button fetch them again instead of opening the panel.
     */
    private List<ScreenConditionBean> filterConditions = new ArrayList<>();
    /**
     * Read once from preferences at start-up; passed to every account-status check, and a value of
     * 5 makes onResume reload the cart.
     */
    private int accountState = 0;
    /**
     * Chooses how showShoppingCart reacts: 1 after adding from the list (fly animation), 2 after
     * deleting or clearing in the cart panel, 3 after resuming or opening the panel (plain
     * refresh).
     */
    private Integer shoppingAction = 0;
    private boolean hasAccountAccess;
    /**
     * True while the application-time option list is shown; toggled by expandDatePanel and
     * collapseDatePanel.
     */
    private boolean isDateExpanded = false;
    /**
     * Alternates with scroll direction so that each direction change calls setExpanded only once;
     * see the scroll listener in initCustomerList.
     */
    private boolean isAppBarExpanded = true;
    /**
     * Set when the user opens the cart, so the next cart result builds and shows the cart panel;
     * cleared when the panel hides.
     */
    private boolean showShopping = false;
    /**
     * Stays null until the first page arrives; showPickCustomers creates it and then refills the
     * same list.
     */
    private List<PickCustomerListBean> customerList;
    /**
     * Flat cart list with header rows mixed in, so a position in the cart adapter indexes it
     * directly.
     */
    private List<ShoppingCartBean.AvaliableBean> avaliableList;
    private PickCustomerAdapter pickCustomerAdapter;
    /**
     * Page number sent with each list request; reset to 1 on reload and incremented before each
     * later page.
     */
    private long pageNo = 1;
    /**
     * Tells showPickCustomers whether to replace the list or append to it, and showLoading whether
     * the load-more footer is involved.
     */
    private boolean isFirstPage = true;
    private LinearLayoutManager layoutManager;
    private CustomerFilterAdapter filterAdapter;
    private CustomerShoppingAdapter shoppingAdapter;
    /**
     * Created on the main thread in field initialisation, so the polling runnable runs on the UI
     * thread and can touch views directly.
     */
    private Handler handler = new Handler();
    private boolean isStopped = false; // 控制轮询是否停止
    private Runnable pollRunnable;
    private long elapsedTime = 0; // 累积轮询时间
    /**
     * Batch number of the settlement being polled; set from the settlement response before polling
     * starts.
     */
    private String batchNo;
    private ShoppingCartBean shoppingCart;

    private LoadingDialog loadingDialog;
    private TextView loadingText;

    /**
     * Plain launch with no extras; the screen sets up its city, date type and filters from
     * preferences and defaults.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PickCustomersActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view of CustomerPickModule, which
        // supplies the presenter used throughout.
        DaggerPickCustomersComponent.builder().initialize(appComponent)
                .customerPickModule(new CustomerPickModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Polls the buy state every 2 seconds until polling is stopped
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // Time is counted before the timeout check. The first run happens at once
                // (handler.post), so run k sees 2000·k; run 31 sees 62000 > 60000 and times out
                // about 60 s in, after at most 30 state requests.
                elapsedTime += 2000;
                // A batch still unsettled after a minute: polling stops and the screen is given back.
                if (elapsedTime > 60000) {
                    cancelPolling();
                    hideLoading();
                    new CommonDialog(PickCustomersActivity.this, "结算超时", "订单仍在结算中，请稍后在购买记录中查看", "我知道了").show();
                    return;
                }

                // A blank batch number skips the request but still counts towards the one-minute
                // timeout.
                if (TextUtil.isNotBlank(batchNo)) {
                    presenter.loadBuyState(batchNo);
                }
                // 检查是否结束轮询
                if (!isStopped) {
                    // Reschedules itself, so one post from showCommonInfo keeps the loop going
                    // until cancelPolling removes it or the timeout returns early.
                    handler.postDelayed(this, 2000);
                } else if (pollRunnable != null) {
                    // After destruction the runnable is dropped, so any later handler.post of
                    // pollRunnable would have nothing to run.
                    handler.removeCallbacks(pollRunnable);
                    pollRunnable = null;
                }
            }
        };

        // Order matters: the city and the list adapter must exist before requestCustomers, which
        // reads currentCity.getCode() and sets the adapter's empty view.
        loadAccountState();
        initToolbar();
        initCity();
        adjustLayoutHeights();
        initCustomerList();
        // Loads filter definitions quietly (show = false): the panel stays closed and no
        // empty-data toast is shown.
        presenter.loadScreenConditions(false);
        requestCustomers();
        initDateFilter();
        initAppBarListener();
        // A pull-down reload keeps the current city, date type and filters and restarts at page
        // one; the spinner is stopped when the first page arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        resetAndReload();
    }

    private void loadAccountState() {
        // Falls back to 0 when nothing has been saved.
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("挑选客户");
        // Both toolbars use the same back icon tinted blue at size 20.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076ff"), 20));
        // The main back arrow closes the top activity through AppManager rather than calling
        // finish directly.
        mToolBar.setNavigationOnClickListener(v -> AppManager.getInstance().finishTopActivity());
        mTvTitleFilter.setText("自定义筛选");
        mToolBarFilter.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076FF"), 20));
        // The filter panel's back arrow only slides the panel away; the screen itself stays open.
        mToolBarFilter.setNavigationOnClickListener(v -> hideFilterPanel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or without RESULT_OK are ignored, so backing out of the city picker
        // keeps the current city.
        if (data != null && RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0:
                    // Request code 0 is the one used when the city label is tapped; the new city
                    // replaces the static field and the list reloads from page one.
                    currentCity = (CitysBean) data.getSerializableExtra("CITY");
                    mTvPickCustomerCity.setText(currentCity.getName());
                    isFirstPage = true;
                    resetAndReload();
                default:
                    break;
            }
        }
    }

    private void initAppBarListener() {
        AppBarStateListener listener = new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Only records the state; nothing here changes in response.
                PickCustomersActivity.this.appBarState = state;
            }
        };
        // 为 AppBarLayout 添加状态监听器
        mAppbarOrder.addOnOffsetChangedListener(listener);
    }

    private void initCity() {
        // A fresh CitysBean on every start; the saved city is used only when both its name and its
        // code are non-blank, otherwise both fall back together to the built-in default.
        currentCity = new CitysBean();
        String cityName = PrefsUtil.get("city_name", "");
        String cityCode = PrefsUtil.get("city_code", "");
        if (TextUtil.isNotBlank(cityName) && TextUtil.isNotBlank(cityCode)) {
            currentCity.setName(cityName);
            currentCity.setCode(cityCode);
        } else {
            currentCity.setName("北京");
            currentCity.setCode("010");
        }
        mTvPickCustomerCity.setText(currentCity.getName());
    }

    private void adjustLayoutHeights() {
        int screenHeight = ScreenUtils.getScreenHeight(this);
        AppBarLayout.LayoutParams param = (AppBarLayout.LayoutParams) mClCustomerPickFilter.getLayoutParams();
        // Heights are fractions of the screen height: on a 2000 px screen the filter bar gets 130
        // px and the image 224 px.
        param.height = (int) (screenHeight * 0.065);
        mClCustomerPickFilter.setLayoutParams(param);
        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) mIvPickCustomer.getLayoutParams();
        param2.height = (int) (screenHeight * 0.112);
        mIvPickCustomer.setLayoutParams(param2);
    }

    private void initCustomerList() {
        layoutManager = new LinearLayoutManager(this);
        mRvPickCustomer.setLayoutManager(layoutManager);
        // The adapter is built with customerList, which is still null here; the list is supplied
        // later by setNewData in showPickCustomers.
        mRvPickCustomer.addItemDecoration(new SpaceItemDecoration(30));
        pickCustomerAdapter = new PickCustomerAdapter(R.layout.item_pick_customer, customerList);
        // Load-more fires when five items from the end are reached.
        pickCustomerAdapter.setPreLoadNumber(5);
        pickCustomerAdapter.setOnLoadMoreListener(this, mRvPickCustomer);
        mRvPickCustomer.setAdapter(pickCustomerAdapter);
        pickCustomerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeat taps on the same view are dropped before any dialog or request.
            if (CallThrottle.shouldThrottle(view)) {
                return;
            }
            // Shows the account-status dialog when needed; the tap goes no further unless it
            // reports access.
            hasAccountAccess = OpenAccountDialogs.showStatusDialog(this, accountState);
            if (!hasAccountAccess) {
                return;
            }
            // The position indexes customerList directly, which holds because the adapter was
            // given this same list in showPickCustomers.
            PickCustomerListBean customer = customerList.get(position);
            switch (view.getId()) {
                case R.id.view_channel_click:
                    PickCustomersShopActivity.start(this, currentCity, dateType,
                            customer.getChannelId(), customer.getChannelCode(), filterParams);
                    break;
                case R.id.iv_customer_shopping:
                    // The add-to-cart request is sent only when isCustomerPicked returns true for
                    // this customer against the current cart list.
                    if (presenter.isCustomerPicked(avaliableList, customer)) {
                        presenter.addToCart(customer.getCustomerId(), customer.getCustomerName(), customer.getDiscount().doubleValue(),
                                customer.getPrice().doubleValue(), customer.getLoanAmt(), position);
                        // Marks the coming cart result as a list addition, so showShoppingCart
                        // plays the fly-to-cart animation from this row.
                        shoppingAction = 1;
                    }
                    break;
                case R.id.tv_cusmoter_buy_now:
                    // Buying one customer needs a second tap on the dialog's confirm button;
                    // cancelling sends nothing.
                    CommonDialog dialog = new CommonDialog(this, "抢购确认", "立即抢购此客户", "取消", "确认");
                    dialog.show();
                    dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            presenter.loadNearbyCustomers(customer.getCustomerId(), customer.getCustomerName(), customer.getDiscount().doubleValue(), customer.getPrice().doubleValue(), customer.getLoanAmt());
                        }
                    });
            }
        });
        // Tapping a whole row, outside its child buttons, asks the presenter to remove that
        // customer from the cart.
        pickCustomerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (CallThrottle.shouldThrottle(view)) {
                return;
            }
            hasAccountAccess = OpenAccountDialogs.showStatusDialog(this, accountState);
            if (!hasAccountAccess) {
                return;
            }
            presenter.removeCartItem(customerList.get(position).getCustomerId());
        });

        mRvPickCustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Negative dy means the content moves back towards its top.
                if (dy < 0) {
                    if (!isAppBarExpanded) {
                        return;
                    }
                    // canScrollVertically(-1) is false only when the list is already at its very
                    // top.
                    boolean canScrollUp = recyclerView.canScrollVertically(-1);
                    if (!canScrollUp) {
                        isAppBarExpanded = false;
                        // Expands the app bar once the list reaches its top; the flag is cleared
                        // so further upward scrolling doesn't repeat it.
                        mAppbarOrder.setExpanded(true);
                        // Cancel the ongoing touch so the expanded app bar takes over
                        MotionEvent mEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        recyclerView.dispatchTouchEvent(mEvent);
                    }
                } else if (dy > 0) {
                    // The first downward scroll after an expansion collapses the app bar and
                    // re-arms the expansion above.
                    if (!isAppBarExpanded) {
                        isAppBarExpanded = true;
                        mAppbarOrder.setExpanded(false);
                    }
                }
            }
        });
    }

    private void initFilter() {
        mRvFilter.setLayoutManager(new LinearLayoutManager(this));
        // Built-in filter rows come first, then one row per server condition with its name, key
        // and tags.
        List<FilterBean> list = FilterDataProvider.getFilterBeans();
        for (ScreenConditionBean screenCondition : filterConditions) {
            FilterBean bean = new FilterBean();
            bean.setFilterType(screenCondition.getName());
            bean.setKey(screenCondition.getKey());
            bean.setFilterConditions(screenCondition.getTags());
            list.add(bean);
        }
        // Each time a filter choice changes, the adapter calls back here to fetch a count for the
        // current city, date type and map, and the result is shown on the confirm button.
        filterAdapter = new CustomerFilterAdapter(R.layout.item_filter, list, filterParams,
                () -> {
                    presenter.loadCustomerCount(currentCity.getCode(), dateType, filterParams);
                });
        mRvFilter.setAdapter(filterAdapter);
    }

    private void initDateFilter() {
        mRvApplicationTime.setLayoutManager(new LinearLayoutManager(this));
        // 申请时间
        BuckleDetailFilterAdapter timeFilterAdapter = new BuckleDetailFilterAdapter(R.layout.item_text,
                Arrays.asList(CollectionOptions.callTimeOptions));
        mRvApplicationTime.setAdapter(timeFilterAdapter);
        timeFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the chosen option, puts it on the date label (position 0 shows the
                // default label text), restores the closed-state arrow and closes the list.
                timeFilterAdapter.setSelectedPosition(position);
                mTvPickCustomerDate.setText(0 == position ? "申请时间" : CollectionOptions.callTimeOptions[position]);
                mTvPickCustomerDate.setTextColor(getResources().getColor(R.color.text_color_deep));
                Drawable right = getResources().getDrawable(R.mipmap.h_sanjiao_x);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                mTvPickCustomerDate.setCompoundDrawables(null, null, right, null);
                collapseDatePanel();
                // The option's position is the date type sent with requests, so option 0 gives
                // date type 0, the same as the starting value.
                dateType = position;
                resetAndReload();
            }
        });
    }

    private void hideFilterPanel() {
        // Slides the filter panel out to the right; the filters already chosen stay in
        // filterParams.
        Slide slideAnim = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClFilter, slideAnim);
        AndroidUtils.hide(mClFilter);
    }

    private void collapseDatePanel() {
        isDateExpanded = false;
        Slide slideAnim = new Slide(Gravity.BOTTOM);
        // Animates both the dimming view and the option list together so they appear and vanish as
        // one.
        TransitionManager.beginDelayedTransition(mClPickCustomer, slideAnim);
        AndroidUtils.hide(mVApplicationTime);
        AndroidUtils.hide(mRvApplicationTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes any pending poll; setting isStopped also ends a runnable already running at its
        // next check.
        cancelPolling();
        isStopped = true; // 返回上一页，停止轮询

        // These statics outlive the instance, so they are reset here to keep the next visit from
        // inheriting this city and date type.
        currentCity = null;
        dateType = 0;
        filterParams = null;
    }

    private void cancelPolling() {
        // A null runnable means there is nothing to remove.
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));  // PageName
        MobclickAgent.onResume(this);
        // The cart is reloaded on every resume only for account state 5.
        if (5 == accountState) {
            presenter.loadCart();
        }
        // Any cart result handled after this takes the plain refresh branch of showShoppingCart
        // rather than the animation or delete branch.
        shoppingAction = 3;
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));  // PageName

        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pick_customers;
    }

    // CustomerPickContract.View implementations.
    @Override
    public void showScreenConditions(List<ScreenConditionBean> screenConditions, boolean show) {
        // The empty-data toast appears only when the user asked for the panel; a quiet load with
        // no conditions says nothing.
        if (screenConditions.isEmpty() && show) {
            ToastUtils.showToast(BSApplication.getAppContext(), "来源数据为空,请稍候重试!");
        }
        if (filterConditions == null) {
            filterConditions = new ArrayList<>();
        }
        // The list is cleared and refilled in place, then initFilter rebuilds the filter adapter
        // from scratch, dropping the previous one.
        filterConditions.clear();
        filterConditions.addAll(screenConditions);
        initFilter();
        if (show) {
            // With show set, the panel opens if conditions now exist; otherwise showFilterOrFetch
            // asks for them again with show set.
            showFilterOrFetch();
        }
    }

    @Override
    public void showPickCustomers(List<PickCustomerListBean> customers) {
        // First result creates the list that the adapter then shares.
        if (customerList == null) {
            customerList = new ArrayList<>();
        }
        // First page: the spinner stops and the whole list is replaced; later pages are appended
        // through the adapter, which adds them to that same list.
        if (isFirstPage) {
            mRefreshLayout.finishRefresh();
            customerList.clear();
            customerList.addAll(customers);
            pickCustomerAdapter.setNewData(customerList);
        } else {
            pickCustomerAdapter.addData(customers);
        }
        // Pages hold 20 customers: a page of 20 leaves load-more on for the next page, while a
        // page of 13 ends it, so no further page is asked for.
        if (customers.size() < 20) {
            pickCustomerAdapter.loadMoreEnd();
        } else {
            pickCustomerAdapter.loadMoreComplete();
        }
        pickCustomerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Only affects later pages: the load-more footer is put into its failed state; the first
        // page is left as it is.
        if (!isFirstPage)
            pickCustomerAdapter.loadMoreFail();
    }

    @Override
    public void showShoppingCart(ShoppingCartBean shoppingCartBean) {
        shoppingCart = shoppingCartBean;

        // A null or empty list is replaced with a new one, so a cart adapter built earlier on the
        // old empty list won't see these rows until initShoppingList runs again.
        if (avaliableList == null || avaliableList.isEmpty()) {
            avaliableList = new ArrayList<>();
        } else {
            avaliableList.clear();
        }
        // Each non-empty group gets a header row first: 2 available and 1 taken customer give 5
        // entries, header, 2 rows, header, 1 row.
        List<ShoppingCartBean.AvaliableBean> availableCus = shoppingCartBean.getAvaliable();
        if (!availableCus.isEmpty()) {
            avaliableList.add(new ShoppingCartBean.AvaliableBean(true, "可抢购"));
            avaliableList.addAll(availableCus);
        }
        List<ShoppingCartBean.AvaliableBean> notAvailableCus = shoppingCartBean.getUnAvaliable();
        if (!notAvailableCus.isEmpty()) {
            avaliableList.add(new ShoppingCartBean.AvaliableBean(true, "已被抢"));
            avaliableList.addAll(notAvailableCus);
        }
        // The animation runs only for a list addition whose row is on screen; an addition whose
        // row has scrolled off falls to the final branch and just refreshes the badge and total.
        if (1 == shoppingAction && null != layoutManager.findViewByPosition(shoppingCartBean.getAdapterPosition())) {
            ConstraintLayout clItem = (ConstraintLayout) layoutManager.findViewByPosition(shoppingCartBean.getAdapterPosition());
            ImageView imageView = clItem.findViewById(R.id.iv_customer_shopping);
            presenter.playFlyToCartAnimation(imageView, mClPickCustomer,
                    mIvShoppingTotal, mRvPickCustomer, shoppingCartBean, mTvCustomerTotal);
            imageView.setBackgroundResource(R.mipmap.k_jiagou_s);
        } else if (2 == shoppingAction) {
            if (avaliableList.isEmpty()) {
                hideShoppingPanel();
            }
            pickCustomerAdapter.notifyDataSetChanged();
            mIvShoppingTotal.setBadgeText("" + shoppingCartBean.getChosenNum());
            // The total is shown as a plain decimal string after the currency sign.
            mTvCustomerTotal.setText("￥" + BigDecimalUtils.toPlainStringOrZero(shoppingCartBean.getAmount()));
        } else {
            pickCustomerAdapter.notifyDataSetChanged();
            mIvShoppingTotal.setBadgeText("" + shoppingCartBean.getChosenNum());
            mTvCustomerTotal.setText("￥" + BigDecimalUtils.toPlainStringOrZero(shoppingCartBean.getAmount()));
        }
        // Settlement is possible only while the cart list has entries, header rows included.
        if (avaliableList.isEmpty()) {
            mTvSettlement.setEnabled(false);
            mTvSettlement.setBackgroundColor(getResources().getColor(R.color.cut_line));
        } else {
            mTvSettlement.setEnabled(true);
            mTvSettlement.setBackgroundResource(R.mipmap.w_daohang);
        }
        // The cart panel is rebuilt on each result while it should be shown, and slid in only if
        // it is currently hidden.
        if (showShopping) {
            initShoppingList();
            if (View.GONE == mRvShopping.getVisibility()) {
                showShoppingPanel();
            }
        }
    }

    @Override
    public void onCustomerSelected(long selectCount) {
        String filterOption = "确定";
        // The count is added only when at least one filter is set, so clearing all filters shows
        // just the plain label.
        if (filterParams != null && !filterParams.isEmpty()) {
            // With filters set and a count of 0 the label becomes exactly the text that makes the
            // confirm button ignore taps.
            filterOption += "(找到" + selectCount + "个客户)";
        }
        mTvFilterConfirm.setText(filterOption);
    }



    @Override
    public void showCommonInfo(CustomerCommonnBean customerCommonnBean) {
        // State 1 means the settlement was accepted: the loading dialog appears and polling
        // starts; any other state stops polling and shows the response message.
        if(1 == customerCommonnBean.getState()) {
            showSettlementLoading();
            // The batch number must be stored before the first run, which uses it at once.
            batchNo=customerCommonnBean.getBatchNo();
            // Resetting time lets each new settlement have its own full minute.
            elapsedTime = 0;
            handler.post(pollRunnable);
        }else
        {
            cancelPolling();
            hideLoading();
            CommonDialog dialog;
            dialog = new CommonDialog(this, "抢购失败", customerCommonnBean.getMsg(), "我知道了");
            dialog.show();
        }
    }

    public void showSettlementLoading() {
        // One dialog is created lazily and reused across settlements.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        loadingDialog.show();
        // The text view is looked up after show, once the dialog's content exists.
        loadingText = loadingDialog.findViewById(R.id.tv_load_dialog);
        loadingText.setText("订单结算中");
    }

    public void hideLoading() {
        // Safe to call before any settlement has started; nothing happens.
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showBuyState(CustomerBuyStateBean customerBuyState) {

        // Polling and the loading dialog end when the complete state is 1; any other state
        // leaves polling running, for up to a minute.
        if(1 == customerBuyState.getCompleteState()) {
            cancelPolling();
            hideLoading();
            CustomerSettlementResultActivity.startResult(this, customerBuyState);
        }

    }

    @Override
    public void showCustomerDetail(CustomerDetailBean customerDetail) {
        CustomerDetailActivity.start(this, customerDetail, 0);
    }

    @Override
    public void showActionResult(BaseBean baseBean, long customerId) {
        // The action result itself is not shown; it only leads to loading the customer's detail,
        // which showCustomerDetail then opens.
        presenter.loadCustomerDetail(customerId, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number rises before the request, so the first load-more asks for page 2.
        pageNo++;
        loadNextPage();
    }

    @OnClick({R.id.v_shopping_bg, R.id.v_shopping, R.id.tv_settlement, R.id.tv_reset,
            R.id.tv_batch_buy, R.id.tv_filter_confirm, R.id.tv_pick_customer_date,
            R.id.tv_pick_customer_city, R.id.tv_pick_customer_filter, R.id.v_application_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_shopping_bg:
                hasAccountAccess = OpenAccountDialogs.showStatusDialog(this, accountState);
                if (!hasAccountAccess) {
                    return;
                }
                // Flags the panel to open and reloads the cart; showShoppingCart does the opening
                // once the cart arrives.
                showShopping = true;
                presenter.loadCart();
                shoppingAction = 3;
                break;
            case R.id.v_shopping:
                hasAccountAccess = OpenAccountDialogs.showStatusDialog(this, accountState);
                if (!hasAccountAccess) {
                    return;
                }
                hideShoppingPanel();
                break;
            case R.id.tv_settlement:
                hasAccountAccess = OpenAccountDialogs.showStatusDialog(this, accountState);
                if (!hasAccountAccess) {
                    return;
                }
                // The settlement dialog appears only when the cart has entries; confirming asks
                // the presenter to settle, and its answer arrives in showCommonInfo.
                if (avaliableList != null && !avaliableList.isEmpty()) {
                    CommonDialog dialog = new CommonDialog(this, "结算确认", "立即结算购物车内所有客户？", "取消", "确认");
                    dialog.show();
                    dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            presenter.loadCustomerCommon();
                        }
                    });

                }
                break;
            case R.id.tv_reset:
                // Clears every filter in the shared map, refreshes the count with none set and
                // redraws the filter rows.
                filterParams.clear();
                presenter.loadCustomerCount(currentCity.getCode(), dateType, filterParams);
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_batch_buy:
                hasAccountAccess = OpenAccountDialogs.showStatusDialog(this, accountState);
                if (!hasAccountAccess) {
                    return;
                }
                batchBuy();
                break;
            case R.id.tv_filter_confirm:
                // Confirming is refused while the filters match no customers, judged by the label
                // text set in onCustomerSelected.
                if ("确定(找到0个客户)".equals(AndroidUtils.getTextOrEmpty(mTvFilterConfirm))) {
                    return;
                }
                // Reloads with the filters as they stand; plain "确定" (none set, e.g. after a reset)
                // brings back the unfiltered list.
                isFirstPage = true;
                resetAndReload();
                hideFilterPanel();
                break;
            case R.id.tv_pick_customer_date:
                // The app bar is collapsed first so the option list opens below the filter bar.
                mAppbarOrder.setExpanded(false);
                // Each tap flips between the open state (brand-coloured label, selected arrow) and
                // the closed state.
                if (isDateExpanded) {
                    mTvPickCustomerDate.setTextColor(getResources().getColor(R.color.text_color_deep));
                    Drawable right = getResources().getDrawable(R.mipmap.h_sanjiao_x);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    mTvPickCustomerDate.setCompoundDrawables(null, null, right, null);
                    collapseDatePanel();
                } else {
                    mTvPickCustomerDate.setTextColor(getResources().getColor(R.color.brand_color));
                    Drawable right = getResources().getDrawable(R.mipmap.h_sanjiao_x_s);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    mTvPickCustomerDate.setCompoundDrawables(null, null, right, null);
                    expandDatePanel();
                }
                break;
            case R.id.tv_pick_customer_city:
                // The chosen city returns through onActivityResult under request code 0.
                startActivityForResult(BSCityActivity.getStartIntent(this), 0);
                break;
            case R.id.v_application_time:
                // Tapping the dimmed area closes the option list without changing the date type.
                mTvPickCustomerDate.setTextColor(getResources().getColor(R.color.text_color_deep));
                Drawable right = getResources().getDrawable(R.mipmap.h_sanjiao_x);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                mTvPickCustomerDate.setCompoundDrawables(null, null, right, null);
                collapseDatePanel();
                break;
            case R.id.tv_pick_customer_filter:
                // Opens the panel if conditions are loaded, otherwise fetches them and opens it
                // when they arrive.
                showFilterOrFetch();
                break;
        }
    }

    private void expandDatePanel() {
        isDateExpanded = true;
        Slide slideAnim = new Slide(Gravity.BOTTOM);
        TransitionManager.beginDelayedTransition(mClPickCustomer, slideAnim);
        AndroidUtils.show(mVApplicationTime);
        AndroidUtils.show(mRvApplicationTime);
    }

    public void loadNextPage() {
        // Appends the next page; pageNo must already have been advanced by the caller.
        isFirstPage = false;
        requestCustomers();
    }

    public void batchBuy() {
        // Passes the current city, date type and filter map, with the first entry of SOURCE_NAMES as the
        // mode.
        CustomersBatchBuyActivity.start(currentCity, dateType, "",
                filterParams, CustomersBatchBuyActivity.SOURCE_NAMES[0], this);
    }

    private void hideShoppingPanel() {
        // Clears the flag so later cart results no longer reopen the panel.
        showShopping = false;
        Slide slideAnim = new Slide(Gravity.BOTTOM);
        TransitionManager.beginDelayedTransition(mClPickCustomer, slideAnim);
        AndroidUtils.hide(mVShoppingBg);
        AndroidUtils.hide(mRvShopping);
    }

    private void showFilterOrFetch() {
        // No conditions yet means there is nothing to show, so they are fetched with show set and
        // the panel opens once they arrive.
        if (filterConditions == null || filterConditions.isEmpty()) {
            presenter.loadScreenConditions(true);
        } else {
            Slide slideAnim = new Slide(Gravity.RIGHT);
            TransitionManager.beginDelayedTransition(mClFilter, slideAnim);
            AndroidUtils.show(mClFilter);
        }
    }

    private void initShoppingList() {
        mRvShopping.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built over the current cart list each time the panel is refreshed;
        // header and content rows use separate layouts.
        shoppingAdapter = new CustomerShoppingAdapter(R.layout.item_shopping_content,
                R.layout.item_shopping_header, avaliableList);
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) mRvShopping.getLayoutParams();
        // More than 8 entries, header rows included, caps the panel at half the screen, for
        // example 960 px on a 1920 px screen; up to 8 it wraps its content.
        if (avaliableList != null && avaliableList.size() > 8) {
            param.height = (int) (ScreenUtils.getScreenHeight(this) * 0.5);
        } else {
            param.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }
        mRvShopping.setLayoutParams(param);
        mRvShopping.setAdapter(shoppingAdapter);
        shoppingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                hasAccountAccess = OpenAccountDialogs.showStatusDialog(PickCustomersActivity.this, accountState);
                if (!hasAccountAccess) {
                    return;
                }
                // Positions index avaliableList directly because the adapter was built on this
                // list.
                ShoppingCartBean.AvaliableBean bean = avaliableList.get(position);
                switch (view.getId()) {
                    case R.id.iv_del_shop_customer:
                        // Deleting one customer sends its id with 0; shoppingAction 2 lets the
                        // result close the panel if the cart ends up empty.
                        presenter.updateCartItem(bean.getCustomerId(), 0);
                        shoppingAction = 2;
                        break;
                    case R.id.iv_clear_shop:
                        final CommonDialog dialog = new CommonDialog(PickCustomersActivity.this, "确认清空？", "是否真的清空购物车", "取消", "确定");
                        dialog.show();
                        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shoppingAction = 2;
                                // The clear button sits on a header row; the header text picks the
                                // group: 1 for the available group, 2 for any other, with 0 as the
                                // customer id.
                                if ("可抢购" == bean.getShoppingHeader()) {
                                    presenter.updateCartItem(0, 1);
                                } else {
                                    presenter.updateCartItem(0, 2);
                                }
                                dialog.dismiss();
                            }
                        });
                        break;
                }
            }
        });
    }

    private void showShoppingPanel() {
        // Nothing slides in when the cart has no entries.
        if (avaliableList == null || avaliableList.isEmpty()) {
            return;
        }
        Slide slideAnim = new Slide(Gravity.BOTTOM);
        TransitionManager.beginDelayedTransition(mClPickCustomer, slideAnim);
        AndroidUtils.show(mVShoppingBg);
        AndroidUtils.show(mRvShopping);
    }

    private void resetAndReload() {
        // Both the page number and the first-page flag are reset so the result replaces the list.
        pageNo = 1;
        isFirstPage = true;
        requestCustomers();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-launch of this activity reloads from page one with the city, date type and filters
        // it already has.
        resetAndReload();
    }

    public void requestCustomers() {
        // Sends the current city code, date type, shared filter map and page number; the reply
        // arrives in showPickCustomers.
        presenter.loadPickCustomers(currentCity.getCode(), dateType, filterParams, pageNo);
        // The empty view is set again on every request and shows only when the adapter holds no
        // items.
        pickCustomerAdapter.setEmptyView(EmptyViewFactory.createEmptyView(this,
                R.mipmap.kong, "没有符合的客户哦"));
    }

    public List<ShoppingCartBean.AvaliableBean> getAvaliableList() {
        // A null cart gives a new empty list each call, and it isn't stored, so items added to it
        // are lost.
        if (avaliableList == null) {
            return new ArrayList<>();
        }
        return avaliableList;
    }

}
