/*
 * Runs a screen where the user picks up to 100 customers from server-supplied groups and buys them
 * in one batch. Each group becomes one header row followed by its customer rows in the flat items
 * list that backs the adapter. checkedNums keeps per-group and overall checked counts, and
 * totalPrice keeps the running cost, and every select path updates both. A confirmed commit sends
 * items to the presenter; a successful reply starts polling every 2 s for the purchase state until
 * it completes or times out. A slide-in filter panel edits filterParams, previews the match count
 * and reloads the list.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.OnStickyChangeListener;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.bean.CheckedNumBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.FilterBean;
import net.pelvorio.app.bean.ItemSelectEntity;
import net.pelvorio.app.bean.ScreenConditionBean;
import net.pelvorio.app.common.FilterDataProvider;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.Logger;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerCustomersBatchBuyComponent;
import net.pelvorio.app.di.module.BatchBuyFilterModule;
import net.pelvorio.app.presenter.BatchBuyFilterPresenter;
import net.pelvorio.app.contract.BatchBuyFilterContract;
import net.pelvorio.app.ui.adapter.BatchBuyAdapter;
import net.pelvorio.app.ui.adapter.CustomerFilterAdapter;
import net.pelvorio.app.ui.adapter.CustomerFilterTagAdapter;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.LoadingDialog;

public class CustomersBatchBuyActivity extends BaseActivity<BatchBuyFilterPresenter> implements BatchBuyFilterContract.View {
    public static final String[] SOURCE_NAMES = new String[]{"PickCustomersActivity", "PickCustomersShopActivity"};
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.shc_header)
    StickyHeadContainer shcHeader;
    @BindView(R.id.rv_mine_customer)
    RecyclerView rvMineCustomer;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_title)
    TextView tvCountTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Groups as last delivered by the presenter; buildItems flattens them into items.
     */
    private List<List<BatchBuyCustomerBean>> customerGroups = new ArrayList<>();
    /**
     * Flat rows shown by the adapter: one header (type 1) per group followed by that group's
     * customer rows (type 2). The adapter is built on this same list, so buildItems and the
     * selection code change rows in place and then call notifyDataSetChanged.
     */
    private List<ItemSelectEntity<BatchBuyCustomerBean>> items = new ArrayList<>();
    private BatchBuyAdapter<ItemSelectEntity<BatchBuyCustomerBean>> adapter = new BatchBuyAdapter(items);
    private LinearLayoutManager layoutManager;
    /**
     * Position of the header row the sticky container currently shows, set by its data callback
     * and read by its click listener.
     */
    private int headerPosition;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    private long pageNo = 1;
    private CitysBean city;
    private int applyTime;
    private HashMap<String, String> filterParams = new HashMap<>();
    private String channelId;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_select100)
    TextView tvSelect100;
    private List<ScreenConditionBean> screenConditions = new ArrayList<>();
    @BindView(R.id.tv_title_filter)
    TextView mTvTitleFilter;
    @BindView(R.id.tv_filter_confirm)
    TextView mTvFilterConfirm;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.toolBar_filter)
    Toolbar mToolBarFilter;
    @BindView(R.id.cl_filter)
    ConstraintLayout mClFilter;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    private CustomerFilterAdapter filterAdapter;
    private String fromSource;
    @BindView(R.id.checkBox_foot)
    CheckBox checkBoxFoot;
    /**
     * One entry per group, indexed by the rows' getOutIndex(), plus a last entry for the whole
     * list. Each entry holds how many customers are checked and how many exist. It is null until
     * buildItems runs, and the commit, count and selection code read the last slot without a null
     * check.
     */
    private CheckedNumBean[] checkedNums;
    private String batchNo;
    private LoadingDialog loadingDialog;
    private TextView loadingText;
    private CommonDialog messageDialog;
    private CommonDialog confirmDialog;
    /**
     * Sum of the prices of checked customers, kept in step by updateSelection and selectAll and
     * reset by buildItems.
     */
    private double totalPrice = 0;
    private Handler handler = new Handler();
    private boolean isStopped = false;
    private long elapsedMillis = 0;//计算消耗了多少毫秒
    /**
     * Polls the purchase state every 2000 ms until isStopped is set or a minute has passed;
     * elapsedMillis grows by 2000 on each run, e.g. 5 runs give 10000.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            //更新消耗的时间
            elapsedMillis += 2000;
            // The first run is posted with no delay, so the 31st run reaches 62000 and ends
            // polling with a timeout dialog, about 60 s after the start.
            if (elapsedMillis > 60000) {
                cancelPolling();
                hideLoading();
                new CommonDialog(CustomersBatchBuyActivity.this, "结算超时", "订单仍在结算中，请稍后在购买记录中查看", "我知道了").show();
                return;
            }
            // 发起后台请求
            if (TextUtil.isNotBlank(batchNo)) {
                // The reply reaches showBuyState, which stops polling once the state is complete.
                presenter.loadBuyState(batchNo);
            }
            //是否停止轮询
            if (!isStopped) {
                handler.postDelayed(this, 2000);
            } else {
                if (pollRunnable != null) {
                    handler.removeCallbacks(pollRunnable);
                    pollRunnable = null;
                }
            }
        }

    };

    /**
     * @param cityBean    城市
     * @param agetDays    账龄
     * @param channelId   渠道
     * @param keyMap      filter后的参数
     * @param fromSource  来源
     * @param context     上下文
     */
    public static void start(CitysBean cityBean, int agetDays, String channelId, HashMap keyMap, String fromSource, Context context) {
        // The map goes in as a Serializable extra, and readIntentArgs copies it into filterParams.
        // fromSource decides which presenter query loadCustomers uses.
        Intent intent = new Intent(context, CustomersBatchBuyActivity.class);
        intent.putExtra("KEY_CITY_CODE", cityBean);
        intent.putExtra("KEY_APPLY_TIME", agetDays);
        intent.putExtra("KEY_KEY_MAP", keyMap);
        intent.putExtra("KEY_CHANNELID", channelId);
        intent.putExtra("KEY_FROM", fromSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module given this view,
        // then injects this activity, which fills presenter.
        DaggerCustomersBatchBuyComponent
                .builder()
                .initialize(appComponent)
                .module(new BatchBuyFilterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Intent arguments must be read first, because loadCustomers uses city, applyTime,
        // channelId, fromSource and filterParams.
        readIntentArgs();
        initRefreshButton();
        initToolbars();
        loadCustomers();
        initCustomerList();
        // Passing false loads the filter conditions in advance without opening the panel.
        presenter.loadScreenConditions(false);
    }

    private void initRefreshButton() {
        AndroidUtils.show(ivRefresh);
    }

    @SuppressLint("WrongConstant")
    private void initCustomerList() {
        // Called when the sticky header changes to another group. It copies that header row's
        // range text and checked state into the pinned view and records the position for the click
        // listener below.
        shcHeader.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                Logger.error("shcHeader.setDataCallback" + pos + "Visibility" + shcHeader.getVisibility());
                headerPosition = pos;
                ItemSelectEntity item = adapter.getItem(pos);
                if (item == null) {
                    shcHeader.setVisibility(View.INVISIBLE);
                    return;
                }
                tvGroupNum.setText(item.getPinnedHeaderName());
                checkBox.setChecked(item.isChecked());
            }
        });

        // Tapping the pinned header toggles the whole group. canChangeSelection runs first and, if
        // it allows the change, already updates the counts. The row is flipped next, and only then
        // does updateSelection adjust prices and the group's rows, because it reads the new state.
        shcHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.error("OnClickListener");
                boolean checked = ((ItemSelectEntity) adapter.getData().get(headerPosition)).isChecked();

                if (canChangeSelection(adapter.getData().get(headerPosition).getOutIndex(), !checked, adapter.getData().get(headerPosition).getItemType())) {
                    adapter.getData().get(headerPosition).setChecked(!checked);
                    updateSelection(headerPosition, !checked, adapter.getData().get(headerPosition).getItemType());
                    updateCommitState();
                } else {
                    //滑动区域现实提示
                    showMessageDialog("单次选择客户数不能超过<font color='#ff0000'>100人</font>");
                }
            }
        });

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMineCustomer.setLayoutManager(layoutManager);
        // 1 为分组头的条目类型
        StickyItemDecoration headerPositionCalculator = new StickyItemDecoration(shcHeader, 1);
        headerPositionCalculator.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int headerPos) {
                // With no rows there is no header to show, so the container stays as it is.
                if (adapter.getData().isEmpty()) {
                    return;
                }

                shcHeader.scrollChild(headerPos);
                shcHeader.setVisibility(View.VISIBLE);
                Logger.error("onScrollable" + headerPos + "Visibility" + shcHeader.getVisibility());
            }

            @Override
            public void onInVisible() {
                shcHeader.reset();
                shcHeader.setVisibility(View.INVISIBLE);
                Logger.error("onInVisibleVisibility" + shcHeader.getVisibility());
            }
        });
        rvMineCustomer.addItemDecoration(headerPositionCalculator);
        rvMineCustomer.addItemDecoration(new DividerItemDecoration(rvMineCustomer.getContext()));
        rvMineCustomer.setAdapter(adapter);

        // Same order as the header click. Counts are checked and updated, the row is flipped, then
        // prices and the group header are brought in line. A customer tap that would pass 100 is
        // refused with a dialog.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.error("setOnItemClickListener");
                boolean checked = ((ItemSelectEntity) CustomersBatchBuyActivity.this.adapter.getData().get(position)).isChecked();

                if (canChangeSelection(CustomersBatchBuyActivity.this.adapter.getData().get(position).getOutIndex(), !checked, CustomersBatchBuyActivity.this.adapter.getData().get(position).getItemType())) {
                    CustomersBatchBuyActivity.this.adapter.getData().get(position).setChecked(!checked);
                    updateSelection(position, !checked, CustomersBatchBuyActivity.this.adapter.getData().get(position).getItemType());
                    updateCommitState();
                } else {
                    //滑动区域现实提示
                    showMessageDialog("单次选择客户数不能超过<font color='#ff0000'>100人</font>");
                }
            }
        });
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.kong, "没有符合的客户哦"));

        // The footer holds the select-all checkbox and the "select 100" text, both bound through
        // @OnClick.
        adapter.setFooterView(getLayoutInflater().inflate(R.layout.item_batch_select_footer, (ViewGroup) rvMineCustomer.getParent(), false));
    }

    /**
     * Always asks for page 1. Only SOURCE_NAMES[0] uses the stock query; any other value,
     * including null, uses the per-channel query with channelId.
     */
    private void loadCustomers() {
        pageNo = 1;

        if (SOURCE_NAMES[0].equals(fromSource)) {
            //库存页面筛选
            presenter.fetchBatchBuy(city.getCode(), applyTime, filterParams, pageNo);
        } else {
            //店铺页面
            presenter.fetchBatchBuyByChannel(city.getCode(), applyTime, channelId, filterParams, pageNo);

        }
    }

    private void readIntentArgs() {
        // A missing city becomes an empty CitysBean and a missing or empty channel id becomes "0".
        // This keeps later city.getCode() calls and the channel query from receiving null.
        city = getIntent().getSerializableExtra("KEY_CITY_CODE") == null ? new CitysBean() : (CitysBean) getIntent().getSerializableExtra("KEY_CITY_CODE");
        applyTime = getIntent().getIntExtra("KEY_APPLY_TIME", 0);
        channelId = TextUtil.isEmpty(getIntent().getStringExtra("KEY_CHANNELID")) ? "0" : getIntent().getStringExtra("KEY_CHANNELID");
        fromSource = getIntent().getStringExtra("KEY_FROM");
        filterParams.clear();
        filterParams.putAll((HashMap) getIntent().getSerializableExtra("KEY_KEY_MAP"));
        // Coming from the shop page the channel already goes as its own argument, so a "channelId"
        // key copied from the passed filters is dropped.
        if (SOURCE_NAMES[1].equals(fromSource)) {
            filterParams.remove("channelId");
        }
    }

    private void initToolbars() {
        IconHelper iconHelper = new IconHelper(this);
        tvTitle.setText("批量购买");

        toolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishTopActivity();
            }
        });

        /* 自定义筛选 */
        mTvTitleFilter.setText("自定义筛选");
        mToolBarFilter.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBarFilter.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFilterPanel();
            }
        });
    }

    /**
     * Slides the filter panel out to the right, the reverse of the slide-in in showFilterOrLoad.
     */
    private void hideFilterPanel() {
        Slide transition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClFilter, transition);
        AndroidUtils.hide(mClFilter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customers_batch_buy;
    }

    @OnClick({R.id.btn_commit, R.id.iv_refresh, R.id.iv_filter, R.id.tv_reset, R.id.tv_filter_confirm, R.id.tv_select100, R.id.checkBox_foot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Shows the overall checked count from the last checkedNums slot and the running
                // total price as HTML. The purchase is only sent from the dialog's confirm button.
                showConfirmDialog("已选客户数量为:<font color='#ff0000'>" + checkedNums[checkedNums.length - 1].getCheckedNum() + "</font>" +
                        "<br/>预计消费金额为:<font color='#ff0000'>" + BigDecimalUtils.toPlainString2(totalPrice) + "</font>");
                break;
            case R.id.iv_refresh:
                loadCustomers();
                break;
            case R.id.checkBox_foot: {
                // The checkbox has already toggled itself. With no list built yet there is nothing
                // to select, so it is forced back to unchecked.
                if (checkedNums == null) {
                    checkBoxFoot.setChecked(false);
                    break;
                }
                // 复选框已切换状态，按当前状态选中
                selectAll(checkBoxFoot.isChecked());
                int checkedNum = checkedNums[checkedNums.length - 1].getCheckedNum();
                // Selection stops at 100, so the message only appears when fewer were available.
                // For example, a list of 40 customers reports 40.
                if (checkBoxFoot.isChecked() && checkedNum < 100) {
                    showMessageDialog("已为您选中" + checkedNum + "个客户");
                }
                break;
            }
            case R.id.tv_select100: {
                // 选中100个
                if (checkedNums == null) {
                    break;
                }
                // The text is not a checkbox, so it toggles the footer box itself and then selects
                // by the new state, the same as a tap on the box.
                boolean checkBoxFootChecked = !checkBoxFoot.isChecked();
                checkBoxFoot.setChecked(checkBoxFootChecked);
                selectAll(checkBoxFootChecked);
                int checkedNum = checkedNums[checkedNums.length - 1].getCheckedNum();
                if (checkBoxFootChecked && checkedNum < 100) {
                    showMessageDialog("已为您选中" + checkedNum + "个客户");
                }
                break;
            }
            case R.id.iv_filter:
                showFilterOrLoad();
                break;
            case R.id.tv_filter_confirm:

                // onCustomerSelected writes this text. A count of 0 with active filters gives
                // exactly this string, and then the panel stays open without reloading.
                String text = AndroidUtils.getTextOrEmpty(mTvFilterConfirm);
                //没有符合的客户
                if ("确定(找到0个客户)".equals(text)) {
                    return;
                }

                //按当前筛选条件重新加载
                loadCustomers();
                //加载和隐藏，都要隐藏筛选
                hideFilterPanel();
                break;
            case R.id.tv_reset:
                //重置
                filterParams.clear();
                if (SOURCE_NAMES[0].equals(fromSource)) {
                    //库存页面筛选
                    presenter.loadCustomerCountByMap(city.getCode(), applyTime, filterParams);
                } else {
                    //店铺页面
                    presenter.loadCustomerCount(city.getCode(), applyTime, channelId, filterParams);

                }
                // Redraws the filter rows so they show the cleared filterParams.
                filterAdapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void showBatchBuyCustomers(List<List<BatchBuyCustomerBean>> customerGroups) {
        // Replaces the groups rather than appending, and rebuilds all rows and counters. Any
        // earlier selection and total are therefore lost on every load.
        if (this.customerGroups == null) {
            this.customerGroups = new ArrayList<>();
        }
        this.customerGroups.clear();
        this.customerGroups.addAll(customerGroups);
        buildItems();
        updateCommitState();
        // 滚动到初始位置
        EmptyViewFactory.scrollToItem(layoutManager, rvMineCustomer, 0);
    }

    /**
     * 刷新列表，更新底部的已选数量以及总额
     */
    private void updateCommitState() {
        // Refreshes every row before reading counts, since callers change checked flags and
        // counters without notifying the adapter themselves.
        adapter.notifyDataSetChanged();

        int checkedSize = checkedNums[checkedNums.length - 1].getCheckedNum();

        tvCount.setText(BigDecimalUtils.toPlainString2(totalPrice));
        // The commit button is enabled only when at least one customer is checked, and then shows
        // the count, for example "去结算(12)".
        if (checkedSize > 0) {
            btnCommit.setEnabled(true);
            btnCommit.setText("去结算(" + checkedSize + ")");
        } else {
            btnCommit.setEnabled(false);
            btnCommit.setText("去结算");
        }
    }

    // 条目类型: 1 为分组头, 2 为客户条目
    private void buildItems() {
        // Resets the counters and total. For group sizes 3 and 2 it produces header "1-3", three
        // customers, header "4-5", two customers. checkedNums becomes [(0,3), (0,2), (0,5)], with
        // the last slot holding the grand total.
        checkedNums = null;
        totalPrice = 0;
        checkedNums = new CheckedNumBean[customerGroups.size() + 1];
        items.clear();
        int index = 0;
        int outIndex = 0;
        for (int i = 0; i < customerGroups.size(); i++) {
            // index counts customers across all groups, so each header's label is a 1-based range
            // within the whole list.
            int startIndex = index + 1;
            index += customerGroups.get(i).size();

            checkedNums[i] = new CheckedNumBean(0, customerGroups.get(i).size());
            items.add(new ItemSelectEntity<>(null,
                    1,
                    startIndex + "-" + index,
                    i,
                    0,
                    outIndex));
            for (int j = 0; j < customerGroups.get(i).size(); j++) {
                items.add(new ItemSelectEntity<>(customerGroups.get(i).get(j),
                        2,
                        startIndex + "-" + index,
                        i,
                        j,
                        outIndex++));
            }
        }
        checkedNums[customerGroups.size()] = new CheckedNumBean(0, index);
    }

    @Override
    public void showCommonInfo(CustomerCommonnBean obj) {
        CustomerCommonnBean translated = obj;
        // State 1 means the batch was accepted. Polling then starts from zero elapsed time, using
        // the batch number the server returned. Any other state stops polling and shows the server
        // message.
        if (1 == translated.getState()) {
            //抢购成功
            showLoading();
            batchNo = translated.getBatchNo();
            elapsedMillis = 0;
            handler.post(pollRunnable);
        } else {
            //抢购失败
            cancelPolling();
            hideLoading();
            CommonDialog dialog = new CommonDialog(this, "抢购失败", translated.getMsg(), "我知道了");
            dialog.show();
        }
    }

    @Override
    public void showScreenConditions(List<ScreenConditionBean> screenConditions, boolean isLoadFilter) {
        // The empty-data toast appears only when the panel was requested (isLoadFilter true). A
        // silent preload with no data shows nothing.
        if (screenConditions.isEmpty() && isLoadFilter == true) {
            ToastUtils.showToast(BSApplication.getAppContext(), "来源数据为空,请稍候重试!");
        }
        if (this.screenConditions == null) {
            this.screenConditions = new ArrayList<>();
        }
        this.screenConditions.clear();
        this.screenConditions.addAll(screenConditions);

        setupFilterList();
        // true comes from showFilterOrLoad when the conditions were missing, so the panel opens
        // once they arrive.
        if (isLoadFilter) {
            showFilterOrLoad();
        }
    }

    @Override
    public void onCustomerSelected(long count) {
        String text = "确定";
        // The count shows only while a filter is set, and the tv_filter_confirm handler compares
        // against that text.
        if (filterParams != null && !filterParams.isEmpty()) {
            text = "确定(找到" + count + "个客户)";
        }
        mTvFilterConfirm.setText(text);

    }

    private void setupFilterList() {
        mRvFilter.setLayoutManager(new LinearLayoutManager(this));
        // Built-in filter entries come first, and one entry per server condition is appended after
        // them, carrying its name, key and tags.
        List<FilterBean> filterBeans = FilterDataProvider.getFilterBeans();
        for (ScreenConditionBean filterConditions : screenConditions) {
            FilterBean filterBean = new FilterBean();
            filterBean.setFilterType(filterConditions.getName());
            filterBean.setKey(filterConditions.getKey());
            filterBean.setFilterConditions(filterConditions.getTags());
            filterBeans.add(filterBean);
        }
        // The adapter gets the same filterParams map that loadCustomers later sends. After every
        // filter change the matching count is requested for the current source, and the reply
        // arrives in onCustomerSelected.
        filterAdapter = new CustomerFilterAdapter(R.layout.item_filter, filterBeans, filterParams, new CustomerFilterTagAdapter.OnFilterChangedListener() {
            @Override
            public void onFilterChanged() {

                if (SOURCE_NAMES[0].equals(fromSource)) {

                    //库存页面筛选
                    presenter.loadCustomerCountByMap(city.getCode(), applyTime, filterParams);
                } else {
                    //店铺页面
                    presenter.loadCustomerCount(city.getCode(), applyTime, channelId, filterParams);

                }
            }
        });
        mRvFilter.setAdapter(filterAdapter);
    }

    private void showFilterOrLoad() {
        // With no conditions loaded, it requests them with isLoadFilter true, and
        // showScreenConditions calls back here to open the panel.
        if (screenConditions == null || screenConditions.isEmpty()) {
            presenter.loadScreenConditions(true);
            return;
        }
        Slide transition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClFilter, transition);
        AndroidUtils.show(mClFilter);
    }

    /**
     * Called after canChangeSelection has updated the counters and the clicked row's flag has been
     * flipped. beginIndex is the row's group slot in checkedNums. It adds or removes prices and
     * keeps the header and its customers in agreement.
     */
    private void updateSelection(int position, boolean isChecked, int itemType) {
        int beginIndex = adapter.getData().get(position).getOutIndex();
        int checkedTotalNum = checkedNums[checkedNums.length - 1].getCheckedNum();
        int countNum = checkedNums[beginIndex].getCountNum();
        int checkedNum = checkedNums[beginIndex].getCheckedNum();

        if (itemType == 1) {

            // For a header, it walks forward from the header. Same-group customers add their price
            // only if they were unchecked and remove it only if they were checked, so
            // already-selected ones are not counted twice. The walk ends at the first row of a
            // later group.
            for (int i = position; i < adapter.getData().size(); i++) {
                ItemSelectEntity<BatchBuyCustomerBean> entity = adapter.getData().get(i);

                // 同一分组内的条目
                if (entity.getOutIndex() == beginIndex) {
                    if (isChecked) {
                        // 选中
                        if (!entity.isChecked() && entity.getItemType() != 1) {
                            totalPrice = BigDecimalUtils.add(totalPrice, entity.getData().getPrice());
                        }
                    } else {
                        // 取消选中
                        if (entity.isChecked() && entity.getItemType() != 1) {
                            totalPrice = BigDecimalUtils.subtract(totalPrice, entity.getData().getPrice());
                        }
                    }

                    adapter.getData().get(i).setChecked(isChecked);
                }

                if (adapter.getData().get(i).getOutIndex() > beginIndex) {
                    return;
                }
            }

        }


        if (itemType == 2) {

            ItemSelectEntity<BatchBuyCustomerBean> entity = adapter.getData().get(position);
            // The row's flag has already been flipped, so matching flags mean the change happened
            // and the price is applied once.
            if (isChecked) {

                if (entity.isChecked()) {
                    totalPrice = BigDecimalUtils.add(totalPrice, entity.getData().getPrice());

                }
            } else {
                // 取消选中
                if (!entity.isChecked()) {
                    totalPrice = BigDecimalUtils.subtract(totalPrice, entity.getData().getPrice());
                }
            }
            // Walks back to this group's header. It checks the header when every customer in the
            // group is checked, unchecks it when fewer are, and stops at the first row of an
            // earlier group.
            for (int i = position; i >= 0; i--) {
                if (adapter.getData().get(i).getOutIndex() == beginIndex && adapter.getData().get(i).getItemType() == 1) {
                    if (countNum == checkedNum) {
                        adapter.getData().get(i).setChecked(true);
                    }
                    if (checkedNum < countNum) {
                        adapter.getData().get(i).setChecked(false);
                    }
                }
                if (adapter.getData().get(i).getOutIndex() < beginIndex) {

                    return;
                }
            }
        }


    }

    /**
     * Checks the 100-customer limit and, when the change is allowed, updates the group and total
     * counts at once. A true result therefore means the counters have already changed. Types other
     * than 1 and 2 return false and change nothing.
     */
    private boolean canChangeSelection(int beginIndex, boolean isChecked, int itemType) {
        int checkedNum = checkedNums[beginIndex].getCheckedNum();
        int countNum = checkedNums[beginIndex].getCountNum();
        int checkedTotalNum = checkedNums[checkedNums.length - 1].getCheckedNum();
        int countTotalNum = checkedNums[checkedNums.length - 1].getCountNum();

        // Checking one customer is refused once the total is 100, for example 100 checked.
        if (isChecked && 2 == itemType) {
            if (checkedTotalNum >= 100) {
                return false;
            }
            checkedNums[beginIndex].setCheckedNum(checkedNum + 1);
            checkedNums[checkedNums.length - 1].setCheckedNum(checkedTotalNum + 1);
            return true;
        }

        if (!isChecked && 2 == itemType) {
            checkedNums[beginIndex].setCheckedNum(checkedNum - 1);
            checkedNums[checkedNums.length - 1].setCheckedNum(checkedTotalNum - 1);
            return true;
        }

        if (isChecked && 1 == itemType) {

            // Checking a header adds only the group's unchecked customers. For example, 95 checked
            // overall plus a 10-customer group with 3 checked gives 95 + 10 - 3 = 102, which is
            // refused.
            int result = checkedTotalNum + countNum - checkedNum;
            if (result > 100) {
                return false;
            }
            checkedNums[beginIndex].setCheckedNum(countNum);
            checkedNums[checkedNums.length - 1].setCheckedNum(result);
            return true;
        }

        if (!isChecked && 1 == itemType) {

            checkedNums[beginIndex].setCheckedNum(0);
            // Unchecking a header removes all of that group's checked customers from the total.
            checkedNums[checkedNums.length - 1].setCheckedNum(checkedTotalNum - checkedNum);
            return true;
        }


        return false;
    }

    //全选
    private void selectAll(boolean isChekced) {
        // Starts from zero. Every counter and the total are rebuilt from the rows, so any earlier
        // partial selection does not add up twice.
        totalPrice = 0;
        for (int i = 0; i < checkedNums.length; i++) {
            checkedNums[i].setCheckedNum(0);
        }

        if (isChekced) {
            for (int i = 0; i < items.size(); i++) {
                ItemSelectEntity<BatchBuyCustomerBean> entity = items.get(i);
                // Rows whose getCount() is below 100 are checked, and customer rows among them add
                // their price and go through canChangeSelection to raise the counters. With the
                // running customer numbering from buildItems, this takes the first 100 customers.
                if (entity.getCount() < 100) {
                    entity.setChecked(true);
                    if (entity.getItemType() == 2) {
                        totalPrice = BigDecimalUtils.add(totalPrice, entity.getData().getPrice());
                        canChangeSelection(entity.getOutIndex(), true, entity.getItemType());
                    }

                } else if (entity.getCount() == 100 && entity.getItemType() == 2) {
                    entity.setChecked(false);
                    // The customer at getCount() 100 is unchecked, along with the row getInIndex()
                    // + 1 positions before it.
                    items.get(i - entity.getInIndex() - 1).setChecked(false);

                } else {
                    entity.setChecked(false);
                }
            }

        } else {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setChecked(false);
            }
        }
        updateCommitState();
    }

    /**
     * Reuses one loading dialog and sets its text after show().
     */
    public void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        loadingDialog.show();
        loadingText = loadingDialog.findViewById(R.id.tv_load_dialog);
        loadingText.setText("订单结算中");
    }

    public void hideLoading() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reuses one dialog. The first call gives the message to the constructor, and later calls
     * write it as HTML into the dialog's content view.
     */
    public void showMessageDialog(String message) {
        if (null == messageDialog) {
            messageDialog = new CommonDialog(this, "", message, "确定", true);
        } else {
            TextView textview = messageDialog.findViewById(R.id.tv_dialog_content);
            textview.setText(Html.fromHtml(message));

        }
        messageDialog.show();


    }

    @Override
    public void showBuyState(CustomerBuyStateBean obj) {
        // State 0 leaves polling running, and 1 stops it and opens the result screen with the
        // overall checked count. Other values are ignored, so polling goes on until the timeout.
        switch (obj.getCompleteState()) {
            case 0: //未完成
                break;
            case 1://已完成
                cancelPolling();
                hideLoading();
                CustomerSettlementResultActivity.startResultWithSize(this, obj, checkedNums[checkedNums.length - 1].getCheckedNum());

                break;
            default:

                break;

        }
    }

    /**
     * Removes only pending posts. pollRunnable stays set, so polling can start again after the
     * next successful commit.
     */
    private void cancelPolling() {
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    /**
     * Reuses one dialog and sets the confirm listener again on each show. Confirming sends the
     * whole items list, checked flags included, to the presenter, and the reply comes to
     * showCommonInfo.
     */
    public void showConfirmDialog(String message) {
        if (null == confirmDialog) {
            confirmDialog = new CommonDialog(this, "", message, "取消", "确认", true);
        } else {
            TextView textview = confirmDialog.findViewById(R.id.tv_dialog_content);
            textview.setText(Html.fromHtml(message));

        }
        confirmDialog.show();
        confirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                presenter.submitBatchBuy(items);
            }
        });

    }

    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Reads the divider drawable from the theme's android.R.attr.listDivider.
         */
        private final int[] ATTRS = new int[]{android.R.attr.listDivider};

        private Drawable divider;

        /**
         * Default divider will be used
         */
        public DividerItemDecoration(Context context) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
            divider = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Hands every visible child to DividerHelper.drawBottomAlignItem together with its
            // layout params.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                com.oubowu.stickyitemdecoration.DividerHelper.drawBottomAlignItem(c, divider, child, params);

            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 只有客户条目(类型 2)底部留出分割线
            if (parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) != 2) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            outRect.set(0, 0, 0, divider.getIntrinsicHeight());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to Umeng analytics under the toolbar title. onPause ends the same
        // page name so the visit is paired.
        com.umeng.analytics.MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(tvTitle));
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(tvTitle));
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Removes pending polls before the activity goes, so no state request or dialog runs after
        // destroy.
        cancelPolling();
        super.onDestroy();
    }

}
