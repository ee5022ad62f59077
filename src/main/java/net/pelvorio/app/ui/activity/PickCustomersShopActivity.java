/*
 * Runs a single channel's customer storefront: a filtered, paged list of customers, a cart of
 * picked customers, and a checkout whose outcome is polled until it completes. initView reads the
 * launch extras, builds the lists and asks the presenter for screen conditions, channel details
 * and the first page of customers. Presenter results come back through the
 * CustomerPickContract.View callbacks (showPickCustomers, showShoppingCart, showCommonInfo,
 * showBuyState and the rest), which redraw the views. The query state (city, applyTime, channelId,
 * keyMap, pageNo) is shared by paging, refresh, the city picker, the application-time list and the
 * filter panel; each of these resets pageNo and firstPage before reloading. The pendingAction
 * field records which cart request was sent last, so that showShoppingCart can choose the right
 * redraw.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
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
import net.pelvorio.app.common.FilterDataProvider;
import net.pelvorio.app.data.options.CollectionOptions;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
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
import net.pelvorio.app.di.component.DaggerPickCustomersShopComponent;
import net.pelvorio.app.di.module.CustomerPickModule;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChannelDetailBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.FilterBean;
import net.pelvorio.app.bean.PickCustomerListBean;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.presenter.CustomerPresenter;
import net.pelvorio.app.contract.CustomerPickContract;
import net.pelvorio.app.ui.adapter.BuckleDetailFilterAdapter;
import net.pelvorio.app.ui.adapter.CustomerFilterAdapter;
import net.pelvorio.app.ui.adapter.CustomerFilterTagAdapter;
import net.pelvorio.app.ui.adapter.CustomerShoppingAdapter;
import net.pelvorio.app.ui.adapter.PickCustomerShopAdapter;
import net.pelvorio.app.ui.weight.AppBarStateListener;
import net.pelvorio.app.ui.weight.BadgeImageView;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.LoadingDialog;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;

/**
 * Serves as the presenter's view and as the load-more listener for the customer list adapter.
 */
public class PickCustomersShopActivity extends BaseActivity<CustomerPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, CustomerPickContract.View {
    @BindView(R.id.tv_filter_confirm)
    TextView mTvFilterConfirm;
    @BindView(R.id.tv_title_filter)
    TextView mTvTitleFilter;
    @BindView(R.id.toolBar_filter)
    Toolbar mToolBarFilter;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.cl_filter)
    ConstraintLayout mClFilter;
    @BindView(R.id.appbar_order)
    AppBarLayout mAppbarOrder;

    private TextView loadingText;
    /**
     * Rows for the cart panel: a header row before each non-empty group, then that group's items.
     * Null until the first cart response arrives.
     */
    private List<ShoppingCartBean.AvaliableBean> cartItems;
    /**
     * Backing list for pickCustomerAdapter. Item click handlers index into it by adapter position,
     * so it must stay the adapter's data list.
     */
    private List<PickCustomerListBean> pickCustomers;

    @BindView(R.id.rv_pick_customer)
    RecyclerView mRvPickCustomer;
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.tv_pick_customer_city)
    TextView mTvPickCustomerCity;
    @BindView(R.id.tv_pick_customer_date)
    TextView mTvPickCustomerDate;
    @BindView(R.id.tv_pick_customer_filter)
    TextView mTvPickCustomerFilter;
    @BindView(R.id.cl_pick_customer)
    ConstraintLayout mClPickCustomer;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_desc)
    TextView tvShopDesc;

    /**
     * Result of the most recent account-status check. Each gated action overwrites it and stops
     * when it is false.
     */
    private boolean accountOpened;
    @BindView(R.id.tv_batch_buy)
    TextView tvBatchBuy;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_shop_bg)
    ImageView ivShopBg;

    /**
     * Last state reported by the app bar offset listener.
     */
    private AppBarStateListener.AppBarState appBarState = AppBarStateListener.AppBarState.IDLE;
    private LinearLayoutManager pickLayoutManager;
    /**
     * 申请时间
     */
    private int applyTime = 0;
    /**
     * 是否展开申请时间
     */
    private boolean applicationTimeExpanded = false;

    /**
     * Starts true, so the first upward scroll that reaches the top of the list expands the app
     * bar. Each direction then acts only once until the other direction flips the flag.
     */
    private boolean appbarCollapsed = true;

    /**
     * The city and the key map travel as Serializable extras. readIntentData reads each key back
     * under the same name.
     */
    public static void start(Context context, CitysBean city, int applyTime, String channelId, String channelCode, HashMap keyMap) {
        Intent intent = new Intent(context, PickCustomersShopActivity.class);
        intent.putExtra("KEY_CITY_CODE", city);
        intent.putExtra("KEY_APPLY_TIME", applyTime);
        intent.putExtra("KEY_KEY_MAP", keyMap);
        intent.putExtra("KEY_CHANNELID", channelId);
        intent.putExtra("KEY_CHANNELCODE", channelCode);
        context.startActivity(intent);
    }

    /**
     * Only onLoadMoreRequested calls this, after it has advanced pageNo. Clearing firstPage makes
     * showPickCustomers append the rows instead of replacing them.
     */
    public void loadMore() {
        firstPage = false;
        loadCustomers();
    }

    /**
     * Every customer query is sent from here with the current city code, applyTime, channelId,
     * filter keyMap and pageNo. The empty view is set on the adapter each time, so
     * pickCustomerAdapter must already exist before this runs.
     */
    public void loadCustomers() {
        presenter.loadPickCustomersFiltered(city.getCode(), applyTime, channelId, keyMap, pageNo);
        pickCustomerAdapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong, "没有符合的客户哦"));
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Builds the component with this activity as the contract view, which fills the injected
        // presenter.
        DaggerPickCustomersShopComponent.builder()
                .initialize(appComponent)
                .customerPickModule(new CustomerPickModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Must run first: later steps read city, channelId, channelCode and keyMap.
        readIntentData();
        // Sets accountState before any click handler passes it to the account-status dialog.
        loadAccountState();
        initToolBar();
        initCity();
        adjustFilterHeight();
        // Creates pickCustomerAdapter. loadCustomers below sets an empty view on it, so this call
        // has to come first.
        initPickCustomerList();
        // Passing false loads the screen conditions without opening the filter panel; the filter
        // list is only built when they arrive.
        presenter.loadScreenConditions(false);
        presenter.loadChannelDetail(channelCode);
        loadCustomers();
        initApplicationTimeList();
        initAppBarListener();
        // Pull-to-refresh always reloads page one. showPickCustomers ends the refresh animation
        // when the first page arrives.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    private void readIntentData() {
        // A missing city extra becomes an empty CitysBean, so city is never null after this line.
        city = getIntent().getSerializableExtra("KEY_CITY_CODE")==null?new CitysBean():(CitysBean) getIntent().getSerializableExtra("KEY_CITY_CODE");
        applyTime = getIntent().getIntExtra("KEY_APPLY_TIME", 0);
        // A blank channel id is sent as "0", and a blank channel code as an empty string.
        channelId = TextUtil.isEmpty(getIntent().getStringExtra("KEY_CHANNELID")) ? "0" : getIntent().getStringExtra("KEY_CHANNELID");
        channelCode = TextUtil.isEmpty(getIntent().getStringExtra("KEY_CHANNELCODE")) ? "" : getIntent().getStringExtra("KEY_CHANNELCODE");
        // The KEY_KEY_MAP extra is handed straight to putAll, so the caller has to supply it. The
        // "channelId" key is removed because the channel travels in its own channelId argument on
        // every query; initFilterList skips that key for the same reason.
        keyMap.clear();
        keyMap.putAll((HashMap) getIntent().getSerializableExtra("KEY_KEY_MAP"));
        keyMap.remove("channelId");
    }

    private void loadAccountState() {
        // Defaults to 0 when nothing is stored under the preference key.
        this.accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
    }

    private void initToolBar() {
        IconHelper iconHelper = new IconHelper(this);
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#FFFFFF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
        mTvTitleFilter.setText("自定义筛选");
        mToolBarFilter.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBarFilter.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow on the filter toolbar closes the filter panel instead of leaving
                // the screen.
                hideFilterPanel();
            }
        });
    }

    private void initAppBarListener() {
        mAppbarOrder.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // The state is only stored here; this class does not read it back.
                appBarState = state;
            }
        });
    }

    private void initCity() {
        // Fallback when city is still null at this point: a named city with its code, so the label
        // and the queries get a value.
        if (null == city) {
            city = new CitysBean();
            city.setName("北京");
            city.setCode("010");
        }
        mTvPickCustomerCity.setText(city.getName());
    }

    private void adjustFilterHeight() {
        int screenHeight = ScreenUtils.getScreenHeight(this);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mClCustomerPickFilter.getLayoutParams();
        // The filter bar is sized as 6.5% of the screen height, truncated. For example, a 1920 px
        // screen gives 124 px.
        layoutParams.height = (int) (screenHeight * 0.065);
        mClCustomerPickFilter.setLayoutParams(layoutParams);

    }

    private CustomerFilterAdapter filterAdapter;

    /**
     * The active filter selections. This same instance is passed to every query and to the filter
     * adapter. onDestroy sets it to null.
     */
    private HashMap<String, String> keyMap = new HashMap<>();
    /**
     * Screen conditions from the presenter. initFilterList turns them into filter groups.
     */
    private List<ScreenConditionBean> screenConditions = new ArrayList<>();
    /**
     * Account state read from preferences. Every gated action passes it to the account-status
     * dialog.
     */
    private int accountState = 0;

    private void initPickCustomerList() {
        pickLayoutManager = new LinearLayoutManager(this);
        mRvPickCustomer.setLayoutManager(pickLayoutManager);
        mRvPickCustomer.addItemDecoration(new SpaceItemDecoration(30));
        // pickCustomers can still be null here; showPickCustomers creates the list and hands it to
        // the adapter on the first page.
        pickCustomerAdapter = new PickCustomerShopAdapter(R.layout.item_pick_customer, pickCustomers);
        // With a preload number of 5, load-more fires when the list is within five items of its
        // end.
        pickCustomerAdapter.setPreLoadNumber(5);
        pickCustomerAdapter.setOnLoadMoreListener(this, mRvPickCustomer);
        mRvPickCustomer.setAdapter(pickCustomerAdapter);
        pickCustomerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Returns when CallThrottle.shouldThrottle reports that this view's click should
                // be dropped.
                if (CallThrottle.shouldThrottle(view)) {
                    return;
                }
                // Each item action stops here unless showStatusDialog returns true for the stored
                // accountState.
                accountOpened = OpenAccountDialogs.showStatusDialog(PickCustomersShopActivity.this, accountState);
                if (!accountOpened) {
                    return;
                }
                // The row's bean is read from pickCustomers by adapter position.
                final PickCustomerListBean bean = pickCustomers.get(position);
                switch (view.getId()) {
                    case R.id.iv_customer_shopping:
                        // The add request is sent only when presenter.isCustomerPicked returns
                        // true for the current cart rows and this bean.
                        if (presenter.isCustomerPicked(cartItems, bean)) {
                            presenter.addToCart(bean.getCustomerId(), bean.getCustomerName(), bean.getDiscount().doubleValue(), bean.getPrice().doubleValue(), bean.getLoanAmt(), position);
                            // Setting 1 tells showShoppingCart to play the fly-to-cart animation
                            // from this row when the cart response arrives.
                            pendingAction = 1;
                        }
                        break;
                    case R.id.tv_cusmoter_buy_now:
                        // Buy-now sends its request only after the user confirms in the dialog.
                        CommonDialog dialog = new CommonDialog(PickCustomersShopActivity.this, "抢购确认", "立即抢购此客户", "取消", "确认");
                        dialog.show();
                        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Sends the bean's id, name, discount, price and loan amount, with
                                // discount and price converted to double.
                                presenter.loadNearbyCustomers(bean.getCustomerId(), bean.getCustomerName(), bean.getDiscount().doubleValue(), bean.getPrice().doubleValue(), bean.getLoanAmt());
                            }
                        });
                        break;
                }

            }
        });
        pickCustomerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CallThrottle.shouldThrottle(view)) {
                    return;
                }
                accountOpened = OpenAccountDialogs.showStatusDialog(PickCustomersShopActivity.this, accountState);
                if (!accountOpened) {
                    return;
                }
                // A tap on the row body (as opposed to a child view) sends the customer id to
                // presenter.removeCartItem.
                presenter.removeCartItem(pickCustomers.get(position).getCustomerId());
            }
        });

        mRvPickCustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means the list content moved toward its top.
                if (dy < 0) {
                    //到达顶部时展开 AppBarLayout
                    if (appbarCollapsed && !recyclerView.canScrollVertically(-1)) {//传-1  检查顶部
                        // canScrollVertically(-1) is false only at the very top. At that point the
                        // app bar expands once, and the synthetic ACTION_CANCEL ends the list's
                        // current touch sequence so that it stops consuming the gesture.
                        appbarCollapsed = false;
                        mAppbarOrder.setExpanded(true);
                        //拦截RecyclerView需要消耗的事件
                        recyclerView.dispatchTouchEvent(MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_CANCEL, 0f, 0f, 0));
                    }
                } else if (dy > 0) {
                    //如果是向下滑，就不需要处理是否在顶部的问题，只需要移动布局树
                    if (!appbarCollapsed) {
                        // Any downward scroll collapses the app bar once. The flag stops
                        // setExpanded(false) from being called again on each later scroll event.
                        appbarCollapsed = true;
                        mAppbarOrder.setExpanded(false);
                    }
                }
            }
        });
    }

    private void initFilterList() {
        mRvFilter.setLayoutManager(new LinearLayoutManager(this));

        // Starts from the groups that FilterDataProvider supplies, then appends one group for each
        // screen condition.
        List<FilterBean> list = FilterDataProvider.getFilterBeans();
        for (ScreenConditionBean bean : screenConditions) {
            // The channel is fixed by this page and sent as channelId, so it is not offered as a
            // filter.
            if ("channelId".equals(bean.getKey())) continue;
            FilterBean filterBean = new FilterBean<>();
            filterBean.setFilterType(bean.getName());
            filterBean.setKey(bean.getKey());
            filterBean.setFilterConditions(bean.getTags());
            list.add(filterBean);
        }


        // The adapter gets the same keyMap instance that the queries read, so selections made in
        // the panel feed the next reload directly.
        filterAdapter = new CustomerFilterAdapter(R.layout.item_filter, list, keyMap, new CustomerFilterTagAdapter.OnFilterChangedListener() {
            @Override
            public void onFilterChanged() {
                // On each change only the matching-customer count is requested. onCustomerSelected
                // shows it on the confirm button, and the list is not reloaded until confirm.
                presenter.loadFilteredCustomerCount(city.getCode(), applyTime, channelId, keyMap);
            }
        });
        mRvFilter.setAdapter(filterAdapter);
    }

    private void initApplicationTimeList() {
        // Index 0 shows the placeholder label; any other index shows its option text. For example,
        // applyTime 2 shows callTimeOptions[2].
        mTvPickCustomerDate.setText(0 == applyTime ? "申请时间" : CollectionOptions.callTimeOptions[applyTime]);
        mRvApplicationTime.setLayoutManager(new LinearLayoutManager(this));
        BuckleDetailFilterAdapter timeAdapter = new BuckleDetailFilterAdapter(R.layout.item_text, Arrays.asList(CollectionOptions.callTimeOptions));
        mRvApplicationTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped row, then shows its label, resets the arrow icon and
                // closes the panel.
                timeAdapter.setSelectedPosition(position);

                mTvPickCustomerDate.setText(0 == position ? "申请时间" : CollectionOptions.callTimeOptions[position]);
                mTvPickCustomerDate.setTextColor(getResources().getColor(R.color.text_color_deep));
                Drawable drawable = getResources().getDrawable(R.mipmap.h_sanjiao_x);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvPickCustomerDate.setCompoundDrawables(null, null, drawable, null);
                hideApplicationTimePanel();
                // applyTime must be set before reloadFirstPage, which reads it for the query.
                applyTime = position;
                // Restarts at page 1 with the new applyTime.
                reloadFirstPage();
            }
        });
    }

    /**
     * 隐藏筛选
     */
    private void hideFilterPanel() {
        // Slides the filter panel out to the right; beginDelayedTransition animates the visibility
        // change that follows.
        Slide slide = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClFilter, slide);
        AndroidUtils.hide(mClFilter);
    }

    /**
     * 隐藏选择 申请时间列表
     */
    private void hideApplicationTimePanel() {
        // Clears the flag so that the next tap on the date label opens the panel again.
        applicationTimeExpanded = false;
        Slide slide = new Slide(Gravity.BOTTOM);
        TransitionManager.beginDelayedTransition(mClPickCustomer, slide);
        AndroidUtils.hide(mVApplicationTime);
        AndroidUtils.hide(mRvApplicationTime);
    }

    /**
     * True when the next customer response replaces the list (first page or reload); false when it
     * is appended as a further page.
     */
    private boolean firstPage = true;
    /**
     * Runs pollTask on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Set in onDestroy. pollTask checks it before posting itself again.
     */
    private boolean destroyed = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending poll before the activity is torn down.
        stopPolling();
        // A poll run that is already executing sees this flag and does not post itself again.
        destroyed = true;
        city = null;
        applyTime = 0;
        // keyMap is null after this point, so onCustomerSelected checks it for null.
        keyMap = null;
    }

    private void stopPolling() {
        // pollTask can be null here, because the task clears its own field when it stops after
        // destruction.
        if (null != pollTask) {
            handler.removeCallbacks(pollTask);
        }
    }

    /**
     * Page number sent with each customer query. It starts at 1, reloadFirstPage resets it, and
     * onLoadMoreRequested increments it.
     */
    private long pageNo = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page name is the filter title text, which initToolBar sets.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitleFilter));
        MobclickAgent.onResume(this);
        // Each resume refetches the cart, so the badge, total and row states reflect changes made
        // on other screens.
        presenter.loadCart();
        // 3 selects the default redraw branch in showShoppingCart.
        pendingAction = 3;

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitleFilter));
        MobclickAgent.onPause(this);
    }

    private PickCustomerShopAdapter pickCustomerAdapter;
    private CitysBean city;
    private String channelId;
    private String channelCode;

    @Override
    public void showScreenConditions(List<ScreenConditionBean> list, boolean openPanel) {
        // The emptiness check runs before the list is replaced, so the toast appears only when a
        // request made with openPanel finds that no conditions were loaded before.
        if (screenConditions.isEmpty() && openPanel) {
            ToastUtils.showToast(BSApplication.getAppContext(), "来源数据为空,请稍候重试!");
        }
        // Guards the clear below; screenConditions is initialised at declaration and is not
        // reassigned to null here.
        if (null == screenConditions) {
            screenConditions = new ArrayList<>();
        }
        screenConditions.clear();
        screenConditions.addAll(list);
        // The filter adapter is rebuilt each time conditions arrive, so that it reflects the new
        // groups.
        initFilterList();
        if (openPanel)
            openFilter();
    }

    @Override
    public void showPickCustomers(List<PickCustomerListBean> list) {
        // The list is created on the first response and then reused, because the adapter keeps a
        // reference to it.
        if (null == pickCustomers) {
            pickCustomers = new ArrayList<>();
        }
        // On the first page the refresh animation ends and the list contents are replaced in
        // place; later pages are appended through the adapter.
        if (firstPage) {
            mRefreshLayout.finishRefresh();
            pickCustomers.clear();
            pickCustomers.addAll(list);
            pickCustomerAdapter.setNewData(pickCustomers);
        } else {
            pickCustomerAdapter.addData(list);
        }
        // A page with fewer than 20 rows counts as the last page. For example, 20 rows keeps
        // load-more active, so the next scroll asks for page 2; 7 rows ends paging.
        if (list.size() < 20) {
            pickCustomerAdapter.loadMoreEnd();
        } else {
            pickCustomerAdapter.loadMoreComplete();
        }
        pickCustomerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Only load-more requests (firstPage false) mark the adapter's load-more footer as failed
        // here.
        if (!firstPage)
            pickCustomerAdapter.loadMoreFail();
    }

    /**
     * Last cart received from the presenter.
     */
    private ShoppingCartBean shoppingCart;
    private LoadingDialog loadingDialog;

    @Override
    public void showShoppingCart(ShoppingCartBean cart) {
        this.shoppingCart = cart;


        // A non-empty list is cleared in place, so a shopping adapter that already holds it keeps
        // the same instance; an empty or missing list is replaced with a new one.
        if (null != cartItems && !cartItems.isEmpty()) {
            cartItems.clear();
        } else {
            cartItems = new ArrayList<>();
        }
        // Header rows are added only for groups that have items. For example, 2 available and 1
        // unavailable customers give 5 rows: header, 2 items, header, 1 item.
        if (!cart.getAvaliable().isEmpty()) {
            cartItems.add(new ShoppingCartBean.AvaliableBean(true, "可抢购"));
            cartItems.addAll(cart.getAvaliable());
        }
        if (!cart.getUnAvaliable().isEmpty()) {
            cartItems.add(new ShoppingCartBean.AvaliableBean(true, "已被抢"));
            cartItems.addAll(cart.getUnAvaliable());
        }
        // Animates only when the row at the cart's adapter position is on screen. If the row has
        // scrolled away, the last branch below refreshes the badge and the total instead.
        if (1 == pendingAction && null != pickLayoutManager.findViewByPosition(cart.getAdapterPosition())) {
            ConstraintLayout cl = (ConstraintLayout) pickLayoutManager.findViewByPosition(cart.getAdapterPosition());
            ImageView imageView = cl.findViewById(R.id.iv_customer_shopping);
            presenter.playFlyToCartAnimation(imageView, mClPickCustomer, mIvShoppingTotal, mRvPickCustomer, cart, mTvCustomerTotal);
            imageView.setBackgroundResource(R.mipmap.k_jiagou_s);
        } else if (2 == pendingAction) {
            if (cartItems.isEmpty()) {
                hideShoppingPanel();
            }
            pickCustomerAdapter.notifyDataSetChanged();
            mIvShoppingTotal.setBadgeText("" + cart.getChosenNum());
            mTvCustomerTotal.setText("￥" + BigDecimalUtils.toPlainStringOrZero(cart.getAmount()));
        } else {
            // Used for every other pendingAction value: refreshes the list, then sets the badge
            // from the chosen count and the total from the amount.
            pickCustomerAdapter.notifyDataSetChanged();
            mIvShoppingTotal.setBadgeText("" + cart.getChosenNum());
            mTvCustomerTotal.setText("￥" + BigDecimalUtils.toPlainStringOrZero(cart.getAmount()));
        }
        // Checkout can only be pressed while the cart has at least one row.
        if (cartItems.isEmpty()) {
            mTvSettlement.setEnabled(false);
            mTvSettlement.setBackgroundColor(getResources().getColor(R.color.cut_line));
        } else {
            mTvSettlement.setEnabled(true);
            mTvSettlement.setBackgroundResource(R.mipmap.w_daohang);
        }
        // Set when the cart bar was tapped. The panel adapter is rebuilt on the fresh rows and the
        // panel is shown if it is hidden.
        if (shoppingExpanded) {
            initShoppingList();
            if (View.GONE == mRvShopping.getVisibility()) {
                showShoppingPanel();
            }
        }
    }

    @Override
    public void onCustomerSelected(long count) {
        // The count appears in the button text only while a filter is set. The tv_filter_confirm
        // handler reads this exact text back.
        String text = null != keyMap && !keyMap.isEmpty() ? "确定(找到" + count + "个客户)" : "确定";
        mTvFilterConfirm.setText(text);
    }

    @Override
    public void showCommonInfo(CustomerCommonnBean bean) {
        // State 1 starts polling: store the batch number, reset the timer, and run pollTask at
        // once. Any other state stops polling and shows the message.
        if (1 == bean.getState()) {
            showSettlementLoading();
            batchNo = bean.getBatchNo();
            elapsedTime = 0;
            handler.post(pollTask);
        } else {
            stopPolling();
            hideLoadingDialog();
            CommonDialog commonDialog = new CommonDialog(this, "抢购失败", bean.getMsg(), "我知道了");
            commonDialog.show();
        }
    }

    public void showSettlementLoading() {

        // The dialog is created once and reused on later checkouts; its text view is looked up
        // again after show.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        loadingDialog.show();
        loadingText = loadingDialog.findViewById(R.id.tv_load_dialog);
        loadingText.setText("订单结算中");
    }

    public void hideLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (null == loadingDialog) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Milliseconds counted by pollTask, raised by 2000 on each run. showCommonInfo resets it to 0.
     */
    private long elapsedTime = 0;
    /**
     * Batch number from showCommonInfo; it is sent with each status query.
     */
    private String batchNo;

    /**
     * Polling continues until the batch reports completeState 1, for up to a minute; then the
     * result screen opens with the bean.
     */
    @Override
    public void showBuyState(CustomerBuyStateBean bean) {
        // Any other completeState leaves polling running, so pollTask queries again after two
        // seconds.
        if (1 == bean.getCompleteState()) {
            stopPolling();
            hideLoadingDialog();
            CustomerSettlementResultActivity.startResult(this, bean);
        }
    }

    @Override
    public void showCustomerDetail(CustomerDetailBean bean) {
        CustomerDetailActivity.start(this, bean, 0);

    }

    @Override
    public void showActionResult(BaseBean bean, long id) {
        // Follows an action result by loading the customer's details; showCustomerDetail then
        // opens the detail screen.
        presenter.loadCustomerDetail(id, 0);
    }

    // 每 2 秒查询一次抢购结果，页面销毁或一分钟未完成后停止
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // The first run comes straight from handler.post and already counts 2000. Runs at 2000
            // to 60000 send queries (30 in all); the 31st run reaches 62000 and shows the timeout
            // dialog instead.
            elapsedTime = elapsedTime + 2000L;
            if (elapsedTime > 60000L) {
                stopPolling();
                hideLoadingDialog();
                new CommonDialog(PickCustomersShopActivity.this, "结算超时", "订单仍在结算中，请稍后在购买记录中查看", "我知道了").show();
                return;
            }
            // A status query is sent only when a batch number is set.
            if (TextUtil.isNotBlank(batchNo))
                presenter.loadBuyState(batchNo);
            // Reposts itself every 2 seconds until destroyed; once destroyed, it removes itself
            // and clears the field.
            if (!destroyed)
                handler.postDelayed(this, 2000L);
            else if (null != pollTask) {
                handler.removeCallbacks(pollTask);
                pollTask = null;
            }
        }
    };

    @BindView(R.id.v_application_time)
    View mVApplicationTime;
    @BindView(R.id.rv_application_time)
    RecyclerView mRvApplicationTime;

    public void startBatchBuy() {
        // Opens batch buying with the current city, applyTime, channel and filters, passing
        // SOURCE_NAMES[1] as the source.
        CustomersBatchBuyActivity.start(city, applyTime, channelId, keyMap, CustomersBatchBuyActivity.SOURCE_NAMES[1], PickCustomersShopActivity.this);
    }

    @Override
    public void showChannelDetail(ChannelDetailBean detailBean) {
        // Banner: no corner radius and no circle crop, with the banner placeholder shown while
        // loading and on error.
        ImageOptions imageOptions = new ImageOptions.ImageOptionsBuilder()
                .radius(0)
                .crossFade(true)
                .placeholder(R.mipmap.dp_bejing)
                .error(R.mipmap.dp_bejing)
                .setSkipMemoryCache(false)
                .diskCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
                .priority(ImageOptions.Priority.HIGH)
                .build();
        ImageLoader.load(detailBean.getBanner(), ivShopBg, imageOptions);

        // Logo: cropped to a circle, with its own placeholder and error image.
        imageOptions = new ImageOptions.ImageOptionsBuilder()
                .radius(0)
                .crossFade(true)
                .placeholder(R.mipmap.dp_logo)
                .error(R.mipmap.dp_logo)
                .setCircleCrop(true)
                .diskCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
                .priority(ImageOptions.Priority.HIGH)
                .build();
        ImageLoader.load(detailBean.getLogo(), ivShopLogo, imageOptions);
        tvShopName.setText(detailBean.getName());
        tvShopDesc.setText(detailBean.getInfo());
    }

    @BindView(R.id.v_shopping_bg)
    View mVShoppingBg;
    @BindView(R.id.iv_shopping_total)
    BadgeImageView mIvShoppingTotal;
    @BindView(R.id.tv_customer_total)
    TextView mTvCustomerTotal;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.rv_shopping)
    RecyclerView mRvShopping;

    /**
     * True while the cart panel should be shown. It is set by tapping the cart bar and cleared by
     * hideShoppingPanel.
     */
    private boolean shoppingExpanded = false;

    private void hideShoppingPanel() {
        shoppingExpanded = false;
        Slide slide = new Slide(Gravity.BOTTOM);
        TransitionManager.beginDelayedTransition(mClPickCustomer, slide);
        AndroidUtils.hide(mVShoppingBg);
        AndroidUtils.hide(mRvShopping);
    }

    private CustomerShoppingAdapter shoppingAdapter;

    private void initShoppingList() {
        mRvShopping.setLayoutManager(new LinearLayoutManager(this));

        // The adapter uses one layout for header rows and another for customer rows, over the live
        // cartItems list.
        shoppingAdapter = new CustomerShoppingAdapter(R.layout.item_shopping_content, R.layout.item_shopping_header, cartItems);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mRvShopping.getLayoutParams();

        // More than 8 rows caps the panel at half the screen height, for example 960 px on a 1920
        // px screen; otherwise the panel wraps its content.
        if (null != cartItems && cartItems.size() > 8) {
            int screenHeight = ScreenUtils.getScreenHeight(this);
            lp.height = (int) (screenHeight * 0.5);
        } else {
            lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }
        mRvShopping.setLayoutParams(lp);
        mRvShopping.setAdapter(shoppingAdapter);
        shoppingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each cart panel action is gated on the account-status check.
                accountOpened = OpenAccountDialogs.showStatusDialog(PickCustomersShopActivity.this, accountState);
                if (!accountOpened) {
                    return;
                }
                final ShoppingCartBean.AvaliableBean bean = cartItems.get(position);
                switch (view.getId()) {
                    case R.id.iv_del_shop_customer:
                        // Deletes one customer. Setting 2 makes the cart response close the panel
                        // if the cart becomes empty.
                        presenter.updateCartItem(bean.getCustomerId(), 0);
                        pendingAction = 2;
                        break;
                    case R.id.iv_clear_shop:
                        CommonDialog dialog = new CommonDialog(PickCustomersShopActivity.this, "确认清空？", "是否真的清空购物车", "取消", "确定");
                        dialog.show();
                        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pendingAction = 2;
                                // The header of the tapped group picks the clear type: 1 for the
                                // available group and 2 otherwise. Customer id 0 is sent because a
                                // whole group is cleared.
                                if (("可抢购" == bean.getShoppingHeader())) {
                                    presenter.updateCartItem(0, 1);
                                } else {
                                    presenter.updateCartItem(0, 2);
                                }
                                dialog.dismiss();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showShoppingPanel() {
        if (null == cartItems || cartItems.isEmpty()) {
            return;
        }
        Slide slide = new Slide(Gravity.BOTTOM);
        TransitionManager.beginDelayedTransition(mClPickCustomer, slide);
        AndroidUtils.show(mVShoppingBg);
        AndroidUtils.show(mRvShopping);
    }

    @OnClick({R.id.v_shopping_bg, R.id.tv_pick_customer_city, R.id.tv_pick_customer_date, R.id.tv_pick_customer_filter, R.id.tv_batch_buy, R.id.tv_filter_confirm, R.id.tv_reset, R.id.tv_settlement, R.id.v_application_time, R.id.v_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pick_customer_city:
                // Request code 0 marks the city picker; onActivityResult reloads page one when it
                // returns.
                startActivityForResult(BSCityActivity.getStartIntent(this), 0);
                break;
            case R.id.tv_pick_customer_date:
                // Collapses the app bar so the time panel has room, then toggles the panel and
                // sets the label colour and arrow to match.
                mAppbarOrder.setExpanded(false);
                if (!applicationTimeExpanded) {
                    mTvPickCustomerDate.setTextColor(getResources().getColor(R.color.brand_color));
                    Drawable drawable = getResources().getDrawable(R.mipmap.h_sanjiao_x_s);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvPickCustomerDate.setCompoundDrawables(null, null, drawable, null);
                    showApplicationTimePanel();
                } else {
                    mTvPickCustomerDate.setTextColor(getResources().getColor(R.color.text_color_deep));
                    Drawable drawable = getResources().getDrawable(R.mipmap.h_sanjiao_x);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvPickCustomerDate.setCompoundDrawables(null, null, drawable, null);
                    hideApplicationTimePanel();
                }
                break;
            // A tap on the dim backdrop closes the time panel and restores the label style.
            case R.id.v_application_time:
                mTvPickCustomerDate.setTextColor(getResources().getColor(R.color.text_color_deep));
                Drawable drawable = getResources().getDrawable(R.mipmap.h_sanjiao_x);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvPickCustomerDate.setCompoundDrawables(null, null, drawable, null);
                hideApplicationTimePanel();
                break;
            case R.id.tv_pick_customer_filter:
                openFilter();
                break;
            case R.id.tv_reset:
                // Clearing the shared keyMap resets every selection. The count request turns the
                // button back to plain text, and the adapter redraws its tags as unselected.
                keyMap.clear();
                presenter.loadFilteredCustomerCount(city.getCode(), applyTime, channelId, keyMap);
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_filter_confirm:
                // A filter that matches 0 customers leaves the panel open. A count-bearing label
                // reloads page one; plain text, with no filter set, only closes the panel.
                if ("确定(找到0个客户)".equals(AndroidUtils.getTextOrEmpty(mTvFilterConfirm))) {
                    return;
                }
                if (!"确定".equals(AndroidUtils.getTextOrEmpty(mTvFilterConfirm))) {
                    firstPage = true;
                    reloadFirstPage();
                }
                hideFilterPanel();
                break;
            case R.id.tv_settlement:
                // Checkout asks for confirmation only when the cart has rows. On confirm,
                // showCommonInfo handles the response and starts polling.
                accountOpened = OpenAccountDialogs.showStatusDialog(PickCustomersShopActivity.this, accountState);
                if (!accountOpened) {
                    return;
                }
                if (null != cartItems && !cartItems.isEmpty()) {
                    final CommonDialog commonDialog = new CommonDialog(this, "结算确认", "立即结算购物车内所有客户？", "取消", "确认");
                    commonDialog.show();
                    commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                            presenter.loadCustomerCommon();
                        }
                    });
                }
                break;
            case R.id.v_shopping:
                accountOpened = OpenAccountDialogs.showStatusDialog(PickCustomersShopActivity.this, accountState);
                if (!accountOpened) {
                    return;
                }
                hideShoppingPanel();
                break;
            case R.id.v_shopping_bg:
                accountOpened = OpenAccountDialogs.showStatusDialog(PickCustomersShopActivity.this, accountState);
                if (!accountOpened) {
                    return;
                }
                // Marks the panel as wanted and fetches the cart; showShoppingCart opens the panel
                // once the rows arrive.
                shoppingExpanded = true;
                presenter.loadCart();
                pendingAction = 3;
                break;
            case R.id.tv_batch_buy:
                accountOpened = OpenAccountDialogs.showStatusDialog(PickCustomersShopActivity.this, accountState);
                if (!accountOpened) {
                    return;
                }
                startBatchBuy();
                break;
        }
    }

    private void showApplicationTimePanel() {
        applicationTimeExpanded = true;
        Slide slide = new Slide(Gravity.BOTTOM);
        TransitionManager.beginDelayedTransition(mClPickCustomer, slide);
        AndroidUtils.show(mVApplicationTime);
        AndroidUtils.show(mRvApplicationTime);
    }

    /**
     * 打开筛选
     */
    private void openFilter() {
        // With conditions already loaded the panel slides in from the right. Otherwise they are
        // requested with openPanel set, and showScreenConditions opens the panel when they arrive.
        if (null != screenConditions && !screenConditions.isEmpty()) {
            Slide slide = new Slide(Gravity.RIGHT);
            TransitionManager.beginDelayedTransition(mClFilter, slide);
            AndroidUtils.show(mClFilter);
        } else {
            presenter.loadScreenConditions(true);
        }
    }

    @BindView(R.id.cl_customer_pick_filter)
    ConstraintLayout mClCustomerPickFilter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result that carries data.
        if (null != data)
            if (RESULT_OK == resultCode) {
                switch (requestCode) {
                    case 0:
                        // Takes the picked city from the "CITY" extra, updates the label and
                        // reloads page one with it.
                        CitysBean intentCity = (CitysBean) data.getSerializableExtra("CITY");
                        city = intentCity;
                        mTvPickCustomerCity.setText(city.getName());
                        firstPage = true;
                        reloadFirstPage();
                        break;

                }
            }
    }

    private void reloadFirstPage() {
        // Every full reload resets to page 1 and replace mode, so that showPickCustomers clears
        // the old rows.
        pageNo = 1;
        firstPage = true;
        loadCustomers();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intent extras are not read again here, so the reload keeps the current city, time and
        // filters.
        firstPage = true;
        reloadFirstPage();
    }


    /**
     * Last cart request sent: 1 for add from the list, 2 for delete or clear in the panel, 3 for a
     * plain cart load. showShoppingCart reads it to pick its redraw.
     */
    private Integer pendingAction = 0;

    /**
     * Returns the live list once it exists, or a new empty list before the first cart response.
     */
    public List<ShoppingCartBean.AvaliableBean> getCartItems() {
        if (null == cartItems) {
            return new ArrayList<>();
        }
        return cartItems;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request, so each load-more asks for the next
        // page.
        pageNo++;
        loadMore();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pick_customers_shop;
    }
}
