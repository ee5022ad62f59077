/*
 * Hosts a product library screen whose tabs are built from product types fetched by the presenter.
 * Once lazyLoad passes a feature check, the presenter calls showProductTypes, which places an
 * "all" tab first, one tab per type, and a credit card tab last in a ViewPager. The filter panel,
 * the search panel and the city picker write city, the filter values and the keyword into public
 * static fields. Those fields are shared by every instance and readable without a reference to
 * this fragment. After each change the pager's current page is left and re-entered around an
 * adapter refresh. Presenter callbacks open the panels, and the filter list is fetched once and
 * then cached in filters.
 */
package net.pelvorio.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.transition.Slide;
import androidx.transition.Transition;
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

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.GetProductFilterPageBean;
import net.pelvorio.app.bean.FragmentInfo;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.ProductInfoBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.ProductTypeBean;
import net.pelvorio.app.bean.ProductsCountBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerGoToBorrowComponent;
import net.pelvorio.app.di.module.GoToBorrowModule;
import net.pelvorio.app.presenter.GoToBorrowPresenter;
import net.pelvorio.app.presenter.contract.GoToBorrowContract;
import net.pelvorio.app.ui.activity.BSCityActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.adapter.ProductFilterAdapter;
import net.pelvorio.app.ui.adapter.FragmentInfoPagerAdapter;
import net.pelvorio.app.ui.adapter.TagAdapter;
import net.pelvorio.app.ui.weight.AppBarStateChangeListener;

public class GoToBorrowFragment extends BaseFragment<GoToBorrowPresenter> implements GoToBorrowContract.View {

    /**
     * Set from preferences in initCity and replaced by the city picker result in onActivityResult.
     */
    public static CitysBean city;         //城市
    /**
     * Filter values, where null or empty means unset. resetFilters nulls all of them, and
     * showProductsCount treats all six being empty as "no filter".
     */
    public static String filterCategory;
    public static String filterPrice;
    public static String filterArea;
    public static String filterSort;
    public static String filterBrand;
    public static String filterTag;
    public static String searchKeyword;
    @BindView(R.id.tv_title_product)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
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
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    private FragmentInfoPagerAdapter pagerAdapter;
    //当前选定的产品分类id
    private String currentTypeId = null;
    /**
     * 指定要显示的fragment索引
     */
    private int initialTabIndex;
    /**
     * Tab descriptors: index 0 is "all", the last is the credit card tab, and each index i in
     * between maps to productTypes.get(i - 1).
     */
    private List<FragmentInfo> fragmentInfos;
    private List<ProductTypeBean> productTypes;
    //筛选缓存
    private List<GetProductFilterPageBean> filters;
    //筛选列表适配器
    public ProductFilterAdapter filterAdapter;
    //搜索历史适配器
    private TagAdapter<String> historyAdapter;
    /**
     * Set by casting the context in onAttach, so attaching to any other activity throws
     * ClassCastException.
     */
    private MainActivity mainActivity;
    /**
     * Hot search keywords from the latest showHistoryAndLabels; the hot tag click listener reads
     * them by position, so it always sees the newest list.
     */
    public List<String> labels;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    //判断是否有权限
    @Override
    protected void lazyLoad() {
        // Reads the cached list of enabled features; without PRODUCTS only an empty view with a
        // message is shown.
        List isdredges = (List) BSApplication.cache.get("isDredges");
        //判断有没有开通
        if (!EmptyViewFactory.isFeatureEnabled(getActivity(), "PRODUCTS", isdredges)) {
            showEmptyView("您的找产品还没开通....\n您可以找管理员解决", R.mipmap.chanpin);
        } else {
            // A non-null adapter means the tabs are already built, so repeated lazy loads do not
            // fetch the product types again.
            if (pagerAdapter == null) {
                presenter.getProductTypes();
            }
        }
    }

    /**
     * initCity must run before initUi because the title reads city's name. initFilterList passes
     * filters, which is still null here, and showFilters later supplies the data through
     * setNewData.
     */
    @Override
    public void initView() {
        //初始化城市
        initCity();
        //初始化ui
        initUi();
        //初始化参数
        initParams();
        //初始化筛选
        initFilterList();
        //初始化appbar
        initAppBar();

    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the injected component with this fragment as the contract view, which fills
        // presenter.
        DaggerGoToBorrowComponent.builder().appComponent(appComponent).goToBorrowModule(new GoToBorrowModule(this)).build().inject(this);
    }

    //初始化筛选列表
    private void initFilterList() {
        mRvFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list may be null at this point; the adapter is kept and refilled rather than
        // recreated.
        filterAdapter = new ProductFilterAdapter(R.layout.item_filter, filters, presenter);
        mRvFilter.setAdapter(filterAdapter);
    }

    //初始化城市信息
    private void initCity() {
        city = new CitysBean();

        String result = PrefsUtil.getString(getActivity(), "city_name");
        String resultCode = PrefsUtil.getString(getActivity(), "city_code");
        // Both the saved name and the saved code must be non-empty; a saved name without a code
        // falls back to the built-in default pair.
        if (TextUtil.isNotEmpty(result) && TextUtil.isNotEmpty(resultCode)) {
            city.setName(result);
            city.setCode(resultCode);
        } else {
            city.setName("北京");
            city.setCode("010");
        }
    }

    //初始化ui
    private void initUi() {
        //初始化图标icon
        IconHelper iconHelper = new IconHelper(getActivity());

        mTvTitle.setText("产品库(" + city.getName() + ")");
        // The main toolbar's back icon is tinted fully transparent (alpha 00), while the filter
        // toolbar's icon below uses an opaque colour; both are size 20.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#00000000"), 20));


        mFilterTvTitle.setText("筛选");
        mFilterToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        // Tapping the filter toolbar's navigation icon closes the filter panel.
        mFilterToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFilterPanel();
            }
        });
    }

    //初始化参数
    private void initParams() {
        // Index 0 selects the "all" tab when the pager is first built.
        initialTabIndex = 0;
    }

    //获取当前页签对应的产品分类id
    public String getCurrentTypeId() {
        //获取当前页签下标
        int currentItem = mViewPager.getCurrentItem();
        //判断fragmentInfos是否存在、大小是否大于2
        if (fragmentInfos != null && fragmentInfos.size() > 2) {
            //非第一个、最后一个页面
            if (currentItem > 0 && currentItem < fragmentInfos.size() - 1) {
                //传递-1是因为，最终传递的是在productTypes的下标位置
                currentTypeId = productTypes.get(currentItem - 1).getId() + "";
            } else {
                // The "all" tab and the credit card tab have no product type.
                return null;
            }
        }
        // When fragmentInfos is null or has at most two entries, the last stored value (initially
        // null) is returned unchanged. Example: with types A and B the tabs are all, A, B, card,
        // and item 2 yields productTypes.get(1), which is B.
        return currentTypeId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_library;
    }

    /**
     * Reached through the debounced click listeners set in the view binding for these seven ids.
     */
    @OnClick({R.id.tv_title_product, R.id.tv_filter, R.id.tv_search, R.id.tv_filter_confirm, R.id.tv_reset, R.id.iv_clear_history, R.id.tv_search_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //打开城市切换界面
            case R.id.tv_title_product:
                // Request code 0 is the one onActivityResult handles as a city result.
                startActivityForResult(BSCityActivity.newIntent(getActivity()), 0);
                break;

            //筛选
            case R.id.tv_filter:
                //判断存不存在筛选缓存
                if (null == filters || filters.isEmpty()) {
                    // The first tap fetches the filters, and showFilters opens the panel when they
                    // arrive; later taps reuse the cache.
                    presenter.getFilters();
                } else {
                    showFilterPanel();
                }
                break;

            //查找产品的搜索界面
            case R.id.tv_search:
                // The search panel opens only after the presenter returns history and labels, in
                // showHistoryAndLabels.
                presenter.getHistoryAndLabels();
                break;
            //确认筛选
            case R.id.tv_filter_confirm:
                //先切到相邻页签再切回当前页签
                int selectedTab = mTbProductLibrary.getSelectedTabPosition();
                // Switches to a neighbouring tab (1 from tab 0, otherwise 0), refreshes the
                // adapter, then returns. Example: from tab 3 it goes to 0 and back to 3. This
                // needs at least two tabs and a built pagerAdapter.
                mViewPager.setCurrentItem(selectedTab == 0 ? 1 : 0);
                mTbProductLibrary.getTabAt(selectedTab == 0 ? 1 : 0).select();
                pagerAdapter.notifyDataSetChanged();
                mViewPager.setCurrentItem(selectedTab);
                mTbProductLibrary.getTabAt(selectedTab).select();

                hideFilterPanel();
                break;
            //筛选重置
            case R.id.tv_reset:
                // Clears the static values, then hands the same cached list back to the adapter so
                // the rows redraw.
                resetFilters();
                filterAdapter.setNewData(filters);
                filterAdapter.notifyDataSetChanged();
                break;
            //清除历史记录
            case R.id.iv_clear_history:
                // The presenter clears the stored history, and the local tags are cleared at once
                // so the list empties without waiting for a reply.
                presenter.clearHistory();
                //清除搜索历史记录
                historyAdapter.clearTags();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_search_cancle:
                hideProductSearch(); //关闭搜索　
                break;
        }
    }
    /**
     * 获取产品分类结果
     *
     * @param productTypes
     */
    @Override
    public void showProductTypes(List<ProductTypeBean> productTypes) {
        // Entries are appended to fragmentInfos, and the order must stay "all", the types, then
        // the credit card tab, because getCurrentTypeId relies on it.
        this.productTypes = productTypes;
        if (fragmentInfos == null) fragmentInfos = new ArrayList<>();
        //在列表集合数据之前，添加一个“全部”页签
        fragmentInfos.add(new FragmentInfo("全部", ProductLibraryFragment.class));
        for (ProductTypeBean productType : productTypes) {
            fragmentInfos.add(new FragmentInfo(productType.getName(),ProductLibraryFragment.class));
        }

        //最后添加信用卡申请页签
        fragmentInfos.add(new FragmentInfo("信用卡申请",CreditCardFragment.class));

        //初始化tab
        initViewPager();
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPager() {
        //创建适配器
        pagerAdapter = new FragmentInfoPagerAdapter(getChildFragmentManager(), fragmentInfos, getActivity());
        //预加载全部页面
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        //加载适配器
        mViewPager.setAdapter(pagerAdapter);
        //产品列表头部赋值
        mTbProductLibrary.setupWithViewPager(mViewPager);
        //设置当前第几个tab
        mViewPager.setCurrentItem(initialTabIndex);
        // setupWithViewPager must run first so that getTabAt returns a tab for this index.
        mTbProductLibrary.getTabAt(initialTabIndex).select();
    }

    /**
     * 获取筛选条件
     *
     * @param filterList
     */

    @Override
    public void showFilters(List<GetProductFilterPageBean> filterList) {
        // The panel opens on every reply, but only the first list is kept; later results are
        // ignored while filters is non-null.
        showFilterPanel();
        if (null == filters) {
            filters = filterList;
            filterAdapter.setNewData(filters);
        }
    }

    /**
     * Left empty; this view does not use these contract callbacks.
     */
    @Override
    public void showProductInfo(ProductInfoBean productBeen) {

    }

    @Override
    public void showProductLibrary(List<ProductLibraryBean> adBeens) {

    }


    /**
     * Refreshes the confirm label and the filter button.
     */
    @Override
    public void showProductsCount(ProductsCountBean productsCountBean) {

        String confirmString = "确定";
        // The count appears only when at least one of the six filters is set. Example: filterPrice
        // set with count 12 gives "确定(找到12个产品)" and highlights the filter icon in the brand
        // colour. searchKeyword does not affect this check.
        long count = productsCountBean.getCount();
        //判断筛选条件改变状态

        //没有条件改变
        if (TextUtil.isEmpty(filterCategory) && TextUtil.isEmpty(filterPrice) && TextUtil.isEmpty(filterArea)
                && TextUtil.isEmpty(filterSort) && TextUtil.isEmpty(filterBrand) && TextUtil.isEmpty(filterTag)) {

            confirmString = "确定";

            mIvFilter.setImageResource(R.mipmap.c_shsaixuan);
            mTvFilter.setTextColor(getResources().getColor(R.color.text_color_medium));
            //有条件改变
        } else {

            confirmString = "确定(找到" + count + "个产品)";

            mIvFilter.setImageResource(R.mipmap.c_shsaixuan_s);
            mTvFilter.setTextColor(getResources().getColor(R.color.brand_color));
        }
        mTvFilterConfirm.setText(confirmString);
    }

    /**
     * 监听appbar展开和收缩状态
     */
    private void initAppBar() {
        mAppbarOrder.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                if (state != AppBarStateChangeListener.State.EXPANDED) {
                    AppBarStateChangeListener.State collapsed = AppBarStateChangeListener.State.COLLAPSED;
                }
            }
        });
    }


    /**
     * 绑定产品库热门搜索和搜索历史
     *
     * @param mHistoryAndLablesBean
     */
    @Override
    public void showHistoryAndLabels(HistoryAndLablesBean mHistoryAndLablesBean) {

        // history is captured by the click listener below, while labels goes through the field.
        List<String> history = mHistoryAndLablesBean.getHistory();
        labels = mHistoryAndLablesBean.getLabels();
        // 初始化标签列TagFlowLayout
        TagAdapter<String> tagAdapter = new TagAdapter<>(mainActivity);
        // The adapter is attached before its tags are set.
        mFtlHotSearch.setAdapter(tagAdapter);
        tagAdapter.setTags(labels);

        //点击热门搜索，进行跳转 搜索对应的产品
        mFtlHotSearch.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                //获取被点击的热门搜索关键词
                String keyword = labels.get(position);

                //开始搜索
                search(keyword);
            }
        });

        // With empty history, the heading, the clear icon and the list are all hidden, and no
        // history adapter is created.
        if (history.isEmpty()) {
            //设置隐藏搜索历史记录
            AndroidUtils.hide(mFtlSearchHistory);
            AndroidUtils.hide(mTvSearchHistory);
            AndroidUtils.hide(mIvClearHistory);

        } else {
            //设置显示搜索历史
            AndroidUtils.show(mFtlSearchHistory);
            AndroidUtils.show((View) mTvSearchHistory);
            AndroidUtils.show(mIvClearHistory);
            historyAdapter = new TagAdapter<>(mainActivity);
            mFtlSearchHistory.setAdapter(historyAdapter);

            historyAdapter.setTags(history);

            mFtlSearchHistory.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onTagClick(FlowTagLayout parent, View view, int position) {
                    //获取被点击历史记录内容
                    String keyword = history.get(position);
                    //开始搜索
                    search(keyword);
                }
            });

        }
        //打开产品库搜索区域
        showProductSearch();
        // The editor listener is set again on each call, replacing the previous one.
        initSearchInput();
    }

    //配置搜索输入框回调
    private void initSearchInput() {

        //为EditText绑定一个回车监听事件
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning false leaves the
                // action to the system's default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //按输入的关键词搜索
                    search(AndroidUtils.getTextOrEmpty(mEtSearch));
                    //隐藏键盘
                    AndroidUtils.hideKeyboard(mainActivity);
                }
                return false;
            }
        });
    }

    /**
     * 按关键词搜索产品
     */
    public void search(String keywords) {
        //清空筛选数据
        resetFilters();
        //获取搜索关键词
        searchKeyword = keywords;
        //赋值到tv_search上
        mTvSearch.setText(searchKeyword);
        // Uses the same neighbour-tab switch as filter confirm, so the current page is re-entered
        // with the new keyword and with filters cleared.
        int selectedTab = mTbProductLibrary.getSelectedTabPosition();
        mViewPager.setCurrentItem(selectedTab == 0 ? 1 : 0);
        mTbProductLibrary.getTabAt(selectedTab == 0 ? 1 : 0).select();
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(selectedTab);
        mTbProductLibrary.getTabAt(selectedTab).select();

        //关闭产品搜索　
        hideProductSearch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No intent data, such as when the picker is left with back, leaves the city unchanged.
        if (data != null) {
            if (Activity.RESULT_OK == resultCode) {
                switch (requestCode) {
                    //城市返回数据
                    case 0:
                        //获取城市信息
                        city = (CitysBean) data.getSerializableExtra("CITY");
                        //赋值toolbar
                        mTvTitle.setText("产品库(" + city.getName() + ")");
                        //初始化筛选
                        resetFilters();
                        search(null);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 打开筛选面板
     */
    private void showFilterPanel() {
        //移动开始的点
        mainActivity.getGuideline().setGuidelinePercent(1.0f);

        // beginDelayedTransition is called before the visibility change, so the panel slides in
        // from the right. The guideline is set to 1.0 while it is open, and hideFilterPanel
        // restores 0.927.
        Transition mTransition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClFilter, mTransition);
        AndroidUtils.show(mClFilter);
    }

    /**
     * 关闭筛选面板
     */
    private void hideFilterPanel() {

        //移动开始的点
        mainActivity.getGuideline().setGuidelinePercent(0.927f);

        Transition mTransition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClFilter, mTransition);
        AndroidUtils.hide(mClFilter);

    }

    /**
     * 打开产品搜索区域
     */
    private void showProductSearch() {
        // Uses the same slide-from-right pattern on the search area; it has no guideline change.
        Transition mTransition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClProductSearch, mTransition);
        AndroidUtils.show(mClProductSearch);
    }

    /**
     * 关闭产品搜索区域
     */
    private void hideProductSearch() {
        Transition mTransition = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(mClProductSearch, mTransition);
        AndroidUtils.hide(mClProductSearch);
    }

    @Override
    public void onDestroy() {
        // The filter and keyword fields are static and outlive this instance, so they are cleared
        // here to keep a new fragment from starting with old values.
        resetFilters();
        searchKeyword = null;
        super.onDestroy();
    }

    /**
     * 重置筛选条件
     */
    private void resetFilters() {
        // Leaves the confirm label, icon and text colour matching the "no filter" branch of
        // showProductsCount; it needs the views to be bound.
        filterCategory = null;
        filterPrice = null;
        filterArea = null;
        filterSort = null;
        filterBrand = null;
        filterCategory = null;
        filterTag = null;
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        mTvFilterConfirm.setText("确定");
        mIvFilter.setImageResource(R.mipmap.c_shsaixuan);
        mTvFilter.setTextColor(getResources().getColor(R.color.text_color_medium));
    }
}
