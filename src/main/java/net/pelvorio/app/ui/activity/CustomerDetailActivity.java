/*
 * Shows one customer's full detail page, built from a CustomerDetailBean passed in the launching
 * Intent, and lets the user act on that customer: buy, add to cart, settle the cart, assign, call
 * and log follow-ups. initView reads the extras, sizes the sections and runs the bind methods in
 * order. The presenter answers through the show* callbacks, which rebind the page, rebuild the
 * cart list or drive a two-second polling loop on a Handler. The fields customerDetail,
 * shoppingItems, pendingAction and shoppingExpanded carry state between user actions and those
 * callbacks. Settlement runs in this order: confirm, loadCustomerCommon, showCommonInfo starts
 * polling with batchNo, and then either showBuyState ends it on completion or pollTask times out.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.contract.CustomerDetailContract;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.bean.AssetInfoBean;
import net.pelvorio.app.bean.CustomerBuyStateBean;
import net.pelvorio.app.bean.CustomerCommonnBean;
import net.pelvorio.app.bean.CustomerDetailBean;
import net.pelvorio.app.bean.FollowLogBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.ShoppingCartBean;
import net.pelvorio.app.bean.request.BaseInfoBean;
import net.pelvorio.app.bean.request.GeneralInfoBean;
import net.pelvorio.app.bean.request.IdentityInfoBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.CustomerDetailComponentImpl;
import net.pelvorio.app.di.module.CustomerDetailModule;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;
import net.pelvorio.app.presenter.ShoppingCartPresenter;
import net.pelvorio.app.ui.adapter.CustomerFollowLogAdapter;
import net.pelvorio.app.ui.adapter.CustomerProductAdapter;
import net.pelvorio.app.ui.adapter.CustomerShoppingAdapter;
import net.pelvorio.app.ui.weight.BadgeImageView;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.FollowUpRecordDialog;
import net.pelvorio.app.ui.weight.LoadingDialog;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;

/**
 * 客户详情
 */
public class CustomerDetailActivity extends BaseActivity<ShoppingCartPresenter> implements CustomerDetailContract.View {

    /**
     * 客户详情类型
     */
    private int detailType = 0;
    /**
     * Static, so it is shared by every instance and outlives this screen. Its current value is
     * handed to each new CallTimerListener in showMessage. showLoading puts it back to 0, but only
     * once a follow-up dialog exists.
     */
    public static long callTime = 0;
    //操作类型：0拨号后跟进，1添加跟进
    public int actionType = 0;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cl_customer_detail)
    ConstraintLayout mClCustomerDetail;
    @BindView(R.id.cl_customer_detail_header)
    ConstraintLayout mClCustomerDetailHeader;
    /**
     * Bottom bar with add-to-cart, settle and buy. bindGeneralInfo shows it only when followState
     * is "0".
     */
    @BindView(R.id.cl_customer_detail_shop_buttom)
    ConstraintLayout mClCustomerDetailShopButtom;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    /**
     * Shown together with the price, RMB sign, discount tip and discount, and only for followState
     * "0".
     */
    @BindView(R.id.tv_customer_price_line)
    TextView mTvCustomerPriceLine;
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.tv_customer_price)
    TextView mTvCustomerPrice;
    @BindView(R.id.tv_distribution)
    TextView mTvDistribution;
    /**
     * Shown only for private customers, and only when the account passes the BUY_CUSTOMER feature
     * check in bindGeneralInfo.
     */
    @BindView(R.id.tv_redistribution)
    TextView mTvRedistribution;
    @BindView(R.id.tv_user_real_name)
    TextView mTvUserRealName;
    @BindView(R.id.tv_discount_tip)
    TextView mTvDiscountTip;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_go_to_sign)
    TextView mTvGoToSign;
    @BindView(R.id.tv_contact_now)
    TextView mTvContactNow;
    /**
     * Its percent is moved to 0.923 for the user's own private customers to make room for the sign
     * and contact buttons. It is moved to 1 when the customer belongs to someone else.
     */
    @BindView(R.id.guideline101)
    Guideline mGuideline101;
    @BindView(R.id.tv_customer_city)
    TextView mTvCustomerCity;
    @BindView(R.id.tv_customer_social_security)
    TextView mTvCustomerSocialSecurity;
    @BindView(R.id.tv_customer_visa)
    TextView mTvCustomerVisa;
    @BindView(R.id.tv_central_bank)
    TextView mTvCentralBank;
    @BindView(R.id.tv_customer_loan_amt)
    TextView mTvCustomerLoanAmt;
    @BindView(R.id.tv_customer_loan_limit)
    TextView mTvCustomerLoanLimit;
    @BindView(R.id.tv_customer_apply_time)
    TextView mTvCustomerApplyTime;
    @BindView(R.id.cl_customer_detail_base_info)
    ConstraintLayout mClCustomerDetailBaseInfo;
    @BindView(R.id.tv_customer_mobile_2)
    TextView mTvCustomerMobile2;
    @BindView(R.id.tv_customer_sex)
    TextView mTvCustomerSex;
    @BindView(R.id.tv_customer_age)
    TextView mTvCustomerAge;
    @BindView(R.id.tv_customer_idcard)
    TextView mTvCustomerIdcard;
    @BindView(R.id.cl_customer_identity_info)
    ConstraintLayout mClCustomerIdentityInfo;
    @BindView(R.id.tv_customer_job)
    TextView mTvCustomerJob;
    @BindView(R.id.tv_customer_id_entity_month_income)
    TextView mTvCustomerIdEntityMonthIncome;
    @BindView(R.id.tv_customer_grant_type)
    TextView mTvCustomerGrantType;
    @BindView(R.id.cl_customer_detail_asset_info)
    ConstraintLayout mClCustomerDetailAssetInfo;
    @BindView(R.id.tv_customer_asset_social_security)
    TextView mTvCustomerAssetSocialSecurity;
    @BindView(R.id.tv_customer_asset_visa)
    TextView mTvCustomerAssetVisa;
    @BindView(R.id.tv_customer_asset_house)
    TextView mTvCustomerAssetHouse;
    @BindView(R.id.tv_customer_asset_car)
    TextView mTvCustomerAssetCar;
    @BindView(R.id.tv_customer_asset_micro_loan)
    TextView mTvCustomerAssetMicroLoan;
    @BindView(R.id.ll_customer_detail_product)
    LinearLayout mLlCustomerDetailProduct;
    @BindView(R.id.ftl_product_info)
    FlowTagLayout mFtlProductInfo;
    @BindView(R.id.rv_follow_up)
    RecyclerView mRvFollowUp;
    @BindView(R.id.ll_customer_detail_follow_up)
    LinearLayout mLlCustomerDetailFollowUp;
    @BindView(R.id.tv_add_follow_up)
    TextView mTvAddFollowUp;
    @BindView(R.id.tv_add_item)
    TextView mTvAddItem;
    @BindView(R.id.rv_shopping)
    RecyclerView mRvShopping;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.tv_purchase)
    TextView mTvPurchase;
    /**
     * Inner badge on the expanded cart panel. showShoppingCart updates it only while
     * shoppingExpanded is true.
     */
    @BindView(R.id.iv_shopping)
    BadgeImageView mIvShoppingTotal;
    /**
     * Badge on the bottom bar. Every showShoppingCart call updates it with the chosen count.
     */
    @BindView(R.id.biv_shopping)
    BadgeImageView mBivShoppingTotal;
    @BindView(R.id.v_shopping_bg)
    View mVShoppingBg;
    /**
     * Backdrop behind the cart list. Tapping it runs hideShoppingPanel, and it is shown and hidden
     * together with the list and the settlement bar.
     */
    @BindView(R.id.v_shopping)
    View mVShopping;
    @BindView(R.id.cl_customer_settlement_buttom)
    ConstraintLayout mClCustomerSettlementButtom;
    /**
     * Cart total. It is refreshed only while the panel is expanded.
     */
    @BindView(R.id.tv_customer_total)
    TextView mTvCustomerTotal;
    /**
     * 客户详情数据
     */
    private CustomerDetailBean customerDetail;
    /**
     * 购物车数据
     */
    private CustomerShoppingAdapter shoppingAdapter;
    /**
     * One static set of options shared by every instance for the channel logo. The app logo serves
     * as both placeholder and error image, so a failed load still shows a logo.
     */
    public static ImageOptions imageOptions = new ImageOptions.ImageOptionsBuilder()
            .animation(0)
            .crossFade(true)
            .placeholder(R.mipmap.dp_logo)
            .error(R.mipmap.dp_logo)
            .centerCrop(true)
            .cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .priority(ImageOptions.Priority.HIGH)
            .build();
    /**
     * 购物车数据源
     */
    private List<ShoppingCartBean.AvaliableBean> shoppingItems;
    /**
     * 购物车是否展开
     */
    private boolean shoppingExpanded = false;
    /**
     * Built once on first use and then reused. The customer id and content given on that first
     * call stay with it for the rest of this screen's life.
     */
    private FollowUpRecordDialog followUpDialog;
    /**
     * 加载进度条
     */
    private LoadingDialog loadingDialog;
    /**
     * 轮询的批次号
     */
    private String batchNo;
    /**
     * 异步加载返回的提示
     */
    private TextView loadingText;
    /**
     * 异步加载判断
     */
    private Integer pendingAction = 0;
    /**
     * Created while the activity is constructed, so it posts to the main thread. pollTask and its
     * view updates therefore run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Fetched in initView. Used to register the call-state listener in showMessage and to
     * unregister it in onDestroy.
     */
    private TelephonyManager telephonyManager;
    /**
     * Replaced on every showMessage call, after the previous one has been unregistered. Only one
     * listener is ever registered by this screen.
     */
    private ShoppingCartPresenter.CallTimerListener phoneStateListener;
    /**
     * 判断activity销毁状态
     */
    private boolean destroyed = false;
    /**
     * 已执行等待时间
     */
    private long elapsedTime = 0L;
    /**
     * Each run adds 2000 ms to elapsedTime, so five runs give 10000. It asks for the buy state
     * only while batchNo is set, then posts itself again 2 s later until destroyed is true. Past a
     * minute it stops and gives the screen back.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // The counter grows before the check, so the first run gives 2000 and the 31st gives
            // 62000, which is the first value above 60000. With the first run posted at once, this
            // allows 30 state requests at 0, 2, ... 58 s and times out at 60 s.
            elapsedTime += 2000L;
            if (elapsedTime > 60000L) {
                // Returning without posting again ends the loop. stopPolling also clears any copy
                // still queued.
                stopPolling();
                hideLoadingDialog();
                new CommonDialog(CustomerDetailActivity.this, "结算超时", "订单仍在结算中，请稍后在购买记录中查看", "我知道了").show();
                return;
            }
            // A blank batchNo skips only the request. The task still posts itself again below, so
            // the timeout keeps counting.
            if (TextUtil.isNotBlank(batchNo)) {
                presenter.loadCustomerBuyState(batchNo);
            }
            // onDestroy removes queued runs first and sets destroyed afterwards. A run that still
            // executes sees the flag, removes itself and clears pollTask, so later stopPolling
            // calls skip it.
            if (!destroyed) {
                handler.postDelayed(this, 2000L);
            } else {
                if (pollTask != null) {
                    handler.removeCallbacks(pollTask);
                    pollTask = null;
                }
            }
        }
    };

    /**
     * @param context        上下文
     * @param customerDetail 客户详情
     * @param detailType     客户详情类型
     */
    public static void start(Context context, CustomerDetailBean customerDetail, int detailType) {
        // The extra keys "customerDetail" and "DETAIL_TYPE" must match readIntentData. The bean
        // travels as a Serializable extra.
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra("customerDetail", customerDetail);
        intent.putExtra("DETAIL_TYPE", detailType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Builds a component from appComponent with a CustomerDetailModule that holds this view,
        // then injects this activity. The presenter used throughout is expected from here.
        CustomerDetailComponentImpl.builder().initialize(appComponent).module(new CustomerDetailModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        // Fetched before anything else so that showMessage and onDestroy can use it later.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Must run before every bind method, because each of them dereferences customerDetail. A
        // missing extra leaves it null and the binders below would throw.
        readIntentData();
        initTitleBar();
        // Fixes section heights before any content is bound. The title bar and heights are set
        // only here, never again on a reload.
        adjustLayoutHeights();
        bindGeneralInfo();
        bindBaseInfo();
        bindIdentityInfo();
        bindAssetInfo();
        bindProductList();
        // shoppingItems is still null at this point, so the adapter starts with no data and the
        // list wraps its content. Real rows arrive through showShoppingCart.
        initShoppingList();
        bindFollowUpList();
    }

    /**
     * 读取传入数据
     */
    private void readIntentData() {
        // The cast requires the extra to be a CustomerDetailBean. The detail type falls back to 0
        // when absent, and the same value is reused by every reload.
        customerDetail = (CustomerDetailBean) getIntent().getSerializableExtra("customerDetail");
        detailType = getIntent().getIntExtra("DETAIL_TYPE", 0);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        IconHelper iconHelper = new IconHelper(this);

        // 设置渠道logo
        AndroidUtils.show(ivTitle);
        // Uses the shared imageOptions, so a failing or missing logo URL falls back to the app
        // logo.
        ImageLoader.load(this.customerDetail.getGeneralInfo().getChannelLogo(), ivTitle, imageOptions);
        // 设置渠道名称
        mTvTitle.setText(this.customerDetail.getGeneralInfo().getChannelName());
        // 设置返回箭头
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        // Back closes the top activity on AppManager's stack rather than calling finish()
        // directly.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    /**
     * 调整个模块布局比例
     */
    private void adjustLayoutHeights() {
        // Each section gets a fixed share of screen height, truncated by the int cast. On a 2000
        // px screen that gives 676, 572, 480 and 688 px. The shares add up to 1.208, so the page
        // is taller than the screen. The casts require each section's parent to be a LinearLayout.
        int height = ScreenUtils.getScreenHeight(this);
        LinearLayout.LayoutParams headerLp = (LinearLayout.LayoutParams) mClCustomerDetailHeader.getLayoutParams();
        headerLp.height = (int) (0.338 * height);
        mClCustomerDetailHeader.setLayoutParams(headerLp);

        LinearLayout.LayoutParams baseInfoLp = (LinearLayout.LayoutParams) mClCustomerDetailBaseInfo.getLayoutParams();
        baseInfoLp.height = (int) (0.286 * height);
        mClCustomerDetailBaseInfo.setLayoutParams(baseInfoLp);

        LinearLayout.LayoutParams identityInfoLp = (LinearLayout.LayoutParams) mClCustomerIdentityInfo.getLayoutParams();
        identityInfoLp.height = (int) (0.240 * height);
        mClCustomerIdentityInfo.setLayoutParams(identityInfoLp);

        LinearLayout.LayoutParams assetInfoLp = (LinearLayout.LayoutParams) mClCustomerDetailAssetInfo.getLayoutParams();
        assetInfoLp.height = (int) (0.344 * height);
        mClCustomerDetailAssetInfo.setLayoutParams(assetInfoLp);
    }

    /**
     * 绑定客户渠道信息
     */
    private void bindGeneralInfo() {
        // Only followState values "0", "1" and "2" change visibility. Any other value leaves the
        // optional views as the layout defines them, and the customer fields below are filled in
        // every case.
        GeneralInfoBean generalInfo = this.customerDetail.getGeneralInfo();
        String followState = generalInfo.getFollowState();
        String self = generalInfo.getIsSelf();
        // 公有状态
        if ("0".equals(followState)) {
            // The cart is loaded only for this state. That makes the badge, the add-button colour
            // and the settle button reflect the cart as soon as the page opens.
            presenter.loadShoppingCart();
            // 公海客户底部有加入购物车，结算，购买按钮等菜单栏
            AndroidUtils.show(mClCustomerDetailShopButtom);
            // 公海客户有金额，优惠，原价
            AndroidUtils.show(mTvCustomerPrice);
            AndroidUtils.show(mTvCustomerPriceLine);
            AndroidUtils.show(mTvRmb);
            AndroidUtils.show(mTvDiscountTip);
            AndroidUtils.show(mTvDiscount);
            // Discount and price both go through BigDecimalUtils.toPlainString2 before display.
            // The price gets a label and a yuan sign.
            mTvDiscount.setText(BigDecimalUtils.toPlainString2(generalInfo.getDiscount()));
            mTvCustomerPrice.setText("原价：￥" + BigDecimalUtils.toPlainString2(generalInfo.getPrice()));
            // 私有状态
        } else if ("1".equals(followState)) {
            // 有转分配权限的账号显示业务员按钮
            if (EmptyViewFactory.isFeatureEnabled(this, "BUY_CUSTOMER", (List) BSApplication.cache.get("isDredges"))) {
                AndroidUtils.show(mTvRedistribution);
                AndroidUtils.show(mTvUserRealName);
                mTvUserRealName.setText("业务员：" + generalInfo.getUserRealName());
            }
            // 自己的客户能立即跟进/去签约
            if ("1".equals(self)) {
                mGuideline101.setGuidelinePercent(0.923f);
                AndroidUtils.show(mTvGoToSign);
                AndroidUtils.show(mTvContactNow);
            } else if ("0".equals(self)) {
                mGuideline101.setGuidelinePercent(1f);
            }
            // Private customers are never offered first-time assignment; only the reassign button
            // above may appear.
            AndroidUtils.hide(mTvDistribution);
            // 签约客户
        } else if ("2".equals(followState)) {
            AndroidUtils.show(mTvDistribution);
        }
        // 客户信息
        mTvCustomerName.setText(generalInfo.getRealName());
        mTvCustomerCity.setText("所在城市：" + generalInfo.getProvince() + "  " + generalInfo.getCity());
        // With the social-security chip hidden, the next chip would keep a start margin meant to
        // separate the two. Zeroing it lines the first visible chip up with the edge.
        if (TextUtil.isEmpty(generalInfo.getSocialSecurity())) {
            AndroidUtils.hide(mTvCustomerSocialSecurity);
            // 互为兄弟关系 就需要取消左边margin
            ((ConstraintLayout.LayoutParams) mTvCustomerVisa.getLayoutParams()).setMarginStart(0);
        }
        // The mTvCustomerVisa view is hidden on an empty car value, and mTvCentralBank is hidden
        // on an empty house value.
        if (TextUtil.isEmpty(generalInfo.getCar())) {
            AndroidUtils.hide(mTvCustomerVisa);
        }
        if (TextUtil.isEmpty(generalInfo.getHouse())) {
            AndroidUtils.hide(mTvCentralBank);
        }
        // Loan amount and limit arrive as ready-made strings and are shown unformatted.
        mTvCustomerLoanAmt.setText(generalInfo.getLoanAmt());
        mTvCustomerLoanLimit.setText(generalInfo.getLoanLimit());
        mTvCustomerApplyTime.setText("申请时间：" + generalInfo.getApplyTime());
    }

    /**
     * 绑定基本信息
     */
    private void bindBaseInfo() {
        // The base, identity and asset sections each assume their bean is present. A null bean
        // throws here, because its getters are called directly.
        BaseInfoBean baseInfo = this.customerDetail.getBaseInfo();
        mTvCustomerMobile2.setText(baseInfo.getMobile());
        mTvCustomerSex.setText(baseInfo.getSex());
        mTvCustomerAge.setText(baseInfo.getAge());
        mTvCustomerIdcard.setText(baseInfo.getIdCard());
    }

    /**
     * 绑定身份信息
     */
    private void bindIdentityInfo() {
        IdentityInfoBean identityInfo = this.customerDetail.getIdentityInfo();
        mTvCustomerJob.setText(identityInfo.getJob());
        mTvCustomerIdEntityMonthIncome.setText(identityInfo.getMonthIncome());
        mTvCustomerGrantType.setText(identityInfo.getGrantType());
    }

    /**
     * 绑定资产信息
     */
    private void bindAssetInfo() {
        AssetInfoBean assetInfo = this.customerDetail.getAssetInfo();
        mTvCustomerAssetSocialSecurity.setText(assetInfo.getSocialSecurity());
        mTvCustomerAssetVisa.setText(assetInfo.getVisa());
        mTvCustomerAssetHouse.setText(assetInfo.getHouse());
        mTvCustomerAssetCar.setText(assetInfo.getCar());
        mTvCustomerAssetMicroLoan.setText(assetInfo.getMicroLoan());
    }

    /**
     * 绑定产品信息
     */
    private void bindProductList() {
        // prodList must be non-null. An empty list returns early, leaving the product section at
        // its layout default.
        List<ProductLibraryBean> prodList = this.customerDetail.getProdList();
        if (prodList.isEmpty()) return;
        List<String> data = new ArrayList<>();
        AndroidUtils.show(mLlCustomerDetailProduct);
        // Names are collected in prodList order. A tag's position therefore indexes straight back
        // into prodList in the click listener.
        CustomerProductAdapter<String> tagAdapter = new CustomerProductAdapter<>(this);
        mFtlProductInfo.setAdapter(tagAdapter);
        for (ProductLibraryBean product : prodList) {
            data.add(product.getName());
        }
        tagAdapter.addItems(data);
        mFtlProductInfo.setOnTagClickListener((flowTagLayout, view, position) -> {
            ProductLibraryBean productLibraryBean = prodList.get(position);
            // Opens the product page by the id of the tapped product.
            LoanProductDetailActivity.start(this, productLibraryBean.getId());
        });
    }

    /**
     * 初始化购物车
     */
    private void initShoppingList() {
        // Called again on every refresh while the panel is expanded. Each call builds a new
        // adapter over the current shoppingItems and sets the list height again.
        mRvShopping.setLayoutManager(new LinearLayoutManager(this));
        shoppingAdapter = new CustomerShoppingAdapter(R.layout.item_shopping_content, R.layout.item_shopping_header, shoppingItems);
        ConstraintLayout.LayoutParams rvShoppingLp = (ConstraintLayout.LayoutParams) mRvShopping.getLayoutParams();
        // 清单太长就固定屏幕0.5的高度，比较短就自适应
        if (shoppingItems != null && shoppingItems.size() > 8) {
            int height = ScreenUtils.getScreenHeight(this);
            rvShoppingLp.height = (int) (0.5 * height);
        } else {
            rvShoppingLp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }
        mRvShopping.setLayoutParams(rvShoppingLp);
        mRvShopping.setAdapter(shoppingAdapter);
        shoppingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built over this same list, so the click position indexes
                // shoppingItems, header rows included.
                ShoppingCartBean.AvaliableBean avaliableBean = shoppingItems.get(position);
                switch (view.getId()) {
                    // The clear icon sits on a group header row. The header's text decides which
                    // group is cleared.
                    case R.id.iv_clear_shop:
                        // 清空
                        CommonDialog dialog = new CommonDialog(CustomerDetailActivity.this, "确认清空？", "是否真的清空购物车", "取消", "确定");
                        dialog.show();
                        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marks this as a removal, so showShoppingCart closes the panel if
                                // the cart comes back empty.
                                pendingAction = 2;
                                // 按分组清空：可抢购传1，已被抢传2
                                if ("可抢购" == avaliableBean.getShoppingHeader()) {
                                    presenter.updateCartQuantity(0, 1); // 清空购物车
                                } else {
                                    presenter.updateCartQuantity(0, 2); // 清空购物车
                                }
                                dialog.dismiss();
                            }
                        });
                        break;
                    case R.id.iv_del_shop_customer:
                        // Removes one customer: its id with group code 0. pendingAction 2 makes
                        // the panel close if this was the last row.
                        presenter.updateCartQuantity(avaliableBean.getCustomerId(), 0); // 动态删除购物车
                        pendingAction = 2;
                        break;
                }
            }
        });
    }

    /**
     * 绑定跟进信息
     */
    private void bindFollowUpList() {
        // Returns early on an empty list. In that case the add-follow-up button keeps its layout
        // visibility, because the check below is never reached.
        List<FollowLogBean> followLogs = this.customerDetail.getFollowLogs();
        if (followLogs.isEmpty()) return;
        AndroidUtils.show(mLlCustomerDetailFollowUp);
        mRvFollowUp.setLayoutManager(new LinearLayoutManager(this));
        CustomerFollowLogAdapter followLogAdapter = new CustomerFollowLogAdapter(R.layout.item_customer_detail_follow_up, followLogs);
        mRvFollowUp.setAdapter(followLogAdapter);
        // 显示跟进按钮
        if ("1".equals(this.customerDetail.getGeneralInfo().getIsSelf())) {
            AndroidUtils.show(mTvAddFollowUp);
        } else {
            AndroidUtils.hide(mTvAddFollowUp);
        }
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first. Polling then stops before the destroyed flag is set,
        // and a queued run that slips through ends itself through that flag.
        super.onDestroy();
        stopPolling(); // 停止轮询
        destroyed = true; // 设置销毁标志位
        // 取消电话状态监听
        if (telephonyManager != null && phoneStateListener != null) {
            // LISTEN_NONE unregisters the call-state listener so that calls placed later no longer
            // reach this closed screen.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        // 销毁轮询
        if (pollTask != null) handler.removeCallbacks(pollTask);
    }

    /**
     * v_shopping_bg_bottom is handled here but has no bound field. Each case either acts at once
     * or starts a presenter call whose reply arrives in a show* callback.
     */
    @OnClick({R.id.v_shopping, R.id.v_shopping_bg_bottom, R.id.tv_go_to_sign, R.id.tv_distribution, R.id.tv_redistribution, R.id.tv_contact_now, R.id.tv_add_item, R.id.tv_add_follow_up, R.id.tv_settlement, R.id.tv_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_shopping: // 购物清单背景
                hideShoppingPanel();
                break;
            case R.id.v_shopping_bg_bottom: // 底部购物车
                // The flag is set before loading, so the reply in showShoppingCart rebuilds the
                // list and slides the panel in.
                shoppingExpanded = true;
                presenter.loadShoppingCart();
                pendingAction = 3;
                break;
            case R.id.tv_go_to_sign: // 去签约
                // Signing starts from the ID-card upload screen, given the customer id and real
                // name.
                UploadIdCardActivity.start(this, customerDetail.getCustomerId(), customerDetail.getGeneralInfo().getRealName());
                break;
            case R.id.tv_distribution: // 分配
            case R.id.tv_redistribution: // 再次分配
            	// Request code 1 is the only one onActivityResult handles. The first entry of
            	// typeValues picks single-customer assignment.
            	startActivityForResult(CustomerSelectMemberActivity.createSingleIntent(this, this.customerDetail.getCustomerId(), customerDetail.getGeneralInfo().getRealName(), CustomerSelectMemberActivity.typeValues[0]), 1);
                break;
            case R.id.tv_contact_now: // 立即跟进
                // Asks the presenter about this customer. The dial dialog is built later, in
                // showMessage.
                presenter.loadSuccessCustomer(customerDetail.getCustomerId());
                break;
            case R.id.tv_add_follow_up: // 添加跟进信息
                actionType = 1;
                // A null content is passed. It matters only if this is the first time the dialog
                // is created.
                showFollowUpDialog(null);
                break;
            case R.id.tv_add_item: // 购物车
                // The price is passed as a formatted string here. updateCustomerBuy below receives
                // the raw price value instead.
                presenter.addToCart(this.customerDetail.getCustomerId(), customerDetail.getGeneralInfo().getRealName(), customerDetail.getGeneralInfo().getDiscount(), BigDecimalUtils.toPlainString2(customerDetail.getGeneralInfo().getPrice()), customerDetail.getGeneralInfo().getLoanAmt());
                // Marks an add, so the cart reply is not treated as a removal.
                pendingAction = 1;
                break;
            case R.id.tv_purchase: // 立即抢购
                CommonDialog dialog = new CommonDialog(this, "抢购确认", "立即抢购此客户", "取消", "确认");
                dialog.show();
                dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The buy request is sent only after confirming. Cancelling just closes
                        // the dialog.
                        presenter.updateCustomerBuy(customerDetail.getCustomerId(), customerDetail.getGeneralInfo().getRealName(), customerDetail.getGeneralInfo().getDiscount(), customerDetail.getGeneralInfo().getPrice(), customerDetail.getGeneralInfo().getLoanAmt());
                    }
                });
                break;
            case R.id.tv_settlement: // 立即结算
                // Settlement is ignored until a cart has loaded with at least one row. Header rows
                // count as rows.
                if (shoppingItems == null || shoppingItems.isEmpty()) return;
                CommonDialog cartDialog = new CommonDialog(CustomerDetailActivity.this, "结算确认", "立即结算购物车内所有客户？", "取消", "确认");
                cartDialog.show();
                cartDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cartDialog.dismiss();
                        // Settles the whole cart with no arguments. The reply arrives in
                        // showCommonInfo, which starts polling.
                        presenter.loadCustomerCommon();
                    }
                });

                break;
        }
    }

    /**
     * 隐藏底部购物车
     */
    private void hideShoppingPanel() {
        shoppingExpanded = false;
        Slide slide = new Slide(Gravity.BOTTOM);
        // The transition must begin before the visibility changes so it can capture the before and
        // after states and slide the three views out together.
        TransitionManager.beginDelayedTransition(mClCustomerDetail, slide);
        AndroidUtils.hide(mVShopping);
        AndroidUtils.hide(mRvShopping);
        AndroidUtils.hide(mClCustomerSettlementButtom);
    }

    /**
     * 显示跟进记录弹窗
     */
    private void showFollowUpDialog(String content) {
        // Only the first call creates the dialog. Later calls reuse it, so the content argument
        // from later calls is dropped.
        if (followUpDialog == null) {
            followUpDialog = new FollowUpRecordDialog(this, presenter, customerDetail.getCustomerId(), content);
        }
        followUpDialog.show();
        // The listener is set again on every show. Each dismissal hides the soft keyboard.
        followUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        });
    }

    /**
     * 显示购物车
     */
    @Override
    public void showShoppingCart(ShoppingCartBean shoppingCartBean) {
        // The bottom badge is updated on every reply, whether or not the panel is open.
        mBivShoppingTotal.setBadgeText(shoppingCartBean.getChosenNum() + "");
        // A non-empty list is cleared and reused. A null or empty one is replaced by a new list,
        // which is why initShoppingList must run again to attach it.
        if (shoppingItems != null && !shoppingItems.isEmpty()) {
            shoppingItems.clear();
        } else {
            shoppingItems = new ArrayList<>();
        }
        // The cart is flattened into one list, each group led by a header row. For example, two
        // available and one taken give five rows: header, a1, a2, header, u1. An empty group adds
        // no header.
        if (!shoppingCartBean.getAvaliable().isEmpty()) {
            shoppingItems.add(new ShoppingCartBean.AvaliableBean(true, "可抢购"));
            shoppingItems.addAll(shoppingCartBean.getAvaliable());
        }
        if (!shoppingCartBean.getUnAvaliable().isEmpty()) {
            shoppingItems.add(new ShoppingCartBean.AvaliableBean(true, "已被抢"));
            shoppingItems.addAll(shoppingCartBean.getUnAvaliable());
        }

        // 设置加入购物车按钮的颜色
        if (!presenter.noneBelongToCustomer(shoppingItems, customerDetail.getCustomerId())) {
            mTvAddItem.setBackgroundColor(getResources().getColor(R.color.cut_line));
        } else {
            mTvAddItem.setBackgroundColor(getResources().getColor(R.color.emphasize_color));
        }

        //先更新再隐藏,清空本地购物车
        if (2 == pendingAction && shoppingItems.isEmpty()) {
            hideShoppingPanel();
        }

        // 设置结算按钮的状态
        if (shoppingItems.isEmpty()) {
            mTvSettlement.setEnabled(false);
            mTvSettlement.setBackgroundColor(getResources().getColor(R.color.cut_line));
        } else {
            mTvSettlement.setEnabled(true);
            mTvSettlement.setBackgroundResource(R.mipmap.w_daohang);
        }

        // 弹窗未关闭时刷新数据
        if (shoppingExpanded) {
            initShoppingList();
            // The slide runs only when the list is currently GONE, so refreshing an open panel
            // does not replay the animation.
            if (View.GONE == mRvShopping.getVisibility()) showShoppingPanel();
            mIvShoppingTotal.setBadgeText(shoppingCartBean.getChosenNum() + "");
            mTvCustomerTotal.setText("￥" + BigDecimalUtils.toPlainString2(shoppingCartBean.getAmount()));

        }
    }

    /**
     * 显示购物车里弹窗
     */
    private void showShoppingPanel() {
        // An empty or unloaded cart never opens the panel, even after the bottom bar is tapped.
        if (shoppingItems == null || shoppingItems.isEmpty()) return;
        Slide slide = new Slide(Gravity.BOTTOM);
        TransitionManager.beginDelayedTransition(mClCustomerDetail, slide);
        AndroidUtils.show(mVShopping);
        AndroidUtils.show(mRvShopping);
        AndroidUtils.show(mClCustomerSettlementButtom);
    }

    /**
     * 购物车提交结算
     */
    @Override
    public void showCommonInfo(CustomerCommonnBean commonInfo) {
        // State 1 means the settlement was accepted and is being processed. Any other state stops
        // polling and shows the returned message in a dialog.
        if (1 == commonInfo.getState()) {
            showSettlementLoading();
            // 开始异步轮询
            batchNo = commonInfo.getBatchNo();
            // Resetting the counter gives each settlement its own full minute before the timeout.
            elapsedTime = 0L;
            // Posted without delay, so the first status request goes out at once and the next
            // follows 2 s later.
            handler.post(pollTask);
        } else {
            stopPolling();
            hideLoadingDialog();
            CommonDialog commonDialog = new CommonDialog(this, "抢购失败", commonInfo.getMsg(), "我知道了");
            commonDialog.show();
        }
    }

    /**
     * 显示加载提示框
     */
    public void showSettlementLoading() {
        // One loading dialog is created and reused for every settlement.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(CustomerDetailActivity.this, R.style.CustomDialog);
        }
        loadingDialog.show();
        // The text view is looked up after show(), because a dialog builds its content view the
        // first time it is shown.
        loadingText = loadingDialog.findViewById(R.id.tv_load_dialog);
        loadingText.setText("订单结算中");
    }

    /**
     * 隐藏加载提示框
     */
    public void hideLoadingDialog() {
        // Does nothing when no dialog was ever created or when it is already closed.
        if (loadingDialog == null) return;
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * 轮询购物车当前批次的状态
     */
    @Override
    public void showBuyState(CustomerBuyStateBean buyStateBean) {
        // 结算完成:停止轮询,隐藏进度条,跳转结算结果
        if (1 == buyStateBean.getCompleteState()) {
            // Only completeState 1 ends the loop. Any other value leaves polling running until
            // completion or the timeout.
            stopPolling();
            hideLoadingDialog();
            CustomerSettlementResultActivity.startResult(this, buyStateBean);
        }
    }

    /**
     * 展示客户详情
     */
    @Override
    public void showCustomerDetail(CustomerDetailBean detailBean) {
        // Replaces the bean and reruns every binder except the title and the section heights. The
        // title bar therefore keeps the channel from the launching Intent.
        AndroidUtils.hideKeyboard(this);
        customerDetail = null;
        customerDetail = detailBean;
        bindGeneralInfo();
        bindBaseInfo();
        bindIdentityInfo();
        bindAssetInfo();
        bindProductList();
        initShoppingList();
        bindFollowUpList();
    }

    /**
     * 立即跟进拨号
     */
    @SuppressLint("CheckResult")
    @Override
    public void showMessage(String phoneNumber) {
        // 添加监听
        if (telephonyManager != null && phoneStateListener != null) telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Built with the current callTime. The previous listener has already been unregistered
        // above, so only one is ever active.
        phoneStateListener = new ShoppingCartPresenter.CallTimerListener(CustomerDetailActivity.this, callTime);
        CommonDialog dialog = new CommonDialog(this, null, phoneNumber, "取消", "呼叫");
        dialog.show();
        TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 注册电话状态监听
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                AndroidUtils.callPhone(CustomerDetailActivity.this, phoneNumber);
                actionType = 0;
                // Opens the follow-up dialog right after dialing. "call" takes effect only if the
                // dialog is being created for the first time.
                showFollowUpDialog("call");
            }
        });
    }

    /**
     * 重新加载详情并隐藏跟进弹窗
     */
    @Override
    public void showLoading() {
        // Despite its name, this method refreshes the customer from the server using the saved
        // detailType.
        presenter.loadCustomerDetail(customerDetail.getCustomerId(), detailType);
        // 隐藏跟进弹窗
        if (followUpDialog != null) {
            if (followUpDialog.isShowing()) followUpDialog.dismiss();
            // The call timer is cleared only when a follow-up dialog has been created, whether or
            // not it was showing.
            callTime = 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the assignment screen's result (request 1) with RESULT_OK and data is handled;
        // anything else is ignored.
        if (data != null && RESULT_OK == resultCode &&  1 == requestCode){
            boolean isDistribution = data.getBooleanExtra("isDistribution", false);
            long customerId = data.getLongExtra("customerId", 0);
            if (isDistribution){
                // Reloads using the id returned by the assignment screen, not the one held in
                // customerDetail.
                presenter.loadCustomerDetail(customerId, detailType);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String titleText = AndroidUtils.getTextOrEmpty(mTvTitle);
        // Page tracking is named by the title text read here. onPause reads the same view, so
        // start and end match while the title stays unchanged.
        MobclickAgent.onPageStart(titleText);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        String titleText = AndroidUtils.getTextOrEmpty(mTvTitle);
        // Closes the page span opened in onResume under the same title text.
        MobclickAgent.onPageEnd(titleText);
        MobclickAgent.onPause(this);
    }

}
