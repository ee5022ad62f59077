/*
 * Lists buckle orders in a RecyclerView with pull-to-refresh, page-by-page loading and keyword
 * search, above a TabLayout and ViewPager of four BuckleOrderFragment tabs. Requests go to the
 * injected presenter and come back through the contract callbacks: showBuckleOrders fills or
 * extends the list, hideLoading rolls back a failed page, and the show...Info callbacks open the
 * next screen. pageIndex and isRefresh are set just before each request and read again when the
 * answer arrives, so they must describe the request in flight. A floating customer service button
 * slides out on the first tap and, while out, asks the presenter for a chat key; showMessage opens
 * a web chat page with a key.
 */
package net.pelvorio.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Flowable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BuckleOrderBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.FragmentInfo;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.BuckleOrderComponentImpl;
import net.pelvorio.app.di.module.BuckleOrderListModule;
import net.pelvorio.app.presenter.BuckleOrderListPresenter;
import net.pelvorio.app.contract.BuckleOrderListContract;
import net.pelvorio.app.ui.adapter.BuckleOrderAdapter;
import net.pelvorio.app.ui.adapter.FragmentInfoPagerAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;
import net.pelvorio.app.ui.fragment.BuckleOrderFragment;

public class BuckleOrderListActivity extends BaseActivity<BuckleOrderListPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, BuckleOrderListContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_order)
    RecyclerView mRecyclerView;
    @BindView(R.id.tl_order)
    TabLayout mTbOrder;
    @BindView(R.id.vp_order)
    ViewPager mVpOrder;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_search_cancle)
    TextView mTvSearchCancle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cl_order_list)
    ConstraintLayout mClOrderList;
    @BindView(R.id.cl_search)
    ConstraintLayout mClSearch;
    @BindView(R.id.iv_customer_service)
    ImageView mIvCustomerService;
    @BindView(R.id.tv_go_buckle_recording)
    TextView mTvGoBuckleRecording;

    /**
     * True only from the end of the slide-in to the end of the slide-out; while false, a tap
     * slides the button in instead of asking for a chat key.
     */
    private boolean customerServiceExpanded = false;

    private FragmentInfoPagerAdapter pagerAdapter;
    private int tabPosition;
    /**
     * MainActivity position from the launching intent, used when leaving by the toolbar or back
     * key; onNewIntent does not re-read it.
     */
    private int mainPosition;
    private List<BuckleOrderBean> orderList;
    private BuckleOrderAdapter orderAdapter;

    /**
     * Status of the last clicked order, kept so showBuckleOrderInfo can pass it on once the
     * presenter answers.
     */
    private int huakouStatus;
    /**
     * One-based page of the request in flight; for example, three successful load-mores after a
     * refresh leave it at 4.
     */
    private long pageIndex = 1;
    /**
     * True when the pending answer replaces the list, false when it is appended.
     */
    private boolean isRefresh = true;

    /**
     * Pull-to-refresh path: page 1 and replace the list, still filtered by the search box text.
     */
    private void resetToFirstPage() {
        pageIndex = 1L;
        isRefresh = true;
        loadOrders();
    }

    /**
     * Every request, refresh or load-more, carries the current search box text, empty when the box
     * is empty.
     */
    private void loadOrders() {
        presenter.loadBuckleOrderList(pageIndex, AndroidUtils.getTextOrEmpty(mEtSearch), "0");
    }

    public void loadNextPage() {
        // The page is advanced before the request and rolled back in hideLoading if it fails, so a
        // retry after loadMoreFail asks for the same page again.
        pageIndex++;
        isRefresh = false;
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics pages are keyed by the title text; onPageStart here and onPageEnd in onPause
        // must see the same text to pair up.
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
    public int getLayoutId() {
        return R.layout.activity_sign_order_list;
    }

    @Override
    public void initInjector(AppComponent appComponent) {
        // Builds the component with a module that takes this activity as the contract view, then
        // injects into this activity.
        BuckleOrderComponentImpl
                .builder()
                .initialize(appComponent)
                .buckleOrderListModule(new BuckleOrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        // readIntentExtras must run before initViewPager, which reads tabPosition to pick the
        // starting tab.
        initToolbar();
        readIntentExtras();
        initViewPager();
        initRecyclerView();
        initSearch();

        mRefreshLayout.setOnRefreshListener(
                (RefreshLayout r) -> onRefresh(r));
    }
    private void onRefresh(RefreshLayout refreshLayout) {
        resetToFirstPage();
    }

    private void initSearch() {
        mEtSearch.setOnEditorActionListener(
                (tv, actionId, e) -> onEditorAction(tv, actionId, e));
    }

    /**
     * Acts only on the keyboard's search action with non-blank text; returning true consumes the
     * action, while false for anything else leaves the default editor handling in place. A search
     * always starts again from page 1 and replaces the list.
     */
    private boolean onEditorAction(TextView tv, int actionId, KeyEvent e) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH &&
                TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(mEtSearch).trim())) {
            pageIndex = 1;
            isRefresh = true;
            AndroidUtils.hideKeyboard(BuckleOrderListActivity.this);
            loadOrders();
            return true;
        }
        return false;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(BuckleOrderListActivity.this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(30));
        orderAdapter = new BuckleOrderAdapter(R.layout.item_sign_order, orderList);
        // Load-more fires when the list is scrolled to within five items of its end, so the next
        // page is requested before the user reaches the bottom.
        orderAdapter.setPreLoadNumber(5);
        orderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        orderAdapter.setEmptyView(EmptyViewFactory.createEmptyView(BuckleOrderListActivity.this, R.mipmap.mielishi, "暂无相关订单"));
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(
                (bqa, v, pos) -> onOrderItemClick(bqa, v, pos));
    }

    /**
     * Picks the request by the clicked order: huakouStatus 1 loads the sign order, otherwise
     * signType 0 loads order info and any other signType loads order detail; e.g. status 2 with
     * signType 0 goes to loadBuckleOrderInfo. pos indexes orderList, so orderList must be the list
     * the adapter shows.
     */
    private void onOrderItemClick(BaseQuickAdapter bqa, View v, int pos) {
        BuckleOrderBean bean = orderList.get(pos);
        huakouStatus = bean.getHuakouStatus();
        if (1 == huakouStatus) {
            presenter.loadSignOrder(orderList.get(pos).getId());
        } else {
            if (bean.getSignType() == 0) {
                presenter.loadBuckleOrderInfo(orderList.get(pos).getId());
            } else {
                presenter.loadBuckleOrderDetail(orderList.get(pos).getId());
            }
        }
        // Closes the search bar whichever request was made.
        hideSearch();
    }

    private void readIntentExtras() {
        tabPosition = getIntent().getIntExtra("tabPosition", 0);
        mainPosition = getIntent().getIntExtra("mainPosition", 0);
    }

    private List<FragmentInfo> buildFragmentInfos() {
        // The order here fixes the tab indexes 0 to 3 that tabPosition refers to.
        List<FragmentInfo> fragmentInfos = new ArrayList<>(4);
        fragmentInfos.add(new FragmentInfo("全部划扣", BuckleOrderFragment.class));
        fragmentInfos.add(new FragmentInfo("待设置", BuckleOrderFragment.class));
        fragmentInfos.add(new FragmentInfo("待划扣", BuckleOrderFragment.class));
        fragmentInfos.add(new FragmentInfo("已完结", BuckleOrderFragment.class));
        return fragmentInfos;
    }

    private void initViewPager() {
        pagerAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(), buildFragmentInfos(), this);
        // A limit equal to the page count keeps all four fragments alive rather than recreating
        // them on tab switches.
        mVpOrder.setOffscreenPageLimit(pagerAdapter.getCount());
        mVpOrder.setAdapter(pagerAdapter);
        mTbOrder.setupWithViewPager(mVpOrder);
        mVpOrder.setCurrentItem(tabPosition);
        // getTabAt returns null for an index outside 0..3, so tabPosition must name one of the
        // four tabs.
        mTbOrder.getTabAt(tabPosition).select();
    }

    private void initToolbar() {
        IconHelper helper = new IconHelper(this);
        mTvTitle.setText("划扣订单列表");
        mToolBar.setNavigationIcon(helper.createIconDrawable(
                IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(
                (view) -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {
        MainActivity.launch(BuckleOrderListActivity.this, mainPosition);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent first, so getIntent() returns the tab from this launch.
        setIntent(intent);
        // Only the tab is re-read; the pager is rebuilt with a new adapter so the requested tab
        // becomes current.
        tabPosition = getIntent().getIntExtra("tabPosition", 0);
        initViewPager();
    }

    public int getCurrentTabPosition() {
        int position = mTbOrder.getSelectedTabPosition();
        // -1 means no tab is selected; it maps to the first tab so callers always get a valid
        // index.
        return -1 == position
                ? 0
                : position;
    }

    /**
     * The two extras are the ones readIntentExtras reads, which fall back to 0 when absent.
     */
    public static void start(Context context, int tablayoutPosition, int mainPositon) {
        Intent intent = new Intent(context, BuckleOrderListActivity.class);
        intent.putExtra("tabPosition", tablayoutPosition);
        intent.putExtra("mainPosition", mainPositon);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        loadNextPage();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Back opens MainActivity at mainPosition, and the event still goes on to super, so the
        // default back handling runs too.
        if (KeyEvent.KEYCODE_BACK == paramInt) {
            MainActivity.launch(BuckleOrderListActivity.this, mainPosition);
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    private void showSearch() {
        Transition slide = new Slide(Gravity.RIGHT);
        // Animates the visibility swap below as a slide from the right across mClOrderList; the
        // search bar and the recording link are always shown and hidden as an opposite pair.
        TransitionManager.beginDelayedTransition(mClOrderList, slide);
        AndroidUtils.show(mClSearch);
        AndroidUtils.hide(mTvGoBuckleRecording);
    }
    private void hideSearch() {
        Transition slide = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClOrderList, slide);
        AndroidUtils.hide(mClSearch);
        AndroidUtils.show((View) mTvGoBuckleRecording);
    }

    @OnClick({R.id.tv_search, R.id.tv_search_cancle, R.id.iv_customer_service, R.id.tv_go_buckle_recording})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_service:
                if (!customerServiceExpanded) {
                    animateCustomerServiceIn();
                } else {
                    // A tap while the button is out asks the presenter for the chat key.
                    presenter.loadChatKey();
                }
                break;
            case R.id.tv_go_buckle_recording:
                BuckleDetailsActivity.start(this);
                break;
            case R.id.tv_search:
                showSearch();
                break;
            case R.id.tv_search_cancle:
                hideSearch();
                break;
            default:
                break;
        }
    }

    private void animateCustomerServiceIn() {
        // Slides the button 150 px left and raises its alpha from 0.7 to 1, both together over 500
        // ms.
        ObjectAnimator translate = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", 0F, -150F);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 0.7F, 1F);
        AnimatorSet set = new AnimatorSet();
        set.play(translate).with(alpha);
        set.setDuration(500);
        set.start();
        // Added after start but still called, because the end callback arrives later on the main
        // thread.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flag flips only when the slide ends, so taps during those 500 ms start
                // another slide-in. intervalRange emits five values, 0 to 4, one per second with
                // no initial delay, and its completion, observed on the main thread, runs the
                // slide-out.
                customerServiceExpanded = true;
                // slide the button back after five seconds
                Flowable.intervalRange(0L, 5L, 0L, 1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> animateOut())
                        .subscribe();
            }
            private void animateOut() throws Exception {
                animateCustomerServiceOut();
            }
        });
    }

    private void animateCustomerServiceOut() {
        // Exact reverse of the slide-in: back to translationX 0 and alpha 0.7.
        ObjectAnimator translate = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", -150F, 0F);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 1F, 0.7F);
        AnimatorSet set = new AnimatorSet();
        set.play(translate).with(alpha);
        set.setDuration(500);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared only once the button is back, so a tap during the slide-out still
                // requests the chat key.
                customerServiceExpanded = false;
            }
        });
    }

    @Override
    public void showBuckleOrders(List<BuckleOrderBean> beans) {
        // Created on first use, since the adapter was built while orderList was still null.
        if (null == orderList) {
            orderList = new ArrayList<>();
        }
        // Refresh stops the spinner, refills orderList in place and hands it to the adapter,
        // making orderList the adapter's data for later appends and item clicks.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            orderList.clear();
            orderList.addAll(beans);
            orderAdapter.setNewData(orderList);
        } else {
            // Load-more appends through the adapter to its data list, which after a refresh is
            // orderList itself.
            orderAdapter.addData(beans);
        }
        // A page shorter than 20 counts as the last: 13 items ends loading, while exactly 20
        // allows another request, which ends it if it comes back empty.
        if (beans.size() < 20) {
            orderAdapter.loadMoreEnd();
        } else {
            orderAdapter.loadMoreComplete();
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Example: page 3 fails, pageIndex drops to 2 and the footer shows the failed state, so
        // the next loadNextPage asks for 3 again. On a refresh only the spinner is stopped.
        if (!isRefresh) {
            pageIndex--;
            orderAdapter.loadMoreFail();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showSignOrderInfo(SignOrderInfoBean bean) {
        if (null == bean) {
            return;
        }
        BuckleSettingActivity.startBySignOrder(BuckleOrderListActivity.this, bean);
    }

    @Override
    public void showBuckleOrderInfo(BuckleOrderInfoBean data) {
        // Null info opens nothing; otherwise the info screen gets the huakouStatus saved at click
        // time, with request code 1.
        if (null == data) {
            return;
        }
        // 划扣订单详情
        startActivityForResult(BuckleOrderInfoActivity.createIntent(this, data, huakouStatus), 1);
    }

    @Override
    public void showMessage(String components) {
        // The argument is appended to the chat address as its chatKey parameter and opened in the
        // in-app web page.
        AgentWebActivity.start(BuckleOrderListActivity.this
                , "https://support.example/contactCustomer.html?chatKey=" + components
                , "在线客服", "customerService");
    }
}
