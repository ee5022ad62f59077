/*
 * Shows the detail screen for one product, which arrives in the launching intent as a serialized
 * ProductInfoBean, and lets the user act on it. initData reads the bean, styles the toolbar and
 * status bar, listens for app bar collapse changes, and fills every view, hiding each row whose
 * text is blank. Clicks either open other screens or call the presenter, and the presenter's
 * answers come back through the ProductInfoContract.View callbacks showServiceFee,
 * showIntoRecordKey and showEnshrineState. The bean is shared state: the collection toggle and the
 * custom label result change it, and both back paths return its id and collection flag as the
 * activity result.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.pelvorio.net.flowtag.FlowTagLayout;
import app.pelvorio.net.flowtag.OnTagClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.StatusBarHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerProductInfoComponent;
import net.pelvorio.app.di.module.ProductInfoModule;
import net.pelvorio.app.presenter.ProductInfoPresenter;
import net.pelvorio.app.contract.ProductInfoContract;
import net.pelvorio.app.ui.adapter.ProductLabelAdapter;
import net.pelvorio.app.ui.adapter.ProductListLabelAdapter;
import net.pelvorio.app.ui.adapter.SearchLabelAdapter;
import net.pelvorio.app.ui.weight.AppBarStateListener;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * CheckResult is suppressed because the Disposables returned by RxView.clicks(...).subscribe in
 * onViewClicked are not kept.
 */
@SuppressLint("CheckResult")
public class ProductInfoActivity extends BaseActivity<ProductInfoPresenter> implements ProductInfoContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.iv_product_car_evaluation)
    ImageView mIvProductCarEvaluation;
    @BindView(R.id.iv_product_house_evaluation)
    ImageView mIvProductHouseEvaluation;
    @BindView(R.id.ftl_product_info)
    FlowTagLayout mFtlProductInfo;
    @BindView(R.id.ftl_customize)
    FlowTagLayout mFtlCustomize;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_base_condition)
    TextView mTvBaseCondition;
    @BindView(R.id.tv_base_condition_tip)
    TextView mTvBaseConditionTip;
    @BindView(R.id.tv_work_condition)
    TextView mTvWorkCondition;
    @BindView(R.id.tv_work_condition_tip)
    TextView mTvWorkConditionTip;
    @BindView(R.id.tv_house_condition)
    TextView mTvHouseCondition;
    @BindView(R.id.tv_house_condition_tip)
    TextView mTvHouseConditionTip;
    @BindView(R.id.tv_car_condition)
    TextView mTvCarCondition;
    @BindView(R.id.tv_car_condition_tip)
    TextView mTvCarConditionTip;
    @BindView(R.id.tv_bill_condition)
    TextView mTvBillCondition;
    @BindView(R.id.tv_bill_condition_tip)
    TextView mTvBillConditionTip;
    @BindView(R.id.tv_ortherCondition)
    TextView mTvOrtherCondition;
    @BindView(R.id.tv_orther_condition_tip)
    TextView mTvOrtherConditionTip;
    @BindView(R.id.tv_credit_condition)
    TextView mTvCreditCondition;
    @BindView(R.id.tv_credit_condition_tip)
    TextView mTvCreditConditionTip;
    @BindView(R.id.tv_service_fee)
    TextView mTvServiceFee;
    @BindView(R.id.tv_flow)
    TextView mTvFlow;
    @BindView(R.id.tv_tempo)
    TextView mTvTempo;
    @BindView(R.id.ftl_city)
    FlowTagLayout mFtlCity;
    @BindView(R.id.tv_incoming)
    TextView mTvIncoming;
    @BindView(R.id.v_bottom_line1)
    View mVBottomLine1;
    @BindView(R.id.tv_product_info_error_correction)
    TextView mTvProductInfoErrorCorrection;
    @BindView(R.id.v_bottom_line2)
    View mVBottomLine2;
    @BindView(R.id.tv_product_info_collection)
    TextView mTvProductInfoCollection;
    @BindView(R.id.cl_product_info)
    ConstraintLayout mClProductInfo;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.v_head_background)
    View mVHeadBackground;
    @BindView(R.id.appbar_order)
    AppBarLayout mAppbarOrder;
    @BindView(R.id.iv_pelvorio)
    ImageView mIvPelvorio;
    @BindView(R.id.rv_city)
    RelativeLayout mRvCity;
    @BindView(R.id.tv_rebate_rules)
    TextView mTvRebateRules;
    @BindView(R.id.rv_service_fee)
    RelativeLayout rvServiceFee;
    @BindView(R.id.line_service_fee)
    View mLineServiceFee;
    @BindView(R.id.rv_flow)
    RelativeLayout rvFlow;
    @BindView(R.id.line_flow)
    View mLineFlow;
    @BindView(R.id.rv_tempo)
    RelativeLayout rvTempo;
    @BindView(R.id.line_tempo)
    View mLineTempo;
    @BindView(R.id.rv_conditions)
    RelativeLayout mRvConditions;
    @BindView(R.id.line_credit)
    View mLineCredit;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    /**
     * Set once from the intent in loadProductInfo and read by nearly every method afterwards.
     * showEnshrineState changes its collection flag and onActivityResult replaces its custom
     * labels, so the back handlers return whatever state it holds at that moment.
     */
    private ProductInfoBean productInfo;
    /**
     * Starts false and is flipped by the first app bar state callback. That callback only sets the
     * flag and changes nothing on screen, so the toolbar and status bar styling from initToolbar
     * stays in place until a later state change.
     */
    boolean offsetReady = false;

    /**
     * Says which screen to open when an order number comes back in showServiceFee. 0 is law, 1 is
     * business, 2 is the car trial calculation and 3 is the house valuation. Only 2 and 3 are ever
     * set here, so with the default of 0 an order number opens LawActivity.
     */
    private int pendingAction = 0;

    /**
     * Builds the Dagger component from the app component and a module that holds this view, then
     * injects this activity so the presenter field is filled. Every presenter call in the click
     * handlers depends on this injection having run.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerProductInfoComponent.builder()
                .initialize(appComponent)
                .productInfoModule(new ProductInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * The order matters. loadProductInfo must run first because bindProductInfo and the toolbar
     * click handler read productInfo. initToolbar must run before initAppBarListener because it
     * creates the iconHelper that the app bar callback uses.
     */
    @Override
    public void initData() {
        loadProductInfo();
        initToolbar();
        initAppBarListener();
        bindProductInfo();
    }

    private void loadProductInfo() {
        // The cast needs the extra under "product_info" to be a ProductInfoBean, as start puts it.
        // If the key is missing this leaves productInfo null, and bindProductInfo then fails on
        // its first getter.
        productInfo = (ProductInfoBean) getIntent().getSerializableExtra("product_info");
    }

    private void initToolbar() {
        iconHelper = new IconHelper(this);
        // The status bar gets the same image and flag that the EXPANDED branch of the app bar
        // listener uses later, and apply makes that setting take effect.
        StatusBarHelper.setBackground(this, R.mipmap.shang, true);
        StatusBarHelper.apply(this);

        // The toolbar back icon is tinted with the brand colour and the separate mIvBack image is
        // tinted white. The app bar listener later swaps the toolbar icon's tint, but it never
        // changes mIvBack.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                getResources().getColor(R.color.brand_color), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches the KEYCODE_BACK branch in onKeyDown. Both return the product id and the
                // current collection flag with RESULT_OK, so a collection change made on this
                // screen reaches the caller whichever way the user leaves.
                Intent intent = new Intent();
                intent.putExtra("product_id",productInfo.getId());
                intent.putExtra("collection",productInfo.getIsEnshrine());
                setResult(RESULT_OK,intent);
                AppManager.getInstance().finishTopActivity();
            }
        });
        mIvBack.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                getResources().getColor(R.color.white_color), 20));
    }

    private void initAppBarListener() {
        mAppbarOrder.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // the first state callback is skipped
                if(!offsetReady)
                {
                    offsetReady = true;
                    return;
                }
                // When the bar is expanded, the toolbar back icon is made transparent and the
                // header gets the image background with white rebate text.
                if (state == AppBarState.EXPANDED) {
                    mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                            getResources().getColor(R.color.transparent), 20));
                    StatusBarHelper.setBackground(ProductInfoActivity.this, R.mipmap.shang, true);
                    mVHeadBackground.setBackgroundResource(R.mipmap.xia);
                    mTvRebateRules.setTextColor(getResources().getColor(R.color.white_color));
                } else if (state == AppBarState.COLLAPSED) {
                    mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                            getResources().getColor(R.color.brand_color), 20));
                    StatusBarHelper.setBackground(ProductInfoActivity.this, R.color.white_color, false);
                    mVHeadBackground.setBackgroundColor(getResources().getColor(R.color.white_color));
                    mTvRebateRules.setTextColor(getResources().getColor(R.color.brand_color));
                } else {
                    mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                            getResources().getColor(R.color.brand_color), 20));
                    StatusBarHelper.setBackground(ProductInfoActivity.this, R.color.white_color, false);
                    mVHeadBackground.setBackgroundColor(getResources().getColor(R.color.white_color));
                    mTvRebateRules.setTextColor(getResources().getColor(R.color.brand_color));
                }
                // setBackground only records the choice, so apply has to follow it after each
                // branch, just as it does in initToolbar.
                StatusBarHelper.apply(ProductInfoActivity.this);
            }
        });
    }

    private void bindProductInfo() {
        // Joins the abbreviation and the name with a hyphen. For example, abbr "AB" and name
        // "Loan" show as "AB-Loan".
        mTvProductName.setText(productInfo.getAbbr() + "-" + productInfo.getName());
        mTvCompanyName.setText(productInfo.getCompany());


        ProductListLabelAdapter productInfoLabelAdapter = new ProductListLabelAdapter<>(ProductInfoActivity.this);
        mFtlProductInfo.setAdapter(productInfoLabelAdapter);
        // The split runs before the empty check, so a null getLabels() is split as empty. An empty
        // string gives a single empty tag, and that is why the branch below hides the layout when
        // the text is empty.
        String[] temptag = (productInfo.getLabels() == null ? "" : productInfo.getLabels()).split(",");
        if (TextUtil.isEmpty(productInfo.getLabels())) {
            AndroidUtils.invisible(mFtlProductInfo);
        } else {
            AndroidUtils.show(mFtlProductInfo);
            // Each comma-separated part becomes one tag. For example, "fast,low rate" gives the
            // two tags "fast" and "low rate".
            productInfoLabelAdapter.addItems(Arrays.asList(temptag));
        }

        // An agency value of 0 hides the mIvPelvorio badge. Any other value leaves it as the
        // layout defines it.
        if (0 == productInfo.getAngency()) {
            AndroidUtils.hide(mIvPelvorio);
        }

        setupCustomizeLabels();

        // Picks the interest text from min and max. For example, "0" and "12" give "12", "5" and
        // "0" give "5", "5" and "12" give "5-12", and a "0"/"0" pair or a pair of two blanks gives
        // 未知. A zero bound therefore counts as absent rather than as a real value.
        String interest = "";
        if (!TextUtil.isNotBlank(productInfo.getMinInterest()) && !TextUtil.isNotBlank(productInfo.getMaxInterest())) {
            interest = "未知";
        } else if ("0".equals(productInfo.getMinInterest()) && !"0".equals(productInfo.getMaxInterest())) {
            interest = productInfo.getMaxInterest();
        } else if (!"0".equals(productInfo.getMinInterest()) && "0".equals(productInfo.getMaxInterest())) {
            interest = productInfo.getMinInterest();
        } else if ("0".equals(productInfo.getMinInterest()) && "0".equals(productInfo.getMaxInterest())) {
            interest = "未知";
        } else {
            interest = productInfo.getMinInterest() + "-" + productInfo.getMaxInterest();
        }
        mTvInterest.setText(interest);

        // Uses the same five-way rule as the interest text, applied to minAmount and maxAmount.
        String amout = "";
        if (!TextUtil.isNotBlank(productInfo.getMinAmount()) && !TextUtil.isNotBlank(productInfo.getMaxAmount())) {
            amout = "未知";
        } else if ("0".equals(productInfo.getMinAmount()) && !"0".equals(productInfo.getMaxAmount())) {
            amout = productInfo.getMaxAmount();
        } else if (!"0".equals(productInfo.getMinAmount()) && "0".equals(productInfo.getMaxAmount())) {
            amout = productInfo.getMinAmount();
        } else if ("0".equals(productInfo.getMinAmount()) && "0".equals(productInfo.getMaxAmount())) {
            amout = "未知";
        } else {
            amout = productInfo.getMinAmount() + "-" + productInfo.getMaxAmount();
        }
        mTvAmount.setText(amout);


        // The 无 placeholder is set only when all six listed conditions are empty, and the credit
        // condition is not part of this check. mTvBaseCondition is never hidden below, so in that
        // case it keeps 无 while its tip label is hidden.
        if (TextUtil.isEmpty(productInfo.getBaseCondition()) && TextUtil.isEmpty(productInfo.getWorkCondition()) &&
                TextUtil.isEmpty(productInfo.getHouseCondition()) && TextUtil.isEmpty(productInfo.getCarCondition()) &&
                TextUtil.isEmpty(productInfo.getBillCondition()) && TextUtil.isEmpty(productInfo.getRemarkCondition())) {
            mTvBaseCondition.setText("无");
        }

        if (TextUtil.isNotBlank(productInfo.getBaseCondition())) {
            mTvBaseCondition.setText(productInfo.getBaseCondition());
        } else {
            AndroidUtils.hide(mTvBaseConditionTip);
        }

        // The condition rows below all follow one pattern: a non-blank value is shown, and a blank
        // one hides both the text view and its tip label.
        if (TextUtil.isNotBlank(productInfo.getWorkCondition())) {
            mTvWorkCondition.setText(productInfo.getWorkCondition());
        } else {
            AndroidUtils.hide(mTvWorkCondition);
            AndroidUtils.hide(mTvWorkConditionTip);
        }

        if (TextUtil.isNotBlank(productInfo.getHouseCondition())) {
            mTvHouseCondition.setText(productInfo.getHouseCondition());
        } else {
            AndroidUtils.hide(mTvHouseCondition);
            AndroidUtils.hide(mTvHouseConditionTip);
        }

        if (TextUtil.isNotBlank(productInfo.getCarCondition())) {
            mTvCarCondition.setText(productInfo.getCarCondition());
        } else {
            AndroidUtils.hide(mTvCarCondition);
            AndroidUtils.hide(mTvCarConditionTip);
        }

        if (TextUtil.isNotBlank(productInfo.getBillCondition())) {
            mTvBillCondition.setText(productInfo.getBillCondition());
        } else {
            AndroidUtils.hide(mTvBillCondition);
            AndroidUtils.hide(mTvBillConditionTip);
        }

        if (TextUtil.isNotBlank(productInfo.getRemarkCondition())) {
            mTvOrtherCondition.setText(productInfo.getRemarkCondition());
        } else {
            AndroidUtils.hide(mTvOrtherCondition);
            AndroidUtils.hide(mTvOrtherConditionTip);
        }

        if (TextUtil.isNotBlank(productInfo.getCreditCondition())) {
            mTvCreditCondition.setText(productInfo.getCreditCondition());
        } else {
            AndroidUtils.hide(mTvCreditCondition);
            AndroidUtils.hide(mTvCreditConditionTip);
        }

        // The service fee, flow and tempo rows also hide their container and divider line, so a
        // blank value removes the whole row and leaves no empty gap.
        if (TextUtil.isNotBlank(productInfo.getServiceFee())) {
            mTvServiceFee.setText(productInfo.getServiceFee());
        } else {
            AndroidUtils.hide(rvServiceFee);
            AndroidUtils.hide(mTvServiceFee);
            AndroidUtils.hide(mLineServiceFee);
        }

        if (TextUtil.isNotBlank(productInfo.getFlow())) {
            mTvFlow.setText(productInfo.getFlow());
        } else {
            AndroidUtils.hide(rvFlow);
            AndroidUtils.hide(mTvFlow);
            AndroidUtils.hide(mLineFlow);
        }

        if (TextUtil.isNotBlank(productInfo.getTempo())) {
            mTvTempo.setText(productInfo.getTempo());
        } else {
            AndroidUtils.hide(rvTempo);
            AndroidUtils.hide(mTvTempo);
            AndroidUtils.hide(mLineTempo);
        }

        // The city tags use SearchLabelAdapter. With an empty area list, both the city row and the
        // tag layout are hidden.
        if (!productInfo.getAreasNameList().isEmpty()) {
            SearchLabelAdapter city = new SearchLabelAdapter<>(ProductInfoActivity.this);
            mFtlCity.setAdapter(city);
            city.addItems(productInfo.getAreasNameList());
        } else {
            AndroidUtils.hide(mRvCity);
            AndroidUtils.hide(mFtlCity);
        }

        // When isProductIntoStatus is false, the incoming, error correction and collection actions
        // are all hidden, along with their two divider lines.
        if (!productInfo.isProductIntoStatus()) {
            AndroidUtils.hide(mTvIncoming);
            AndroidUtils.hide(mTvProductInfoErrorCorrection);
            AndroidUtils.hide(mTvProductInfoCollection);
            AndroidUtils.hide(mVBottomLine1);
            AndroidUtils.hide(mVBottomLine2);
        }

        // Only a rebate type of -1 makes the rules link invisible, which keeps its space in the
        // layout. Every other type shows it, although onViewClicked opens a dialog only for types
        // 0, -2 and 2.
        if (-1 != productInfo.getRebateType()) {
            AndroidUtils.show((View) mTvRebateRules);
        } else {
            AndroidUtils.invisible(mTvRebateRules);
        }

        // An isEnshrine value of 0 means not collected. Any other value shows the collected icon,
        // text and colour. showEnshrineState uses the same mapping.
        Drawable drawable = getResources().getDrawable(productInfo.getIsEnshrine() == 0 ? R.mipmap.cp_shoucnag : R.mipmap.cp_shoucnag_s);
        mTvProductInfoCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mTvProductInfoCollection.setText(productInfo.getIsEnshrine() == 0 ? "收藏" : "取消收藏");
        mTvProductInfoCollection.setTextColor(productInfo.getIsEnshrine() == 0 ? getResources().getColor(R.color.hint_color) : getResources().getColor(R.color.emphasize_color));
    }

    /**
     * Builds a new adapter on every call, so calling it again from onActivityResult replaces the
     * tags instead of adding to the old ones. The empty slot is appended to the bean's own list,
     * not to a copy. For example, two labels become three items with an empty last one, and four
     * labels stay at four.
     */
    private void setupCustomizeLabels() {
        final ProductLabelAdapter customlabelAdapters = new ProductLabelAdapter(ProductInfoActivity.this);
        mFtlCustomize.setAdapter(customlabelAdapters);
        // An empty list is swapped for a new ArrayList before the add below, so that add works on
        // a list this code created.
        if(productInfo.getCustomLabels().isEmpty())
        {
            productInfo.setCustomLabels(new ArrayList<String>());
        }
        // an empty trailing slot is added while there are fewer than four labels
        if(productInfo.getCustomLabels().size()<4)
        {
            productInfo.getCustomLabels().add("");
        }
        customlabelAdapters.addLabels(productInfo.getCustomLabels());
        // The tag click listener is set but does nothing, so tapping a custom label has no effect
        // here.
        mFtlCustomize.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
            }
        });
    }

    @OnClick({R.id.iv_product_car_evaluation, R.id.iv_product_house_evaluation, R.id.tv_incoming, R.id.tv_product_info_error_correction, R.id.tv_product_info_collection, R.id.tv_rebate_rules})
    public void onViewClicked(View view) {
        // Reads the list of enabled features from the application cache with an unchecked cast.
        // checkFeatureEnabled below decides from it whether the car or house evaluation may go
        // ahead.
        List<String> isDredges = (List<String>) BSApplication.cache.get("isDredges");
        switch (view.getId()) {
            case R.id.iv_product_car_evaluation:
                if (EmptyViewFactory.checkFeatureEnabled(this, "QUERY_CAR", isDredges)) {
                    // pendingAction has to be set before the request. showServiceFee reads it when the
                    // order number arrives to pick the target screen.
                    pendingAction = 2;
                    presenter.loadServiceFee(15);
                }
                break;
            case R.id.iv_product_house_evaluation:
                if (EmptyViewFactory.checkFeatureEnabled(this, "QUERY_ROOM", isDredges)) {
                    pendingAction = 3;
                    // Works like the car case: 3 selects HouseValuationActivity when
                    // showServiceFee receives the order number.
                    presenter.loadServiceFee(16);
                }
                break;
            case R.id.tv_incoming:
                // If the product has its own URL, the fill-in form opens directly. Otherwise an
                // incoming key is requested, and the result arrives in showIntoRecordKey.
                if(TextUtil.isNotBlank(productInfo.getUrl()))
                {
                    ProductFillInfoActivity.start(this,productInfo.getId(),productInfo.getUrl());
                }else {
                    presenter.loadIntoRecordKey(productInfo.getId());
                }
                break;
            case R.id.tv_product_info_error_correction:
                ProductErrorCorrectionActivity.start(ProductInfoActivity.this,productInfo.getId());
                break;
            case R.id.tv_product_info_collection:
                // In this branch the ternary always gives 1, so the request asks to collect the
                // product. productInfo is not changed here; it changes only when the presenter
                // calls showEnshrineState.
                if (productInfo.getIsEnshrine() == 0) {
                    presenter.enshrineProduct(productInfo.getId(), productInfo.getIsEnshrine() == 0 ? 1 : 0);
                } else {
                    // For a product that is already collected, a confirmation dialog is shown
                    // first. A click on the view with id tv_dialog_cancle dismisses it and sends
                    // the toggle with 0, and a click on tv_dialog_confirm only dismisses it.
                    final CommonDialog uncollect = new CommonDialog(this, "取消关注", "确定要取消收藏此产品吗？", "确定"," 再想想");
                    uncollect.show();
                    RxView.clicks(uncollect.findViewById(R.id.tv_dialog_cancle)).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            uncollect.dismiss();
                            presenter.enshrineProduct(productInfo.getId(), productInfo.getIsEnshrine() == 0 ? 1 : 0);
                        }
                    });
                    RxView.clicks(uncollect.findViewById(R.id.tv_dialog_confirm)).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            uncollect.dismiss();
                        }
                    });
                }
                break;

            case R.id.tv_rebate_rules:
                // Each rebate type gets its own dialog text. Type 0 builds the text from the
                // rebate percentage (for example, a rebate of 1.5 appears as 1.5% in both lines),
                // -2 shows a fixed message and 2 shows the product's custom description. Any other
                // type, such as 1, opens nothing.
                switch (productInfo.getRebateType()) {
                    case 0:
                        String rebatedDesc = "佣金计算：单笔放款额*" + productInfo.getRebate() + "%\n佣金结算：每月15日结算上月佣金\n返佣费率：" + productInfo.getRebate() + "%" + "\n\n如有疑问请拨打：" + productInfo.getPhoneNum();
                        final CommonDialog commonDialog = new CommonDialog(ProductInfoActivity.this, "返佣规则", rebatedDesc, "我知道了");
                        commonDialog.show();
                        TextView tvContent = commonDialog.findViewById(R.id.tv_dialog_content);
                        // Left gravity is applied only to the type 0 dialog. Its content view is
                        // looked up after show so the multi-line formula text lines up on the
                        // left.
                        tvContent.setGravity(Gravity.LEFT);
                        break;
                    case -2:
                        String rebatedDescUn = "返佣规则请咨询当地加盟商\n\n如有疑问请拨打：" + productInfo.getPhoneNum();
                        new CommonDialog(ProductInfoActivity.this, "返佣规则", rebatedDescUn, "我知道了").show();
                        break;
                    case 2:
                        String rebatedDescComplex = productInfo.getCustomDesc() + "\n\n如有疑问请拨打：" + productInfo.getPhoneNum();
                        new CommonDialog(ProductInfoActivity.this, "返佣规则", rebatedDescComplex, "我知道了").show();
                        break;
                }
                break;
        }
    }

    @Override
    public void showServiceFee(BaseBean data) {
        // The response payload is cast straight to a String order number. pendingAction is not
        // reset after use, so it keeps the last value set by a click.
        String orderNunber = (String) data.getData();
        if (0 == pendingAction) {
            LawActivity.start(this,orderNunber);
        } else if (1 == pendingAction) {
            BusinessActivity.start(ProductInfoActivity.this,orderNunber);
        } else if (2 == pendingAction) { //爱车试算
            CarPreciseActivity.start(ProductInfoActivity.this,"home",null,null,null,1,orderNunber);
        } else if (3 == pendingAction) { //房产估值
            HouseValuationActivity.start(ProductInfoActivity.this, orderNunber);
        }
    }

    @Override
    public void showEnshrineState(int isCollected) {
        if (isCollected == 1) {
            ToastUtils.showToast(this,"已收藏到“我的产品库”");
        }
        productInfo.setIsEnshrine(isCollected == 0 ? 0 : 1);
        Drawable drawable = getResources().getDrawable(isCollected == 0 ? R.mipmap.cp_shoucnag : R.mipmap.cp_shoucnag_s);
        mTvProductInfoCollection.setText(productInfo.getIsEnshrine() == 0 ? "收藏" : "取消收藏");
        mTvProductInfoCollection.setTextColor(productInfo.getIsEnshrine() == 0 ? getResources().getColor(R.color.hint_color) : getResources().getColor(R.color.emphasize_color));
        mTvProductInfoCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

    }

    @Override
    public void showIntoRecordKey(BaseBean data) {
        // Appends the returned key as the key query parameter of a fixed page address, then opens
        // it in AgentWebActivity with the title 进件资料.
        String url = "https://web.example/intoRecodeInfo.html?key=" + (String) data.getData();
        AgentWebActivity.start(this,url,"进件资料",null);
    }

    /**
     * This is the entry point that supplies the "product_info" extra, which loadProductInfo reads
     * back with getSerializableExtra.
     */
    public static void start(Context context, ProductInfoBean productInfo) {
        Intent intent = new Intent(context, ProductInfoActivity.class);
        intent.putExtra("product_info", productInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed to onPageStart here must match the one passed to onPageEnd in
        // onPause, so that MobclickAgent can pair the two and time the visit to this screen.
        MobclickAgent.onPageStart("产品库详情");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("产品库详情");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result with RESULT_OK and request code 5002 is used. Its
        // "customizeLable" list replaces the bean's custom labels, and setupCustomizeLabels then
        // rebuilds the tags, adding the empty slot again when there are fewer than four.
        if(null != data && Activity.RESULT_OK == resultCode && 5002 == requestCode)
        {
          List<String> customLableList = (List<String>) data.getSerializableExtra("customizeLable");
          productInfo.setCustomLabels(customLableList);
          setupCustomizeLabels();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key returns the same result as the toolbar back button, then closes this
            // screen through AppManager. It returns false instead of calling the super
            // implementation.
            case KeyEvent.KEYCODE_BACK: {
                Intent intent = new Intent();
                intent.putExtra("product_id",productInfo.getId());
                intent.putExtra("collection",productInfo.getIsEnshrine());
                setResult(RESULT_OK,intent);
                AppManager.getInstance().finishTopActivity();
                return false;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
