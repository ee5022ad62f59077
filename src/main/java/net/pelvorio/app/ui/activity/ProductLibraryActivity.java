/*
 * Hosts the product library screen: a tab pager with an "all" page, one page per product type from
 * the presenter and a final credit-card page, plus filter and search panels that slide in over it.
 * The chosen city, the confirmed filter values and the search keyword live in public static
 * fields. The filter panel, search and the city result write those fields, and resetFilters and
 * onDestroy clear them. initData loads the city, asks the presenter for product types and wires
 * the toolbars, filter list and app bar, and showProductTypes then builds the pages. Confirming
 * filters, searching and picking a city all update the static fields and then refresh the pages by
 * switching tab away and back.
 */
package net.pelvorio.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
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
import android.widget.ImageView;
import android.widget.TextView;

import app.pelvorio.net.flowtag.FlowTagLayout;
import app.pelvorio.net.flowtag.OnTagClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.GetProductFilterPageBean;
import net.pelvorio.app.bean.FragmentInfo;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.ProductInfoBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.ProductTypeBean;
import net.pelvorio.app.bean.ProductsCountBean;
import net.pelvorio.app.bean.TabBean;
import net.pelvorio.app.bean.ValuesBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerGoToBorrowComponent;
import net.pelvorio.app.di.module.GoToBorrowModule;
import net.pelvorio.app.presenter.GoToBorrowPresenter;
import net.pelvorio.app.presenter.contract.GoToBorrowContract;
import net.pelvorio.app.ui.adapter.FragmentInfoPagerAdapter;
import net.pelvorio.app.ui.adapter.ProductFilterAdapter;
import net.pelvorio.app.ui.adapter.TagAdapter;
import net.pelvorio.app.ui.fragment.CreditCardFragment;
import net.pelvorio.app.ui.fragment.ProductLibraryFragment;
import net.pelvorio.app.ui.weight.AppBarStateChangeListener;

/**
 * Acts as the GoToBorrowContract view: the presenter calls back showProductTypes, showFilters,
 * showProductsCount and showHistoryAndLabels with loaded data, while showProductLibrary and
 * showProductInfo have empty bodies here.
 */
public class ProductLibraryActivity extends BaseActivity<GoToBorrowPresenter> implements GoToBorrowContract.View {

    @BindView(R.id.tv_title_product)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    // 筛选字段
    public static String filterType;
    /**
     * With filterType, these static fields hold the confirmed choice for each filter key, or null
     * when nothing is ticked; readFilters sets them, resetFilters and onDestroy null them, and
     * being static they are shared by every instance.
     */
    public static String filterArea;
    public static String filterPrice;
    public static String filterTerm;
    public static String filterSort;
    public static String filterExtra;
    /**
     * Last keyword passed to searchFor and shown in the search box; null after a city change or
     * onDestroy.
     */
    public static String searchKeyword;

    /**
     * Hot-search labels from the most recent showHistoryAndLabels call; null until the search
     * panel has been opened once.
     */
    public List<String> hotSearchLabels;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tb_product_library)
    TabLayout mTbProductLibrary;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_filter)
    TextView mFilterTvTitle;
    @BindView(R.id.tool_bar_filter)
    Toolbar mFilterToolBar;
    @BindView(R.id.tv_filter_confirm)
    TextView mTvFilterConfirm;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.cl_filter)
    ConstraintLayout mClFilter;
    @BindView(R.id.tv_hot_search)
    TextView mTvHotSearch;
    @BindView(R.id.ftl_hot_search)
    FlowTagLayout mFtlHotSearch;
    @BindView(R.id.tv_search_history)
    TextView mTvSearchHistory;
    @BindView(R.id.iv_clear_history)
    ImageView mIvClearHistory;
    @BindView(R.id.ftl_search_history)
    FlowTagLayout mFtlSearchHistory;
    @BindView(R.id.cl_product_search)
    ConstraintLayout mClProductSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.appbar_order)
    AppBarLayout mAppbarOrder;
    // 数据
    private List<FragmentInfo> fragmentInfos;            // fragment标题和类名对象
    /**
     * Created in setupViewPager; the confirm and search paths call notifyDataSetChanged on it, so
     * they need the pages to have been built first.
     */
    private FragmentInfoPagerAdapter pagerAdapter;     // ViewPager的适配器
    /**
     * Product types in tab order; page i (counting from 1) shows productTypes.get(i - 1), which
     * getCurrentTypeId relies on.
     */
    private List<ProductTypeBean> productTypes;
    /**
     * Filter panel data, assigned only in showFilters; the check flags of its ValuesBean items are
     * the panel's live state, which readFilters reads and resetFilters clears.
     */
    private List<GetProductFilterPageBean> filters;
    public ProductFilterAdapter filterAdapter;
    /**
     * Current city, static like the filters; loadCityInfo sets it from preferences or the default,
     * and the city picker result replaces it.
     */
    public static CitysBean city;

    /**
     * Adapter of the history tag row, created only when the loaded history is non-empty.
     */
    private TagAdapter<String> historyAdapter;
    /**
     * Page to open first, taken from the tabPosition intent extra, default 0.
     */
    private int tabPosition;

    private String placeholderText = null;

    /**
     * loadCityInfo runs before setupToolbars because the toolbar title reads city.getName().
     */
    @Override
    public void initData() {
        loadCityInfo();
        presenter.getProductTypes();
        setupToolbars();
        readTabPosition();
        setupFilterRecycler();
        setupAppBarListener();
    }

    private void setupFilterRecycler() {
        mRvFilter.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with the filters field, which gets its value only in showFilters;
        // that method later hands the list over with setNewData.
        filterAdapter = new ProductFilterAdapter(R.layout.item_filter, filters, presenter);
        mRvFilter.setAdapter(filterAdapter);
    }

    private void loadCityInfo() {

        city = new CitysBean();

        String cityName = PrefsUtil.getString(this, "city_name");
        String cityCode = PrefsUtil.getString(this, "city_code");

        // Both saved values must be non-empty to be used; if either is missing, both fall back to
        // the fixed default, so name and code never come from different sources.
        if (TextUtil.isNotEmpty(cityName) && TextUtil.isNotEmpty(cityCode)) {
            // 地址存在
            city.setName(cityName);
            city.setCode(cityCode);
        } else {
            // 设置默认
            city.setName("北京");
            city.setCode("010");
        }
    }

    private void setupToolbars() {
        IconHelper helper = new IconHelper(this);
        // The title shows the city name in parentheses; onActivityResult rewrites it the same way
        // after a city change.
        mTvTitle.setText("产品库(" + city.getName() + ")");

        mToolBar.setNavigationIcon(helper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main back arrow closes the activity through AppManager, while the filter
                // toolbar's arrow below only hides the panel.
                AppManager.getInstance().finishCurrentActivity();
            }
        });

        // 筛选面板
        mFilterTvTitle.setText("筛选");
        mFilterToolBar.setNavigationIcon(helper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mFilterToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFilterPanel();
            }
        });
    }

    /**
     * Product type id of the selected tab, for its page; the "all" and credit-card tabs have none.
     */
    public String getCurrentTypeId() {
        // Example: with three product types there are five pages, 0 for all, 1 to 3 for the types
        // and 4 for credit cards; page 2 gives the id of productTypes.get(1) as a string, and
        // pages 0 and 4 give null.
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem > 0 && currentItem < fragmentInfos.size() - 1) {
            return productTypes.get(currentItem - 1).getId() + "";
        }
        return null;
    }

    /**
     * The static filters take the values checked in the filter panel, by the key of their tab.
     */
    private void readFilters() {
        for (GetProductFilterPageBean filter : filters) {
            for (TabBean tab : filter.getTab()) {
                String value = null;
                // For each tab the last checked value wins, so with several ticks only the final
                // one in list order counts. No tick gives null, which clears that filter. Tabs
                // with a key other than the six listed are skipped, and if two tabs share a key,
                // the later one overwrites.
                for (ValuesBean item : tab.getValues()) {
                    if (item.isChecked()) {
                        value = item.getValue();
                    }
                }
                switch (tab.getKey()) {
                    case "type": filterType = value; break;
                    case "area": filterArea = value; break;
                    case "price": filterPrice = value; break;
                    case "term": filterTerm = value; break;
                    case "sort": filterSort = value; break;
                    case "extra": filterExtra = value; break;
                }
            }
        }
    }

    private void readTabPosition() {
        Intent intent = getIntent();
        tabPosition = intent.getIntExtra("tabPosition", 0);
    }

    @OnClick({R.id.tv_title_product, R.id.tv_filter, R.id.tv_search, R.id.iv_clear_history,
            R.id.tv_filter_confirm, R.id.tv_reset, R.id.tv_search_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_product:
                // 切换城市
                startActivityForResult(BSCityActivity.getStartIntent(this), 0);
                break;
            case R.id.tv_filter:
                // Filter data is fetched only while the list is null or empty; after that the
                // panel opens from the kept list, so ticks survive between openings.
                if (filters == null || filters.isEmpty()) {
                    presenter.getFilters();  // 加载筛选数据
                } else {
                    showFilterPanel();                      // 显示筛选面板
                }
                break;
            case R.id.tv_search:
                // The search panel opens only once history and labels arrive, in
                // showHistoryAndLabels.
                presenter.getHistoryAndLabels();
                break;
            case R.id.tv_filter_confirm:
                // readFilters must run first so the pages refreshed below see the new values.
                readFilters();

                // Switching to a different tab and back makes the pager refresh its pages with the
                // new static filter values. With tab 0 selected it goes to 1, otherwise to 0, then
                // returns to the tab that was selected before.
                int selectedTab = mTbProductLibrary.getSelectedTabPosition();
                mViewPager.setCurrentItem(selectedTab == 0 ? 1 : 0);
                mTbProductLibrary.getTabAt(selectedTab == 0 ? 1 : 0).select();
                pagerAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(selectedTab);
                mTbProductLibrary.getTabAt(selectedTab).select();
                hideFilterPanel();
                break;
            case R.id.tv_reset:
                resetFilters();
                // After resetFilters has cleared its ticks, handing the same list back redraws the
                // panel unticked.
                filterAdapter.setNewData(filters);
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_clear_history:
                // The presenter is asked to clear the stored history while the tag row is emptied
                // at once.
                presenter.clearHistory();
                historyAdapter.clearTags();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_search_cancle:
                hideSearchPanel();
                break;
        }
    }

    // 实现ProductCommonContract.View ============================================================
    @Override
    public int getLayoutId() {
        return R.layout.activity_product_library;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerGoToBorrowComponent.builder().appComponent(appComponent)
                .goToBorrowModule(new GoToBorrowModule(this)).build().inject(this);
    }

    @Override
    public void showProductTypes(List<ProductTypeBean> productTypes) {
        this.productTypes = productTypes;

        // The list is created only once, and each call appends a full set of pages to it.
        if (fragmentInfos == null) {
            fragmentInfos = new ArrayList<>();
        }

        // Page order is fixed: all first, one page per type in the order given, credit cards last;
        // getCurrentTypeId depends on this offset of one.
        fragmentInfos.add(new FragmentInfo("全部", ProductLibraryFragment.class));
        for (ProductTypeBean bean : productTypes) {
            fragmentInfos.add(new FragmentInfo(bean.getName(), ProductLibraryFragment.class));
        }
        fragmentInfos.add(new FragmentInfo("信用卡申请", CreditCardFragment.class));

        setupViewPager();
    }

    @Override
    public void showProductLibrary(List<ProductLibraryBean> productLibraries) {

    }

    private void setupViewPager() {
        pagerAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(), fragmentInfos, this);
        // The offscreen limit equals the page count, so every page stays alive while another one
        // is shown.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // viewPager 加载适配器
        mViewPager.setAdapter(pagerAdapter);
        // 绑定ViewPager
        mTbProductLibrary.setupWithViewPager(mViewPager);
        // 指定到数据位置
        mViewPager.setCurrentItem(tabPosition);
        // The tab is selected as well as the pager item so both show the intent's position;
        // tabPosition must be a valid page index for getTabAt to return a tab.
        mTbProductLibrary.getTabAt(tabPosition).select();
    }

    @Override
    public void showProductInfo(ProductInfoBean productInfoBean) {

    }

    @Override
    public void showFilters(List<GetProductFilterPageBean> filters) {
        // The panel opens on every call, but the list is stored and handed to the adapter only the
        // first time, so later calls keep the earlier list and its ticks.
        showFilterPanel();

        // 筛选数据只设置一次
        if (this.filters == null) {
            this.filters = filters;
            filterAdapter.setNewData(this.filters);
        }
    }

    @Override
    public void showProductsCount(ProductsCountBean productsCountBean) {
        long count = productsCountBean.getCount();
        String tip;
        // The count tip and highlighted filter icon appear only when at least one static filter is
        // set. Example: filterPrice set and a count of 12 gives "确定(找到12个产品)", while all six empty
        // give the plain "确定" and the normal icon and text colour.
        if (TextUtil.isEmpty(filterType)
                && TextUtil.isEmpty(filterArea)
                && TextUtil.isEmpty(filterPrice)
                && TextUtil.isEmpty(filterTerm)
                && TextUtil.isEmpty(filterSort)
                && TextUtil.isEmpty(filterExtra)
                ) {
            tip = "确定";
            mIvFilter.setImageResource(R.mipmap.c_shsaixuan);
            mTvFilter.setTextColor(getResources().getColor(R.color.text_color_medium));
        } else {
            tip = "确定(找到" + count + "个产品)";
            mIvFilter.setImageResource(R.mipmap.c_shsaixuan_s);
            mTvFilter.setTextColor(getResources().getColor(R.color.brand_color));
        }
        mTvFilterConfirm.setText(tip);
    }

    private void setupAppBarListener() {
        mAppbarOrder.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                // Both branches are empty, so state changes have no effect here.
                if (state != AppBarStateChangeListener.State.EXPANDED) {
                    if (state == AppBarStateChangeListener.State.COLLAPSED) {
                        // 折叠状态
                    }
                } else {
                    // 展开状态
                }
            }
        });
    }

    @Override
    public void showHistoryAndLabels(HistoryAndLablesBean bean) {
        final List<String> history = bean.getHistory();
        final List<String> labels = bean.getLabels();
        // The click listeners read the captured history and labels lists, so tag positions index
        // into the lists from this call.
        hotSearchLabels = labels;

        // 热门搜索
        TagAdapter<String> adapter = new TagAdapter<String>(this);
        mFtlHotSearch.setAdapter(adapter);
        adapter.addTags(labels);

        mFtlHotSearch.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                searchFor(labels.get(position));
            }
        });

        // With empty history the header, clear icon and tag row are all hidden, and historyAdapter
        // keeps whatever it held before.
        if (history.isEmpty()) {
            AndroidUtils.hide(mFtlSearchHistory);
            AndroidUtils.hide(mTvSearchHistory);
            AndroidUtils.hide(mIvClearHistory);
        } else {
            AndroidUtils.show(mFtlSearchHistory);
            AndroidUtils.show(mTvSearchHistory);
            AndroidUtils.show(mIvClearHistory);

            historyAdapter = new TagAdapter<String>(this);
            mFtlSearchHistory.setAdapter(historyAdapter);
            historyAdapter.addTags(history);
            mFtlSearchHistory.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onTagClick(FlowTagLayout parent, View view, int position) {
                    searchFor(history.get(position));
                }
            });
        }
        // setupSearchEditor replaces the editor's action listener each time the panel opens.
        showSearchPanel();
        setupSearchEditor();
    }

    private void setupSearchEditor() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // 检索
                    searchFor(AndroidUtils.getTextOrEmpty(mEtSearch));
                    AndroidUtils.hideKeyboard(ProductLibraryActivity.this);
                }
                // Returning false leaves the event to the editor's default handling as well.
                return false;
            }
        });
    }

    public void searchFor(String keyword) {
        // 重置筛选
        resetFilters();

        searchKeyword = keyword;

        mTvSearch.setText(searchKeyword);

        // Same away-and-back tab switch as the confirm button, so the pages refresh with the new
        // keyword.
        int selectedTab = mTbProductLibrary.getSelectedTabPosition();
        mViewPager.setCurrentItem(selectedTab == 0 ? 1 : 0);
        mTbProductLibrary.getTabAt(selectedTab == 0 ? 1 : 0).select();
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(selectedTab);
        mTbProductLibrary.getTabAt(selectedTab).select();

        hideSearchPanel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data ends here without touching the city or the filters.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK && requestCode == 0) {

            // The picked city replaces the static one, and searchFor(null) then clears the
            // keyword, refreshes the pages and hides the search panel.
            city = (CitysBean) data.getSerializableExtra("CITY");
            mTvTitle.setText("产品库(" + city.getName() + ")");

            // 重置筛选
            resetFilters();

            searchFor(null);
        }
    }

    private void showFilterPanel() {
        // Each panel slides from the right; beginDelayedTransition animates the visibility change
        // made just after it in the same container.
        Slide slide = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClFilter, slide);
        AndroidUtils.show(mClFilter);
    }

    private void hideFilterPanel() {
        Slide slide = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClFilter, slide);
        AndroidUtils.hide(mClFilter);
    }

    private void showSearchPanel() {
        Slide slide = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClProductSearch, slide);
        AndroidUtils.show(mClProductSearch);
    }

    private void hideSearchPanel() {
        Slide slide = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClProductSearch, slide);
        AndroidUtils.hide(mClProductSearch);
    }

    @Override
    protected void onDestroy() {
        // Clearing the static filters and keyword here stops them carrying into the next instance,
        // since static fields outlive the activity.
        resetFilters();
        searchKeyword = null;
        super.onDestroy();
    }

    /**
     * Nulls all six filters, unticks every panel value when the list exists, and returns the
     * confirm button and filter icon to their unfiltered look; filterAdapter must already exist,
     * which setupFilterRecycler in initData provides.
     */
    private void resetFilters() {
        filterType = null;
        ProductLibraryActivity.filterArea = null;
        ProductLibraryActivity.filterPrice = null;
        ProductLibraryActivity.filterTerm = null;
        ProductLibraryActivity.filterSort = null;
        ProductLibraryActivity.filterType = null;

        ProductLibraryActivity.filterExtra = null;
        // The panel's ticks go too, so confirm doesn't read them back into the filters.
        if (filters != null) {
            for (GetProductFilterPageBean filter : filters) {
                for (TabBean tab : filter.getTab()) {
                    for (ValuesBean item : tab.getValues()) {
                        item.setChecked(false);
                    }
                }
            }
        }

        filterAdapter.notifyDataSetChanged();
        mTvFilterConfirm.setText("确定");
        mIvFilter.setImageResource(R.mipmap.c_shsaixuan);
        mTvFilter.setTextColor(getResources().getColor(R.color.text_color_medium));
    }
}
