/*
 * Shows a paged list of BuckleDetailsBean records with three filters in a drop-down menu (type,
 * result and month), plus pull-to-refresh and load more. Every request goes through loadData,
 * which sends the current page and filter state to the presenter. The presenter answers through
 * showBuckleDetails with rows or through hideLoading. The refreshing flag, set before each
 * request, tells those callbacks whether to replace or extend the list and whether a page step
 * must be undone. Changing a filter or pulling down resets to page 1, and reaching the end of the
 * list raises the page by one.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BuckleDetailsBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.data.options.DeductionOptions;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.Logger;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.BuckleDetailsComponentImpl;
import net.pelvorio.app.di.module.BuckleDetailsModule;
import net.pelvorio.app.presenter.BuckleDetailsPresenter;
import net.pelvorio.app.contract.BuckleDetailsContract;
import net.pelvorio.app.ui.adapter.BuckleDetailAdapter;
import net.pelvorio.app.ui.adapter.BuckleDetailFilterAdapter;
import net.pelvorio.app.ui.decoration.SpaceItemDecoration;

public class BuckleDetailsActivity extends BaseActivity<BuckleDetailsPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, BuckleDetailsContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    private List<BuckleDetailsBean> details;
    private BuckleDetailAdapter adapter;
    private List<View> tabViews = new ArrayList<>();
    @BindView(R.id.cl_buckle_details)
    ConstraintLayout mClBuckleDetails;


    /**
     * Launches the screen with no extras, so every filter starts at its "all" position.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BuckleDetailsActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        // Returns the layout directly instead of going through getLayoutResId.
        return R.layout.activity_buckle_details;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // BaseActivity.onCreate calls this before initViews, and initViews immediately calls
        // loadData, which uses presenter, so injection must be complete by then.
        BuckleDetailsComponentImpl.builder().initialize(appComponent).buckleDetailsModule(new BuckleDetailsModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        initToolbar();
        initRecyclerView();
        // The first request goes out before the filter menu is built. It uses the initial state
        // (page 1, no filters, refreshing true), so its result replaces the list.
        loadData();
        initDropDownMenu();
        mRefreshLayout.setOnRefreshListener(this::onRefresh);

    }

    /**
     * True while the pending request reloads page 1. It starts true so that the load from
     * initViews counts as a refresh.
     */
    private boolean refreshing = true;
    /**
     * These are positions in the type and result option lists, where 0 means no filter.
     */
    private int typeIndex = 0;

    private int stateIndex = 0;
    /**
     * Holds null for all months, otherwise the chosen label in yyyy-MM form.
     */
    private String selectedMonth = null;

    /**
     * The 1-based page number of the latest request.
     */
    private long page = 1;

    /**
     * Used for every filter change and pull-down, so the answer replaces the list instead of being
     * appended.
     */
    private void resetPageAndLoad() {
        page = 1;
        refreshing = true;
        loadData();
    }

    private void loadData() {
        presenter.loadBuckleDetails(page, typeIndex, stateIndex, selectedMonth);
    }

    /**
     * The caller must already have raised page, as onLoadMoreRequested does.
     */
    public void loadNextPage() {
        refreshing = false;
        loadData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        resetPageAndLoad();
    }

    private void initDropDownMenu() {
        RecyclerView type = new RecyclerView(this);
        type.setLayoutManager(new LinearLayoutManager(this));

        BuckleDetailFilterAdapter typeAdapter = new BuckleDetailFilterAdapter(R.layout.item_text, Arrays.asList(DeductionOptions.deductionFilterOptions));
        type.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typeAdapter.setSelectedPosition(position);
                // Position 0 puts the header text back on the tab, and any other position shows
                // the chosen option.
                mDropDownMenu.setTabText(position == 0 ? DeductionOptions.deductionHeaders[0] : DeductionOptions.deductionFilterOptions[position]);
                mDropDownMenu.closeMenu();
                typeIndex = position;
                resetPageAndLoad();
            }
        });

        RecyclerView stateRecyclerView = new RecyclerView(this);
        stateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BuckleDetailFilterAdapter stateAdapter = new BuckleDetailFilterAdapter(R.layout.item_text, Arrays.asList(DeductionOptions.deductionResultOptions));
        stateRecyclerView.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                stateAdapter.setSelectedPosition(position);
                mDropDownMenu.setTabText(position == 0 ? DeductionOptions.deductionHeaders[1] : DeductionOptions.deductionResultOptions[position]);
                mDropDownMenu.closeMenu();
                stateIndex = position;
                resetPageAndLoad();
            }
        });

        // Entry 0 stands for all months, so each month sits one position later here than in the
        // months list.
        List<String> monthNames = new ArrayList<>();
        monthNames.add("全部");

        // Lists every month from a fixed start up to the current one, each formatted as yyyy-MM.
        List<Date> months = DateUtils.listMonthsBetween(DateUtils.parseDate("2017-11", "yyyy-MM"), new Date());
        for (Date month : months) {
            monthNames.add(DateUtils.formatDateText(month, "yyyy-MM"));
            Logger.debug(DateUtils.formatDateText(month, "yyyy-MM"));
        }
        RecyclerView monthRecyclerView = new RecyclerView(this);
        monthRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BuckleDetailFilterAdapter monthAdapter = new BuckleDetailFilterAdapter(R.layout.item_text, monthNames);
        monthRecyclerView.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                monthAdapter.setSelectedPosition(position);
                mDropDownMenu.setTabText(position == 0 ? DeductionOptions.deductionHeaders[2] : monthNames.get(position));
                mDropDownMenu.closeMenu();
                // Position 0 clears the filter. Any other position sends that label, for example
                // position 3 sends monthNames entry 3, the third month listed.
                if (position == 0) {
                    selectedMonth = null;
                } else {
                    selectedMonth = monthNames.get(position);
                }
                resetPageAndLoad();
            }
        });

        // Added in the same order as deductionHeaders, so tab i opens list i.
        tabViews.add(type);
        tabViews.add(stateRecyclerView);
        tabViews.add(monthRecyclerView);
        // An empty TextView fills the content slot that the menu takes as its third argument.
        TextView popupView = new TextView(this);
        popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDropDownMenu.setDropDownMenu(Arrays.asList(DeductionOptions.deductionHeaders), tabViews, popupView);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(30));

        // details is still null at this point. showBuckleDetails creates the list later and hands
        // it over with setNewData.
        adapter = new BuckleDetailAdapter(R.layout.item_buckle_detail, R.layout.item_buckle_datails_title, details);
        // A load-more request fires when the user scrolls to within 5 rows of the end.
        adapter.setPreLoadNumber(5);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // Shown whenever the adapter holds no rows, for example after a filter returns nothing.
        adapter.setEmptyView(createEmptyView());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> BuckleDetailsActivity.this.handleItemClick(adapter, view, position));

    }

    private View createEmptyView() {
        View view = View.inflate(this, R.layout.layout_empty, null);
        ConstraintLayout constraintLayout = view.findViewById(R.id.view_empty);
        ImageView imageView = view.findViewById(R.id.iv_empty);
        TextView textTip = view.findViewById(R.id.text_tip);
        AndroidUtils.show(constraintLayout);
        imageView.setImageResource(R.mipmap.mielishi);
        textTip.setText("你还没有查询历史");
        return view;
    }

    private static void handleItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("划扣明细");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showBuckleDetails(List<BuckleDetailsBean> value) {
        // The list is created on the first result rather than when the field is declared.
        if (details == null) {
            details = new ArrayList<>();
        }
        // On a refresh, the same list is cleared and refilled. fillMonthlyDetails then gets null
        // where the append branch passes the adapter's current rows.
        if (refreshing) {
            mRefreshLayout.finishRefresh();
            details.clear();
            details.addAll(value);
            this.presenter.fillMonthlyDetails(value, null, details);
            adapter.setNewData(details);
        } else {
            // On append, the presenter sees the rows already shown before addData puts the new
            // page after them.
            this.presenter.fillMonthlyDetails(value, adapter.getData(), details);
            adapter.addData(value);
        }
        // A page of fewer than 20 rows counts as the last one. For example, 20 rows keep load more
        // on, while 7 rows end it so no further page is requested.
        if (value.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void hideLoading() {
        // For a failed load more, page was already raised by onLoadMoreRequested, so it is stepped
        // back. If page 3 fails, page returns to 2 and a retry asks for 3 again.
        if (!refreshing) {
            page--;
            adapter.loadMoreFail();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    //友盟
    @Override
    public void onResume() {
        super.onResume();    //友盟统计
        // The page name is the title text set in initToolbar. onPause reads the same text, so
        // start and end are recorded under one name.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    //友盟
    @Override
    public void onPause() {
        super.onPause();    //友盟
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so that loadData sends the new number.
        page++;
        loadNextPage();
    }
}
