/*
 * Shows a paged list of sign orders under four tabs, with a search bar and pull-to-refresh and
 * pull-to-load-more on the list. Every fetch goes through requestOrders, which sends the shared
 * pageNo and the current search text to the presenter. The presenter answers through the
 * SignOrderContract.View callbacks, chiefly showSignOrders. The pull callbacks and the search
 * action set isRefreshing before they fetch, and showSignOrders reads that flag to decide whether
 * the result replaces the adapter's rows or is added to them. The row click handlers use the
 * injected presenter and index into orders by adapter position.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.FragmentInfo;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.icon.IconResources.DrawableIds;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerSignComponent;
import net.pelvorio.app.di.module.SignOrderModule;
import net.pelvorio.app.presenter.SignOrderPresenter;
import net.pelvorio.app.presenter.contract.SignOrderContract;
import net.pelvorio.app.ui.adapter.SignOrderAdapter;
import net.pelvorio.app.ui.adapter.FragmentInfoPagerAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;
import net.pelvorio.app.ui.fragment.SignOrderFragment;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.SignGuideDialog;

public class SignOrderListActivity extends BaseActivity<SignOrderPresenter> implements SignOrderContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.vp_order)
    ViewPager mVpOrder;
    @BindView(R.id.tb_order)
    TabLayout mTbOrder;
    @BindView(R.id.cl_order_list)
    ConstraintLayout mClOrderList;
    @BindView(R.id.cl_search)
    ConstraintLayout mClSearch;
    @BindView(R.id.tv_search_cancle)
    TextView mTvSearchCancle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pcfl_order)
    PtrClassicFrameLayout mPcflOrder;

    /**
     * Page index sent with each request, starting at 1. Refresh and search reset it to 1, and
     * load-more increments it first. For example, two load-mores after a refresh request pages 2
     * and then 3.
     */
    private long pageNo = 1;
    /**
     * Decides how showSignOrders treats the next result: true replaces the list and false appends to
     * it. The two pull callbacks and a keyword search change it.
     */
    private boolean isRefreshing = true;
    /**
     * Rows the click handlers index by adapter position. The field is null until the first
     * showSignOrders call.
     */
    private List<SignOrderBean> orders;
    private SignOrderAdapter orderAdapter;

    private FragmentInfoPagerAdapter tabAdapter;
    /**
     * Index of the tab selected on start, read from the "tabPosition" extra (default 0).
     */
    private int tabPosition;
    /**
     * These are the frames that posted the delayed tasks. They are kept so that onDestroy can
     * remove callbacks that are still pending.
     */
    private PtrFrameLayout loadMoreLayout;
    private PtrFrameLayout refreshLayout;

    /**
     * Posted one second after a pull-up starts. It requests the next page, then ends the pull
     * animation at once, without waiting for the result.
     */
    private Runnable loadMoreTask = new Runnable() {
        @Override
        public void run() {
            loadNextPage();
            mPcflOrder.refreshComplete();
        }
    };
    /**
     * Posted one second after a pull-down starts. It restarts from page 1 and ends the pull
     * animation without waiting for the result.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            resetAndLoad();
            mPcflOrder.refreshComplete();
        }
    };

    private void resetAndLoad() {
        pageNo = 1;
        requestOrders();
    }

    /**
     * Increments before requesting, so the first load-more after a refresh asks for page 2.
     */
    public void loadNextPage() {
        pageNo++;
        requestOrders();
    }

    /**
     * Removes tasks that may still be queued on the pull frames, so they cannot fetch or touch
     * mPcflOrder after destruction. The fields are then nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadMoreTask != null) {
            if (loadMoreLayout != null) loadMoreLayout.removeCallbacks(loadMoreTask);
            loadMoreTask = null;
        }
        if (refreshTask != null) {
            if (refreshLayout != null) refreshLayout.removeCallbacks(refreshTask);
            refreshTask = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_order_list;
    }

    @Override
    public void inject(AppComponent appComponent) {
        // Builds the sign component from the app component and a module given this view, then
        // injects this activity's fields, such as presenter.
        DaggerSignComponent.builder().initialize(appComponent)
                .signOrderModule(new SignOrderModule(this))
                .build().inject(this);
    }

    @Override
    public void init() {
        // readTabPosition must come before setupViewPager, because setupViewPager selects the tab
        // it reads.
        setupToolbar();
        readTabPosition();
        setupViewPager();
        setupSearch();
        setupRecyclerView();
        setupRefresh();
        showSignGuideIfNeeded();
    }

    private void setupSearch() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with a non-empty trimmed keyword consumes the event. In
                // every other case it returns false, so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = AndroidUtils.getTextOrEmpty(mEtSearch).trim();
                    if (TextUtil.isNotEmpty(keyword)) {
                        // A new query starts again at page 1 and replaces the list rather than
                        // adding to it.
                        pageNo = 1;
                        isRefreshing = true;
                        AndroidUtils.hideKeyboard(SignOrderListActivity.this);
                        requestOrders();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void readTabPosition() {
        Intent intent = getIntent();
        tabPosition = intent.getIntExtra("tabPosition", 0);
    }

    private List<FragmentInfo> buildTabs() {
        // There are four tabs, all backed by SignOrderFragment and told apart here only by their
        // titles. The tab order fixes the range of tabPosition, which is 0 to 3.
        List<FragmentInfo> tabInfos = new ArrayList<>(4);
        tabInfos.add(new FragmentInfo("全部签约", SignOrderFragment.class));
        tabInfos.add(new FragmentInfo("有效签约", SignOrderFragment.class));
        tabInfos.add(new FragmentInfo("已完结", SignOrderFragment.class));
        tabInfos.add(new FragmentInfo("已失效", SignOrderFragment.class));
        return tabInfos;
    }

    private void showSignGuideIfNeeded() {
        // The guide shows only while the "is_show_sign_guide" preference is absent (null). The
        // dialog object is created either way.
        String status = PrefsUtil.getString(this, "is_show_sign_guide");
        SignGuideDialog commonDialog = new SignGuideDialog(this);
        if (null == status) {
            commonDialog.show();
        }
    }

    private void setupViewPager() {
        tabAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(), buildTabs(), this);
        // The offscreen limit equals the page count (4), so every tab fragment stays alive while
        // the user swipes.
        mVpOrder.setOffscreenPageLimit(tabAdapter.getCount());
        mVpOrder.setAdapter(tabAdapter);
        mTbOrder.setupWithViewPager(mVpOrder);
        mVpOrder.setCurrentItem(tabPosition);
        // Expects tabPosition to be 0 to 3, because getTabAt returns null for an index with no
        // tab.
        mTbOrder.getTabAt(tabPosition).select();
    }

    private void setupToolbar() {
        IconHelper iconTinter = new IconHelper(this);
        mTvTitle.setText("签约订单列表");
        // Blue back icon at size 20. Tapping it finishes the current activity through AppManager.
        mToolBar.setNavigationIcon(iconTinter.createIconDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishCurrentActivity();
            }
        });
    }

    /**
     * Entry point. The tabPosition passed here is stored as the extra that readTabPosition reads
     * back.
     */
    public static void start(Context context, int tabPosition) {
        Intent intent = new Intent(context, SignOrderListActivity.class);
        intent.putExtra("tabPosition", tabPosition);
        context.startActivity(intent);
    }

    private void showSearchBar() {
        Slide transition = new Slide(Gravity.RIGHT);
        // The delayed transition is started before the visibility change, so the search bar slides
        // in from the right inside mClOrderList.
        TransitionManager.beginDelayedTransition(mClOrderList, transition);
        AndroidUtils.show(mClSearch);
    }

    private void hideSearchBar() {
        Slide transition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClOrderList, transition);
        // Only hides the bar. The text in mEtSearch stays, and later refreshes and load-mores
        // still send it.
        AndroidUtils.hide(mClSearch);
    }

    @OnClick({R.id.tv_search, R.id.tv_search_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                showSearchBar();
                break;
            case R.id.tv_search_cancle:
                hideSearchBar();
                break;
        }
    }

    @Override
    public void showDelayResult(BaseBean result) {

    }

    @Override
    public void showSignOrders(List<SignOrderBean> orders) {
        // The incoming rows are first copied into a fresh list.
        this.orders = new ArrayList<>();
        this.orders.addAll(orders);
        // Refresh replaces the adapter's data with the copy. Load-more adds the copy, then points
        // orders at the adapter's whole list. Example: pages of 10 and then 10 leave 20 rows, and
        // position 15 maps to the sixth row of page 2.
        if (isRefreshing) {
            this.orders.clear();
            this.orders.addAll(orders);
            orderAdapter.setNewData(this.orders);
        } else {
            orderAdapter.addData(this.orders);
            // keep the click positions in step with everything the adapter shows
            this.orders = orderAdapter.getData();
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSignOrderInfo(SignOrderInfoBean info) {
        // Opens the detail screen for the fetched order, then hides the search bar on this screen.
        SignOrderInfoActivity.start(this, info);
        hideSearchBar();
    }

    @Override
    public void showResult(BaseBean baseBean) {
        // The result data must be a String date, or the cast throws ClassCastException. The date
        // is placed into the dialog message.
        String date = (String) baseBean.getData();
        final CommonDialog commonDialog = new CommonDialog(this, "延期结果", "订单已延期至" + date + "日", "我知道了");
        commonDialog.show();
        // The handler on the single button closes the dialog and redraws the list.
        commonDialog.findViewById(R.id.tv_third).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showDelayFee(BaseBean baseBean,final int position) {
        // The data is read as the fee amount String and shown in a cancel/confirm dialog.
        String alert = (String) baseBean.getData();
        final CommonDialog commonDialog = new CommonDialog(this, "延期提示", "延期手续费" + alert + "元，确认操作", "取消", "确定");
        commonDialog.show();
        commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // The position must still index orders as it did when the row was shown. The
                // order's id is sent for confirmation.
                presenter.confirmSignOrder(orders.get(position).getId());
            }
        });
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(30));
        // orders is still null here. Rows arrive later through setNewData or addData in
        // showSignOrders.
        orderAdapter = new SignOrderAdapter(R.layout.item_sign_order, orders);
        // Shown in place of the list while the adapter has no rows.
        orderAdapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi, "暂无相关订单"));
        mRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row fetches its detail. The answer arrives in showSignOrderInfo.
                presenter.loadSignOrderInfo(orders.get(position).getId());
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_next:
                        // The tv_order_next button in a row passes status 9 and the row position
                        // to the presenter.
                        presenter.updateSignStatus(9,position);
                        break;
                }
            }
        });
    }

    public void setupRefresh() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        // 15 dp of padding above the header and below the footer.
        header.setPadding(0, in.srain.cube.views.ptr.util.PtrLocalDisplay.dp2px(15.0F), 0, 0);
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        footer.setPadding(0, 0, 0, in.srain.cube.views.ptr.util.PtrLocalDisplay.dp2px(15.0F));
        mPcflOrder.setHeaderView(header);
        // The header and footer are registered as UI handlers so they follow the pull state.
        mPcflOrder.addPtrUIHandler(header);
        mPcflOrder.setFooterView(footer);
        mPcflOrder.addPtrUIHandler(footer);
        // Horizontal drags are left to the ViewPager instead of starting a pull.
        mPcflOrder.disableWhenHorizontalMove(true);
        mPcflOrder.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
                // A load-more is allowed only when the content cannot scroll further up; the
                // library helper decides this.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //load more
                loadMoreLayout = frame;
                // Set before the task is posted, so the coming result is added to the list.
                isRefreshing = false;
                frame.postDelayed(loadMoreTask, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //refreshing...
                refreshLayout = frame;
                // Set before the task is posted, so the coming result replaces the list.
                isRefreshing = true;
                frame.postDelayed(refreshTask, 1000);
            }
        });
    }

    private void requestOrders() {
        // Sends the untrimmed search text, or an empty string, together with the current pageNo.
        // The fixed third argument is "0".
        presenter.getSignOrders(pageNo, AndroidUtils.getTextOrEmpty(mEtSearch), "0");
    }
}
