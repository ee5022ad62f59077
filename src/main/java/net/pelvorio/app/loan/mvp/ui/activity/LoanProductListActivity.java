/*
 * Shows loan products in four tabs of a ViewPager, each tab backed by LoanProductListFragment, and
 * keeps the city the user is browsing in. initData reads the start position and city from the
 * intent, builds the tabs with custom icon-and-title views, and asks the presenter to check
 * location. A tab listener enlarges the icon and brand-colors the title of the selected tab and
 * shrinks the others. Picking a new city through the city picker updates the label and reloads
 * only the visible fragment. Leaving by the back icon or back key posts the current city on RxBus
 * before the screen is finished.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.FragmentInfo;
import net.pelvorio.app.bean.LoanProductList;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.rx.RxBus;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.component.DaggerLoanProductListComponent;
import net.pelvorio.app.loan.di.module.LoanProductListModule;
import net.pelvorio.app.loan.mvp.contract.ProductTypeListContract;
import net.pelvorio.app.loan.mvp.presenter.ProductListPresenter;
import net.pelvorio.app.loan.mvp.ui.fragment.LoanProductListFragment;
import net.pelvorio.app.loan.mvp.ui.weight.FilterConditionDialog;
import net.pelvorio.app.ui.activity.BSCityActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.adapter.FragmentInfoPagerAdapter;

public class LoanProductListActivity extends BaseActivity<ProductListPresenter> implements ProductTypeListContract.ProductTypeListView {
    @BindView(R.id.iv_empty)
    public ImageView mIvEmpty;
    @BindView(R.id.text_tip)
    public TextView mTextTip;
    @BindView(R.id.view_empty)
    public ConstraintLayout mViewEmpty;
    @BindView(R.id.tv_product_city)
    TextView mTvProductCity;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_smart_match)
    public ImageView mIvSmartMatch;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Index of the tab to open first, from the "position" extra with 0 as default; it must lie in
     * 0–3, the four tabs built below.
     */
    private int initialPosition;
    /**
     * Last product type code worked out by getProductType; an index outside 0–3 leaves the
     * previous value in place.
     */
    private Integer productType = null;
    /**
     * City in use on this screen; it is replaced by the picker result and posted on RxBus when the
     * user leaves.
     */
    public CitysBean city;
    private FragmentInfoPagerAdapter pagerAdapter;
    public FilterConditionDialog filterDialog;
    public List<ProductFilterCounditionBean> filterConditions;
    public boolean isFiltered;
    /**
     * Search keyword; it is reset to null whenever a new city is chosen.
     */
    public String searchKeyword;

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component plus a module wrapping this view,
        // then injects this activity.
        DaggerLoanProductListComponent.builder()
                .initialize(appComponent)
                .module(new LoanProductListModule(this))
                .build().inject(this);
    }

    /**
     * @return 设置布局文件id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_product_list;
    }

    @Override
    public void initData() {
        // Extras must be read first: initTabs needs initialPosition and initCityView needs city.
        readIntentExtras();
        initTabs();
        initCityView();

    }

    /**
     * 读取传递参数
     */
    private void readIntentExtras() {
        initialPosition = getIntent().getIntExtra("position", 0);
        city = (CitysBean) getIntent().getSerializableExtra("citysBean");
    }

    private void initCityView() {
        // Without a "citysBean" extra an empty CitysBean is used, so the label, the search start
        // and the RxBus post always get an object.
        if (city == null) {
            city = new CitysBean();
        }
        mTvProductCity.setText(city.getName());
        // Location is checked only after the label shows the city passed in.
        presenter.checkLocation();
    }

    /**
     * 初始化产品标签主题
     */
    private void initTabs() {
        pagerAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(), buildFragmentInfos());
        // The limit equals the page count of four, so the pager keeps every fragment alive instead
        // of recreating it on swipes.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes one tab per adapter page; the four getTabAt calls that follow
        // rely on exactly four pages.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setCustomView(createTabView(0));
        mTabLayout.getTabAt(1).setCustomView(createTabView(1));
        mTabLayout.getTabAt(2).setCustomView(createTabView(2));
        mTabLayout.getTabAt(3).setCustomView(createTabView(3));
        // Selected tabs get a 40dp icon and the brand color, unselected ones a 28dp icon and the
        // shallow text color; the four branches are identical, so every tab from 0 to 3 is styled
        // the same way.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    // The custom view's parent is the tab's own container, so both lookups stay
                    // inside the tab being styled.
                    View view = (View) tab.getCustomView().getParent();
                    ImageView tabImg = view.findViewById(R.id.img_title);
                    TextView tabText = view.findViewById(R.id.txt_title);
                    ViewGroup.MarginLayoutParams imageLayoutParams = (ViewGroup.MarginLayoutParams) tabImg.getLayoutParams();
                    if (tab == mTabLayout.getTabAt(0)) {
                        imageLayoutParams.height = (DensityUtils.dp2px(LoanProductListActivity.this, 40));
                        imageLayoutParams.width = (DensityUtils.dp2px(LoanProductListActivity.this, 40));
                        tabImg.setLayoutParams(imageLayoutParams);
                        tabText.setTextColor(getResources().getColor(R.color.brand_color));
                    } else if (tab == mTabLayout.getTabAt(1)) {
                        imageLayoutParams.height = (DensityUtils.dp2px(LoanProductListActivity.this, 40));
                        imageLayoutParams.width = (DensityUtils.dp2px(LoanProductListActivity.this, 40));
                        tabImg.setLayoutParams(imageLayoutParams);
                        tabText.setTextColor(getResources().getColor(R.color.brand_color));
                    } else if (tab == mTabLayout.getTabAt(2)) {
                        imageLayoutParams.height = (DensityUtils.dp2px(LoanProductListActivity.this, 40));
                        imageLayoutParams.width = (DensityUtils.dp2px(LoanProductListActivity.this, 40));
                        tabImg.setLayoutParams(imageLayoutParams);
                        tabText.setTextColor(getResources().getColor(R.color.brand_color));
                    } else if (tab == mTabLayout.getTabAt(3)) {
                        imageLayoutParams.height = (DensityUtils.dp2px(LoanProductListActivity.this, 40));
                        imageLayoutParams.width = (DensityUtils.dp2px(LoanProductListActivity.this, 40));
                        tabImg.setLayoutParams(imageLayoutParams);
                        tabText.setTextColor(getResources().getColor(R.color.brand_color));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes the selected styling on the tab losing focus, so only one tab at a time
                // shows the large icon.
                if (tab.getCustomView() != null) {
                    View view = (View) tab.getCustomView().getParent();
                    ImageView tabImg = view.findViewById(R.id.img_title);
                    TextView tabText = view.findViewById(R.id.txt_title);
                    ViewGroup.MarginLayoutParams imageLayoutParams = (ViewGroup.MarginLayoutParams) tabImg.getLayoutParams();
                    if (tab == mTabLayout.getTabAt(0)) {
                        imageLayoutParams.height = (DensityUtils.dp2px(LoanProductListActivity.this, 28));
                        imageLayoutParams.width = (DensityUtils.dp2px(LoanProductListActivity.this, 28));
                        tabImg.setLayoutParams(imageLayoutParams);
                        tabText.setTextColor(getResources().getColor(R.color.text_color_shallow));
                    } else if (tab == mTabLayout.getTabAt(1)) {
                        imageLayoutParams.height = (DensityUtils.dp2px(LoanProductListActivity.this, 28));
                        imageLayoutParams.width = (DensityUtils.dp2px(LoanProductListActivity.this, 28));
                        tabImg.setLayoutParams(imageLayoutParams);
                        tabText.setTextColor(getResources().getColor(R.color.text_color_shallow));
                    } else if (tab == mTabLayout.getTabAt(2)) {
                        imageLayoutParams.height = (DensityUtils.dp2px(LoanProductListActivity.this, 28));
                        imageLayoutParams.width = (DensityUtils.dp2px(LoanProductListActivity.this, 28));
                        tabImg.setLayoutParams(imageLayoutParams);
                        tabText.setTextColor(getResources().getColor(R.color.text_color_shallow));
                    } else if (tab == mTabLayout.getTabAt(3)) {
                        imageLayoutParams.height = (DensityUtils.dp2px(LoanProductListActivity.this, 28));
                        imageLayoutParams.width = (DensityUtils.dp2px(LoanProductListActivity.this, 28));
                        tabImg.setLayoutParams(imageLayoutParams);
                        tabText.setTextColor(getResources().getColor(R.color.text_color_shallow));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // For a start position of 1–3, selecting that tab moves selection away from tab 0, so the
        // listener styles both tabs; a position outside 0–3 makes getTabAt return null here.
        mViewPager.setCurrentItem(initialPosition);
        mTabLayout.getTabAt(initialPosition).select();
        // selecting the already-selected first tab fires no callback, so style it here
        if (initialPosition == 0) {
            View view = (View) mTabLayout.getTabAt(initialPosition).getCustomView().getParent();
            ImageView tabImg = view.findViewById(R.id.img_title);
            TextView tabText = view.findViewById(R.id.txt_title);
            ViewGroup.MarginLayoutParams imageLayoutParams = (ViewGroup.MarginLayoutParams) tabImg.getLayoutParams();
            imageLayoutParams.height = (DensityUtils.dp2px(this, 40));
            imageLayoutParams.width = (DensityUtils.dp2px(this, 40));
            tabImg.setLayoutParams(imageLayoutParams);
            tabText.setTextColor(getResources().getColor(R.color.brand_color));
        }
    }

    /**
     * 添加TAB导航条
     */
    public View createTabView(int position) {
        // Title and icon are picked by the same index from two lists in matching order, so
        // position must be 0–3; e.g. 2 gives the car-loan title with the zcp_che icon.
        List<FragmentInfo> fragmentInfos = buildFragmentInfos();
        // Inflated with no parent because the TabLayout attaches the view when it becomes the
        // tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_product_tab, null);
        ((TextView) (view.findViewById(R.id.txt_title))).setText(fragmentInfos.get(position).getTitle());
        final ImageView tabImg = view.findViewById(R.id.img_title);
        List<Drawable> drawables = new ArrayList<>();
        drawables.add(getResources().getDrawable(R.mipmap.zcp_kouzi));
        drawables.add(getResources().getDrawable(R.mipmap.zcp_xindai));
        drawables.add(getResources().getDrawable(R.mipmap.zcp_che));
        drawables.add(getResources().getDrawable(R.mipmap.zcp_fang));
        tabImg.setImageDrawable(drawables.get(position));
        return view;
    }

    private List<FragmentInfo> buildFragmentInfos() {
        // All four pages use the same fragment class; only the index tells them apart, and that
        // index drives the title, the icon and the type code in getProductType.
        List<FragmentInfo> fragmentInfos = new ArrayList<>(4);
        fragmentInfos.add(new FragmentInfo("口子解析", LoanProductListFragment.class));
        fragmentInfos.add(new FragmentInfo("信贷产品", LoanProductListFragment.class));
        fragmentInfos.add(new FragmentInfo("车抵产品", LoanProductListFragment.class));
        fragmentInfos.add(new FragmentInfo("房抵产品", LoanProductListFragment.class));
        return fragmentInfos;
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_product_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Subscribers receive the city chosen on this screen, which may differ from the
                // one passed in, before the activity closes.
                RxBus.getInstance().post(city);
                AppManager.getInstance().finishTopActivity();
                break;
            case R.id.iv_search:
                ProductSearchActivity.start(this, city);
                break;
            case R.id.tv_product_city:
                // 3301: city picker request
                startActivityForResult(BSCityActivity.getStartIntent(this), 3301);
                break;
        }
    }

    public int getProductType() {
        // Maps the page index to a product type code: 0→4, 1→1, 2→2, 3→3; e.g. on the second page
        // ("信贷产品") it returns 1.
        switch (mViewPager.getCurrentItem()) {
            case 0:
                productType = 4;
                break;
            case 1:
                productType = 1;
                break;
            case 2:
                productType = 2;
                break;
            case 3:
                productType = 3;
                break;
            default:
                break;
        }
        return productType;
    }

    public static void start(Context context, int position, CitysBean citysBean) {
        // The extra keys must match those read in readIntentExtras; position should be 0–3.
        Intent intent = new Intent(context, LoanProductListActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("citysBean", citysBean);
        context.startActivity(intent);
    }

    @Override
    public void showRequestResult(boolean isSuccess, String errorMsg) {

    }

    @Override
    public void showProductList(List<LoanProductList> productLists) {

    }

    @Override
    public void showFilterConditions(List<ProductFilterCounditionBean> filterCoundiction) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent skips the city branch, but the 1315 check below still runs.
        if (data != null) {
            if (Activity.RESULT_OK == resultCode && 3301 == requestCode) {
                city = (CitysBean) data.getSerializableExtra("CITY");
                mTvProductCity.setText(city.getName());
                this.searchKeyword =null;
                // Only the fragment on the visible page is reloaded; instantiateItem returns the
                // fragment the adapter supplies for that index.
                int index = mViewPager.getCurrentItem();
                LoanProductListFragment fragment = (LoanProductListFragment) this.pagerAdapter.instantiateItem(mViewPager, index);
                fragment.reloadProducts();
            }
        }
        // This runs for request 1315 whatever the result code or data, checking location again and
        // then locating the city.
        if (1315 == requestCode) {
            presenter.checkLocation();
            presenter.locateCity();
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key the city is posted and the screen finished, and the event still goes
        // on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The city is posted here as well, so the back key and the back icon hand the same
            // city to subscribers.
            RxBus.getInstance().post(city);
            AppManager.getInstance().finishTopActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hideRefreshing() {

    }
}
