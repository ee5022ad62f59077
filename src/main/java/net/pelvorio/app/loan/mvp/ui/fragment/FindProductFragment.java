/*
 * Drives a loan product home screen. It reads the saved city and asks the presenter for an index
 * of banners, three hot products and a first product page. Further pages then come in through the
 * adapter's load-more callback, and the presenter answers through the view methods, which fill the
 * banner, hot images and list or show a placeholder or error panel. The city, page number, filter
 * selection and last error flag are shared state sent with every product request. City changes
 * arrive from the city picker result or from an event bus subscription opened before a category
 * list is launched, and scrolling drives the collapsed tabs, title colours and search box margin.
 */
package net.pelvorio.app.loan.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.rx.RxBus;
import net.pelvorio.app.throttle.CallThrottle;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.LoanProductList;
import net.pelvorio.app.bean.MostHotProductBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.bean.ProductIndexInfoBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.component.DaggerFindProductComponent;
import net.pelvorio.app.loan.mvp.contract.LoanProductContract;
import net.pelvorio.app.loan.mvp.presenter.LoanProductPresenter;
import net.pelvorio.app.loan.di.module.ProductFragmentModule;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductListActivity;
import net.pelvorio.app.loan.mvp.ui.activity.ProductSearchActivity;
import net.pelvorio.app.loan.mvp.ui.adapter.LoanProductAdapter;
import net.pelvorio.app.loan.mvp.ui.weight.FilterConditionDialog;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BSCityActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.fragment.BaseStateFragment;
import net.pelvorio.app.ui.weight.AnimationScrollView;
import net.pelvorio.app.ui.weight.BannerLayout;

/**
 * Serves both as the presenter's view and as the adapter's load-more listener, so presenter
 * replies and paging requests meet in the same fields below.
 */
public class FindProductFragment extends BaseStateFragment<LoanProductPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, LoanProductContract.LoanProductView {

    @BindView(R.id.nsv_find_products)
    AnimationScrollView mNsvFindProducts;
    @BindView(R.id.ll_product_tab_open)
    LinearLayout mLlProductTabOpen;
    @BindView(R.id.ll_product_tab_close)
    LinearLayout mLlProductTabClose;
    @BindView(R.id.cl_list_error_header)
    ConstraintLayout mClListErrorHeader;
    @BindView(R.id.iv_smart_match)
    ImageView mIvSmartMatch;
    @BindView(R.id.tv_product_city)
    TextView mTvProductCity;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.banner)
    BannerLayout mBanner;

    @BindView(R.id.rv_find_product)
    RecyclerView mRvFindProduct;

    @BindView(R.id.iv_hot_product_01)
    ImageView mIvHotProduct01;
    @BindView(R.id.iv_hot_product_02)
    ImageView mIvHotProduct02;
    @BindView(R.id.iv_hot_product_03)
    ImageView mIvHotProduct03;

    @BindView(R.id.tv_title)
    View mTvTitle;

    /**
     * Page sent with each product request; reset to 1 by an index load or a refresh and raised by
     * one per load-more.
     */
    private long pageIndex;
    /**
     * Set only when the index returned at least three hot products, so the click handlers still
     * check its size before indexing into it.
     */
    private List<MostHotProductBean> hotProducts;
    private LoanProductAdapter productAdapter;
    /**
     * Created once, on the first filter conditions reply; while null, requests send null as the
     * selected conditions.
     */
    private FilterConditionDialog filterDialog;
    private List<ProductFilterCounditionBean> filterConditions;
    /**
     * Filled by initCity during view setup; its code is sent with every index and product request.
     */
    public CitysBean city;

    /**
     * Last error reported by the presenter; passed back on the next product request and cleared by
     * syncFilterCondition when the filter selection changes.
     */
    public boolean hasError;
    public String errorMessage;

    @BindView(R.id.ll_refresh_empty)
    LinearLayout mLlRefreshEmpty;
    @BindView(R.id.iv_refresh_empty)
    ImageView mIvRefreshEmpty;
    @BindView(R.id.tv_refresh_empty_tip)
    TextView mTvRefreshEmptyTip;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    private MainActivity mainActivity;

    /**
     * Open event bus subscription for city changes; replaced on each category click and disposed
     * with the view.
     */
    private Disposable citySubscription;

    /**
     * Reread from preferences on every loadData; showProductIndex renders content only when it
     * equals 5.
     */
    private int accountState;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_products;
    }


    @Override
    protected void loadData() {
        // The account state must be read before the index request, because showProductIndex
        // branches on it.
        loadAccountState();
        presenter.loadProductIndex(city.getCode());
    }


    @Override
    public void initViews() {
        initCity();

        initScrollListener();
    }


    @Override
    public void showEmptyState() {

    }


    private void loadAccountState() {
        //账户状态
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);
    }


    private void initCity() {
        // An existing object is reused and its fields overwritten, so any holder of the same
        // reference sees the new city.
        if (city == null) {
            city = new CitysBean();
        }
        String cityName = PrefsUtil.get("city_name", "");
        String cityCode = PrefsUtil.get("city_code", "");

        // Both saved values must be non-blank; if either is missing, a fixed default city is used
        // so later requests always have a code.
        if (TextUtil.isNotBlank(cityName) && TextUtil.isNotBlank(cityCode)) {
            city.setName(cityName);
            city.setCode(cityCode);
        } else {
            city.setName("北京");
            city.setCode("010");
        }
        mTvProductCity.setText(city.getName());

        presenter.checkLocation();

    }


    @SuppressLint("NewApi")
    private void initScrollListener() {
        // The tab threshold is read once here, so it reflects the tab's position at setup time;
        // scrolling past it shows the collapsed tab copy.
        float displacementOfTabChange = mLlProductTabOpen.getY() - 60; //替换分类的滚动距离
        float initTopMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30);    //搜索框初始右边界
        float targetTopMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(50);  //搜索框最终右边界

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTvSearch.getLayoutParams();

        mNsvFindProducts.setOnScrollListener((scrollX, scrollY) -> {
            if (scrollY < displacementOfTabChange) {
                AndroidUtils.hide(mLlProductTabClose);
            } else {
                AndroidUtils.show(mLlProductTabClose);
            }

            //滑动临界点控制
            if (scrollY < 50) {
                AndroidUtils.hide(mIvSmartMatch);

                mTvTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                mTvProductCity.setTextColor(getResources().getColor(R.color.white));
            } else {
                AndroidUtils.show(mIvSmartMatch);
                AndroidUtils.show(mIvSmartMatch);
            }

            // Margin grows a quarter pixel per scrolled pixel and stops at the target; at density
            // 1 it starts at 30 px, scrollY 40 gives 40 px, and scrollY 80 or more reaches the 50
            // px cap.
            float topMargin = initTopMargin + scrollY * 0.25F;

            // Past the cap the title turns white with dark city text; below scrollY 50 it is reset
            // to transparent with white text, so between those points the previous colours stay.
            if (topMargin > targetTopMargin) {
                mTvTitle.setBackgroundColor(getResources().getColor(R.color.white));
                mTvProductCity.setTextColor(getResources().getColor(R.color.text_color_deep));

                topMargin = targetTopMargin;
            }

            //根据平移距离计算透明度
            float alpha = (topMargin - initTopMargin) * 12.75F;

            //透明度控制
            if (alpha > 255) {
                alpha = 255F;
            }

            // Alpha is 12.75 per pixel of margin gained, so at density 1 the 20 px range maps onto
            // 0 to 255 (scrollY 40 gives 127.5); on denser screens the range is wider and the
            // clamp above caps it.
            mIvSmartMatch.setAlpha(alpha);

            // The same params object read at setup is changed and set again on every scroll event,
            // so the search box's right margin follows the scroll.
            params.rightMargin = (int) (topMargin);
            mTvSearch.setLayoutParams(params);
        });

    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the injection graph with this fragment as the module's view; this is what
        // supplies presenter.
        DaggerFindProductComponent.builder()
                .appComponent(appComponent)
                .productFragmentModule(new ProductFragmentModule(this))
                .build()
                .inject(this);
    }


    @SuppressLint("CheckResult")
    private void subscribeCityChange() {
        // Disposing first keeps a single subscriber even when several category buttons are tapped
        // in turn.
        if (citySubscription != null) {
            citySubscription.dispose();
        }
        citySubscription = RxBus.getDefault().toObservable(CitysBean.class)
                .subscribe(citysBean -> onCitySelected(citysBean));
    }


    /**
     * Ignores events whose code equals the current city's, so reposting the same city neither
     * reloads nor scrolls; the incoming code must be non-null for equals.
     */
    private void onCitySelected(CitysBean citysBean) throws Exception {
        if (!citysBean.getCode().equals(city.getCode())) {
            // The received object becomes the current city rather than having its fields copied.
            city = citysBean;

            mTvProductCity.setText(city.getName());
            presenter.loadProductIndex(city.getCode());

            //滚动位移的复原
            if (mNsvFindProducts.getScaleY() != 0) {
                mNsvFindProducts.fullScroll(View.FOCUS_UP);
            }
        }
    }


    @OnClick({R.id.rl_online_loan, R.id.rl_online_loan_close, R.id.rl_credit_loan, R.id.rl_credit_loan_close, R.id.rl_car_loan, R.id.rl_car_loan_close,
            R.id.rl_home_loan, R.id.rl_home_loan_close, R.id.iv_smart_match, R.id.tv_product_city, R.id.iv_hot_product_01, R.id.iv_hot_product_02, R.id.iv_hot_product_03,
            R.id.tv_search, R.id.tv_refresh})
    public void onViewClicked(View view) {
        // Each loan category has an open and a collapsed button mapping to the same list type 0 to
        // 3, and each starts listening for city changes made inside that list.
        switch (view.getId()) {
            case R.id.rl_online_loan:
            case R.id.rl_online_loan_close:

                subscribeCityChange();
                LoanProductListActivity.start(mainActivity, 0, city);

                break;
            case R.id.rl_credit_loan:
            case R.id.rl_credit_loan_close:

                subscribeCityChange();
                LoanProductListActivity.start(mainActivity, 1, city);

                break;
            case R.id.rl_car_loan:
            case R.id.rl_car_loan_close:

                subscribeCityChange();
                LoanProductListActivity.start(mainActivity, 2, city);

                break;
            case R.id.rl_home_loan:
            case R.id.rl_home_loan_close:

                subscribeCityChange();
                LoanProductListActivity.start(mainActivity, 3, city);

                break;
            case R.id.iv_smart_match:    //智能匹配产品

                // The first tap fetches conditions, and showFilterConditions then builds and shows
                // the dialog; later taps reopen that same dialog.
                if (filterDialog == null) {
                    presenter.loadFilterConditions();
                } else {
                    filterDialog.show();
                }

                break;
            case R.id.iv_hot_product_01:
                // Each hot slot checks the list length, so a tap before a successful index load
                // does nothing.
                if (hotProducts != null && hotProducts.size() > 0) {
                    LoanProductDetailActivity
                            .start(mainActivity, hotProducts.get(0).getProductId());
                }

                break;
            case R.id.iv_hot_product_02:
                if (hotProducts != null && hotProducts.size() > 1) {
                    LoanProductDetailActivity
                            .start(mainActivity, hotProducts.get(1).getProductId());
                }

                break;
            case R.id.iv_hot_product_03:
                if (hotProducts != null && hotProducts.size() > 2) {
                    LoanProductDetailActivity
                            .start(mainActivity, hotProducts.get(2).getProductId());
                }

                break;
            case R.id.tv_search:    //搜索查看
                ProductSearchActivity.start(mainActivity, city);
                break;
            case R.id.tv_product_city:   //城市选择
                // 3301 is matched in onActivityResult to apply the picked city.
                startActivityForResult(BSCityActivity.getStartIntent(mainActivity), 3301);

                break;
            case R.id.tv_refresh:
                // Retries the whole index, which also rebuilds the product list.
                presenter.loadProductIndex(city.getCode());

                break;
            default:
                break;
        }
    }


    @Override
    public void showProductIndex(ProductIndexInfoBean productIndexInfoBean) {

        // Any account state other than 5 shows the placeholder panel and skips banner, hot
        // products and list, so productAdapter is not created in that case.
        if (5 != accountState) {
            AndroidUtils.show(mLlRefreshEmpty);
            mIvRefreshEmpty.setImageResource(R.mipmap.kong);
            mTvRefreshEmptyTip.setText("敬请期待");

            AndroidUtils.hide(mTvRefresh);
        } else {
            AndroidUtils.hide(mLlRefreshEmpty);
            AndroidUtils.show(mIvRefreshEmpty);
            AndroidUtils.show((View) mTvRefresh);

            // The panel was hidden just above; this repeat only matters when the open tab row is
            // showing.
            if (mLlProductTabOpen.getVisibility() == View.VISIBLE) {
                AndroidUtils.hide(mLlRefreshEmpty);
            }

            initBanner(productIndexInfoBean.getBannerList());
            showHotProducts(productIndexInfoBean.getMostHotProductList());
            initProductList(productIndexInfoBean.getProductList());
        }
    }


    @Override
    public void showRefreshing() {
        //再次确认展示状态
        if (mLlProductTabOpen.getVisibility() == View.GONE) {
            // Shows the error placeholder, and only when the open tab row is gone.
            AndroidUtils.show(mLlRefreshEmpty);
            mIvRefreshEmpty.setImageResource(R.mipmap.cp_kong);
            mTvRefreshEmptyTip.setText("数据走丢了，请稍后重试");

            AndroidUtils.hide(mTvRefresh);
        }

    }


    @Override
    public void showProductList(List<LoanProductList> productLists) {
        // A refresh replaces the data and clears the flag; any other reply is treated as the next
        // page and appended.
        if (refreshing) {
            productAdapter.setNewData(productLists);

            refreshing = false;
        } else {
            productAdapter.addData(productLists);
        }

        // A page shorter than 20 items is taken as the last one: 12 items ends loading, while
        // exactly 20 keeps load-more enabled.
        if (productLists.size() < 20) {
            productAdapter.loadMoreEnd();
        } else {
            productAdapter.loadMoreComplete();
        }

        productAdapter.notifyDataSetChanged();
    }


    @Override
    public void showRequestResult(boolean hasError, String errorMessage) {
        this.hasError = hasError;
        this.errorMessage = errorMessage;

        // The error header appears only over a non-empty list; with no items it stays hidden.
        if (this.hasError) {
            if (productAdapter.getData() == null || productAdapter.getData().isEmpty()) {
                AndroidUtils.hide(mClListErrorHeader);
            } else {
                AndroidUtils.show(mClListErrorHeader);
            }
        } else {
            AndroidUtils.hide(mClListErrorHeader);
        }
    }


    @Override
    public void hideRefreshing() {
        // Marks the pending page as failed so the adapter leaves its loading state.
        productAdapter.loadMoreFail();
    }


    @Override
    public void showFilterConditions(List<ProductFilterCounditionBean> productFilterCounditionBeans) {
        // The list is stored even when a dialog already exists, but that dialog keeps the
        // conditions it was built with; the stored list is what a city change passes to
        // selectDefaultConditions.
        filterConditions = productFilterCounditionBeans;

        if (filterDialog == null) {
            filterDialog = new FilterConditionDialog(mainActivity, filterConditions);
        }
        filterDialog.show();

        // The buttons are looked up after show and their listeners set again on every call,
        // replacing the previous ones.
        filterDialog.findViewById(R.id.tv_reset).setOnClickListener(this::onFilterReset);
        filterDialog.findViewById(R.id.tv_confirm).setOnClickListener(this::onFilterConfirm);
    }

    /**
     * Reset and confirm both restart from page 1 with whatever selection the dialog then holds.
     */
    private void onFilterReset(View view) {
        //重置
        filterDialog.resetConditions();
        //刷新产品列表
        requestFirstPage();
    }


    private void onFilterConfirm(View view) {
        //dismiss
        filterDialog.dismiss();
        //刷新产品列表(筛选条件)
        requestFirstPage();
    }


    private void initBanner(List<BannerBean> strings) {
        // A null or empty list leaves the banner untouched; a single banner is not auto-played.
        if (strings == null || strings.isEmpty()) {
            return;
        } else {
            if (strings.size() == 1) {
                mBanner.setAutoPlay(false);
            }
        }

        mBanner.setBackgroundColor(mainActivity.getResources().getColor(R.color.transparent));

        //设置图片加载器
        mBanner.setImageLoader(new BannerLayout.BannerImageLoader2());
        //设置图片集合
        List<String> strs = new ArrayList<>();
        // Only the URLs go to the banner, in list order, so the click position indexes straight
        // back into strings.
        for (BannerBean bean : strings) {
            strs.add(bean.getUrl());
        }
        mBanner.setViewUrls(strs);

        mBanner.setOnBannerItemClickListener(position -> {
            onBannerClick(strings, position);
        });
    }


    private void onBannerClick(List<BannerBean> data, int position) {
        BannerBean bean = data.get(position);
        // A product id takes priority over a link; with neither, the tap does nothing.
        if (bean.getProductId() != null) {
            LoanProductDetailActivity
                    .start(mainActivity, bean.getProductId());

        } else {
            if (TextUtil.isNotBlank(data.get(position).getLink())) {
                AgentWebActivity
                        .start(getActivity(), data.get(position).getLink(), data.get(position).getColor());
            }
        }
    }


    private void showHotProducts(List<MostHotProductBean> mostHotProductList) {
        if (mostHotProductList == null) {
            return;
        }
        // Fewer than three entries leaves the images and hotProducts from the previous load in
        // place.
        if (mostHotProductList.size() < 3) {
            return;
        }

        hotProducts = mostHotProductList;

        //图片联网加载
        ImageOptions options_01 = new ImageOptions.ImageOptionsBuilder().radius(0).crossFade(true)
                .placeholder((Integer) R.mipmap.hot_01)
                .error((Integer) R.mipmap.hot_01).cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC).priority(ImageOptions.Priority.HIGH)
                .build();
        // Each slot uses its own bundled image as placeholder and error image, so a failed load
        // still shows that slot's default.
        ImageLoader
                .load(mostHotProductList.get(0).getPicUrl(), mIvHotProduct01, options_01);

        ImageOptions options_02 = new ImageOptions.ImageOptionsBuilder().radius(0).crossFade(true)
                .placeholder((Integer) R.mipmap.hot_02)
                .error((Integer) R.mipmap.hot_02).cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC).priority(ImageOptions.Priority.HIGH)
                .build();
        ImageLoader
                .load(mostHotProductList.get(1).getPicUrl(), mIvHotProduct02, options_02);

        ImageOptions options_03 = new ImageOptions.ImageOptionsBuilder().radius(0).crossFade(true)
                .placeholder((Integer) R.mipmap.hot_03)
                .error((Integer) R.mipmap.hot_03).cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC).priority(ImageOptions.Priority.HIGH)
                .build();
        ImageLoader
                .load(mostHotProductList.get(2).getPicUrl(), mIvHotProduct03, options_03);
    }


    private void initProductList(List<LoanProductList> productLists) {
        // With a null list any earlier adapter and pageIndex stay as they were.
        if (productLists == null) {
            return;
        }
        //初始化产品列表
        pageIndex = 1;
        mRvFindProduct.setLayoutManager(new LinearLayoutManager(mainActivity));
        // A new adapter replaces any earlier one on every index load, so pages appended before are
        // dropped; showProductList, showRequestResult and hideRefreshing all rely on it existing.
        productAdapter = new LoanProductAdapter(R.layout.item_loan_product_new, productLists);
        // Load-more fires when the list is scrolled to within five items of its end.
        productAdapter.setPreLoadNumber(5);
        productAdapter.setOnLoadMoreListener(this, mRvFindProduct);
        mRvFindProduct.setAdapter(productAdapter);
        if (productLists.size() < 20) {
            productAdapter.loadMoreEnd();
        } else {
            productAdapter.loadMoreComplete();
        }

        productAdapter.setOnItemClickListener(this::onProductItemClick);
    }


    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps on the same view within the throttle window are dropped, so the detail
        // screen opens once.
        if (CallThrottle.shouldThrottle(view)) {
            return;
        }

        LoanProductDetailActivity.start(mainActivity, productAdapter.getData().get(position).getId());
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request so the presenter receives the next page number.
        pageIndex++;
        requestMoreProducts();
    }


    private String lastFilterKey;

    private void syncFilterCondition() {
        // The first call records the current selection, or null without a dialog; a non-empty key
        // can only come from the dialog, so the else branch uses filterDialog directly.
        if (TextUtil.isEmpty(lastFilterKey)) {
            lastFilterKey = filterDialog == null ? null : filterDialog.getSelectedConditions();
        } else {
            final String current = filterDialog.getSelectedConditions();
            // When the selection changed, the error carried from the old filter is cleared so the
            // new request does not report it.
            if (!lastFilterKey.equals(current)) {
                lastFilterKey = current;

                hasError = false;
                errorMessage = null;
            }
        }
    }


    private void requestMoreProducts() {
        syncFilterCondition();

        // Sends the error state from the last reply along with the page, city code and filter
        // selection.
        presenter.loadProducts(
                pageIndex,
                city.getCode(),
                filterDialog == null ? null : filterDialog.getSelectedConditions(),
                errorMessage,
                hasError);
    }


    /**
     * Set by requestFirstPage and consumed by showProductList to choose replacing over appending.
     */
    private boolean refreshing;

    //刷新机制
    private void requestFirstPage() {
        syncFilterCondition();
        pageIndex = 1;
        refreshing = true;

        presenter.loadProducts(pageIndex, city.getCode(),
                filterDialog == null ? null : filterDialog.getSelectedConditions(),
                errorMessage,
                hasError);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The city result is applied only when the picker returns data with RESULT_OK.
        if (data != null && Activity.RESULT_OK == resultCode) {
            if (3301 == requestCode) {
                // The picked city replaces the current one; default filter conditions are then
                // reselected and the index reloaded for it.
                city = (CitysBean) data.getSerializableExtra("CITY");
                mTvProductCity.setText(city.getName());
                //城市切换时重选默认筛选条件
                presenter.selectDefaultConditions(filterConditions);

                presenter.loadProductIndex(city.getCode());

                //滚动位移的复原
                if (mNsvFindProducts.getScaleY() != 0) {
                    mNsvFindProducts.fullScroll(View.FOCUS_UP);
                }
            }
        }

        // Handled outside the result check, so for request code 1315 location is rechecked and the
        // city reread from preferences whatever result or data came back.
        if (1315 == requestCode) {
            presenter.checkLocation();
            presenter.locateCity();

            initCity();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, or this cast throws; it is the context for every screen
        // this fragment starts.
        mainActivity = (MainActivity) context;
    }


    @Override
    public void onDestroyView() {
        // Disposing here stops city events from reaching views that are being torn down.
        if (citySubscription != null) {
            citySubscription.dispose();
            citySubscription = null;
        }
        super.onDestroyView();
    }
}
