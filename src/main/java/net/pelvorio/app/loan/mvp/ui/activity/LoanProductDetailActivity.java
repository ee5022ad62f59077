/*
 * Shows one loan product's detail page and handles favouriting, WeChat sharing, applying and label
 * editing for it. The flow starts when initData reads the product id from the launching Intent and
 * asks the presenter for the detail; the presenter answers through showProductDetail, which caches
 * the bean in productDetail and fills every section in turn. Only then is the scroll listener
 * installed, so the tab-bar logic can rely on productDetail and screenHeight being set. Sharing is
 * two steps: a share button asks the presenter for a token, and showErrorMessage builds the WeChat
 * request, sending it at once or after a one-second delay while a logo thumbnail loads on a
 * background thread.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.BitmapUtils;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.loan.component.DaggerLoanProductDetailComponent;
import net.pelvorio.app.loan.di.module.ProductDetailModule;
import net.pelvorio.app.loan.mvp.contract.ProductDetailContract;
import net.pelvorio.app.loan.mvp.presenter.ProductDetailPresenter;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductDetailBean;
import net.pelvorio.app.loan.mvp.ui.adapter.OperatingProceduresAdapter;
import net.pelvorio.app.loan.mvp.ui.weight.WechatShareDialog;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.EditLableActivity;
import net.pelvorio.app.ui.activity.ProductFillInfoActivity;
import net.pelvorio.app.ui.adapter.ProductListLabelAdapter;
import net.pelvorio.app.ui.weight.AnimationScrollView;
import net.pelvorio.app.ui.weight.BannerLayout;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.ProductRebateDialog;

public class LoanProductDetailActivity extends BaseActivity<ProductDetailPresenter>
        implements ProductDetailContract.ProductDetailView {

    // region 常量区
    private static final int MSG_THUMB = 3305;
    /**
     * Request code for EditLableActivity; onActivityResult reloads the detail only when this code
     * comes back with RESULT_OK and non-null data.
     */
    private static final int REQUEST_EDIT_LABEL = 5002;
    private static final String WXAPP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APPLY_URL_PREFIX = "https://app.loanhub.example/intoRecodeInfo.html?key=";
    private static final String PRODUCT_INTO_URL_PREFIX = "https://app.loanhub.example/productSharing?token=";
    // endregion

    // region View绑定
    @BindView(R.id.iv_back_open)
    ImageView mIvBackOpen;
    @BindView(R.id.iv_product_collection_open)
    ImageView mIvCollection;
    @BindView(R.id.cl_product_detail_open)
    ConstraintLayout mClProductDetailOpen;
    @BindView(R.id.tv_product_detail_name)
    TextView mTvProductDetailName;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_amount_unit)
    TextView mTvAmountUnit;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.tv_periods)
    TextView mTvPeriods;
    @BindView(R.id.tv_application_conditions)
    TextView mTvApplicationConditions;
    @BindView(R.id.nsv_product_detail)
    AnimationScrollView mNsvProductDetail;
    @BindView(R.id.tv_rebate_rules)
    TextView mTvRebateRules;
    @BindView(R.id.tv_incoming)
    TextView mTvIncoming;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.ftl_product_lable)
    FlowTagLayout mFtlProductLable;
    @BindView(R.id.tv_service_fee)
    TextView mTvServiceFee;
    @BindView(R.id.rl_service_fee)
    RelativeLayout mRlServiceFee;
    @BindView(R.id.rl_operating_procedures)
    RelativeLayout mRlOperatingProcedures;
    @BindView(R.id.rv_operating_procedures)
    RecyclerView mRvOperatingProcedures;
    @BindView(R.id.v_fill_height)
    View mVFillHeight;
    @BindView(R.id.v_product_tab)
    View mVProductTab;
    @BindView(R.id.tv_product_tab)
    TextView mTvProductTab;
    @BindView(R.id.tv_application_conditions_tab)
    TextView mTvApplicationConditionsTab;
    @BindView(R.id.v_application_conditions_tab)
    View mVApplicationConditionsTab;
    @BindView(R.id.tv_operating_procedures_tab)
    TextView mTvOperatingProceduresTab;
    @BindView(R.id.v_operating_procedures_tab)
    View mVOperatingProceduresTab;
    @BindView(R.id.v_application_conditions)
    View mVApplicationConditions;
    @BindView(R.id.rl_application_conditions)
    RelativeLayout mRlApplicationConditions;
    @BindView(R.id.ll_product_info)
    LinearLayout mLlProductInfo;


    // endregion

    // region 字段区：缓存产品对象、分享相关对象等
    private ProductDetailBean productDetail;
    /**
     * The share message and request are built together in showErrorMessage and kept in fields so
     * shareHandler can attach the thumbnail and send them later.
     */
    private WXMediaMessage mediaMessage;
    private SendMessageToWX.Req shareRequest;
    private WechatShareDialog shareDialog;
    private IWXAPI wxApi;
    /**
     * 0 sends the share to a chat session, any other value to the timeline; shareToSession passes
     * 0 and shareToTimeline passes 1.
     */
    private int scene;
    /**
     * Full screen height in pixels, read in loadProductId and used to size the banner, the scroll
     * threshold and the filler view.
     */
    private int screenHeight;
    /**
     * Written by the background thread in fetchThumbBitmap and read on the main thread by
     * shareHandler; it keeps its last value if a later download fails.
     */
    private Bitmap thumbBitmap;
    // endregion

    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        // Runs on the main thread one second after showErrorMessage queues MSG_THUMB, giving
        // fetchThumbBitmap time to fill thumbBitmap; if it is still null the request is sent
        // without a thumbnail.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_THUMB) {
                if (thumbBitmap != null) {
                    mediaMessage.thumbData = BitmapUtils.compressToLimit(thumbBitmap, 10);
                }
                wxApi.sendReq(shareRequest);
            }
        }
    };

    // region Dagger注入
    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component, handing ProductDetailModule
        // this activity as its view, and injects this activity's dependencies.
        DaggerLoanProductDetailComponent.builder()
                .initialize(appComponent)
                .productDetailModule(new ProductDetailModule(this))
                .build()
                .inject(this);
    }
    // endregion

    // region 初始化流程
    @Override
    public void initData() {
        // initBackButton must run first because it creates iconHelper, which onScrollChanged
        // reuses every time it swaps the back icon colour.
        initBackButton();
        // A missing "productId" extra falls back to 0, which is still passed to the presenter.
        loadProductId();
        initWeChat();
    }

    private void initWeChat() {
        // The third argument asks the SDK to check the app signature; registerApp must follow
        // before sendReq can reach WeChat.
        wxApi = WXAPIFactory.createWXAPI(this, WXAPP_ID, true);
        wxApi.registerApp(WXAPP_ID);
    }

    private void initBackButton() {
        iconHelper = new IconHelper(this);
        mIvBackOpen.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#ffffff"), 20));
    }

    private int computeStickyOffset1() {
        // Scroll position at which the application-conditions tab becomes active: the summed
        // height of the sections above it, scaled by 0.64. Example: banner 600, labels 100, name
        // 80 and info 220 give 1000 × 0.64 = 640.
        return (int) ((mBanner.getHeight() + mFtlProductLable.getHeight() + mTvProductDetailName.getHeight() + mLlProductInfo.getHeight()) * 0.64f);
    }

    private int computeStickyOffset2() {
        // Same as computeStickyOffset1 but also counting the service-fee and conditions sections,
        // so it marks where the operating-procedures tab takes over; it is at least as large as
        // the first offset.
        return (int) ((mBanner.getHeight() + mFtlProductLable.getHeight() + mTvProductDetailName.getHeight() + mLlProductInfo.getHeight() + mRlServiceFee.getHeight() + mRlApplicationConditions.getHeight()) * 0.64f);
    }
    // endregion

    // region Banner 与滚动逻辑
    private void setupBannerAndScroll() {
        // Banner height is set to 29% of the screen and the title bar switches at 17%. Example: a
        // 2000 px screen gives a 580 px banner and a 340 px threshold.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        params.height = (int) (screenHeight * 0.29);
        mBanner.setLayoutParams(params);
        float threshold = screenHeight * 0.17f;
        // The listener is installed only after showProductDetail has set productDetail, which
        // showTabBar dereferences.
        mNsvProductDetail.setOnScrollListener((scrollX, scrollY) -> onScrollChanged(threshold, scrollX, scrollY));
    }

    /**
     * Splits the scroll position into bands: below threshold the title bar is transparent with a
     * white back icon and no tabs; above it the bar turns white with a blue icon and the tabs
     * appear. Independently, the conditions tab is highlighted between the two sticky offsets and
     * the procedures tab from the second offset on; each block resets its own tab to the medium
     * colour outside its band.
     */
    private void onScrollChanged(float threshold, int scrollX, float scrollY) {
        if (scrollY < threshold) {
            mClProductDetailOpen.setBackgroundColor(getResources().getColor(R.color.transparent));
            mIvBackOpen.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#ffffff"), 20));
            hideTabBar();
        } else {
            mClProductDetailOpen.setBackgroundColor(getResources().getColor(R.color.white));
            mIvBackOpen.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
            showTabBar();
        }

        // Offsets are recomputed on every scroll event because the section heights are only known
        // after layout.
        if (scrollY >= computeStickyOffset1() && scrollY < computeStickyOffset2()) {
            mTvProductTab.setTextColor(getResources().getColor(R.color.text_color_medium));
            AndroidUtils.invisible(mVProductTab);

            mTvApplicationConditionsTab.setTextColor(getResources().getColor(R.color.brand_color));
            AndroidUtils.show(mVApplicationConditionsTab);

            mTvOperatingProceduresTab.setTextColor(getResources().getColor(R.color.text_color_medium));
            AndroidUtils.invisible(mVOperatingProceduresTab);
        } else {
            mTvApplicationConditionsTab.setTextColor(getResources().getColor(R.color.text_color_medium));
            AndroidUtils.invisible(mVApplicationConditionsTab);
        }

        if (scrollY >= computeStickyOffset2()) {
            mTvProductTab.setTextColor(getResources().getColor(R.color.text_color_medium));
            AndroidUtils.invisible(mVProductTab);

            mTvApplicationConditionsTab.setTextColor(getResources().getColor(R.color.text_color_medium));
            AndroidUtils.invisible(mVApplicationConditionsTab);

            mTvOperatingProceduresTab.setTextColor(getResources().getColor(R.color.brand_color));
            AndroidUtils.show(mVOperatingProceduresTab);
        } else {
            mTvOperatingProceduresTab.setTextColor(getResources().getColor(R.color.text_color_medium));
            AndroidUtils.invisible(mVOperatingProceduresTab);
        }
    }

    /**
     * Each view is changed only when it is not already visible, so repeated scroll events do not
     * redo the work. The product tab is coloured as selected only at the moment it becomes
     * visible. The procedures tab is shown only when the product has a non-empty flow list.
     */
    private void showTabBar() {
        if (mTvProductTab.getVisibility() != View.VISIBLE) {
            AndroidUtils.show((View) mTvProductTab);
            AndroidUtils.show(mVProductTab);
            mTvProductTab.setTextColor(getResources().getColor(R.color.brand_color));
        }
        if (mTvApplicationConditionsTab.getVisibility() != View.VISIBLE) {
            AndroidUtils.show((View) mTvApplicationConditionsTab);
        }
        // getFlowList() is dereferenced without a null check here and in
        // setupOperatingProceduresLayout.
        if (!productDetail.getFlowList().isEmpty() && mTvOperatingProceduresTab.getVisibility() != View.VISIBLE) {
            AndroidUtils.show((View) mTvOperatingProceduresTab);
        }
    }

    /**
     * Uses INVISIBLE rather than a gone state so the tabs keep their space in the title bar; it
     * also hides mVApplicationConditions, which showTabBar never re-shows.
     */
    private void hideTabBar() {
        if (mTvProductTab.getVisibility() != View.INVISIBLE) {
            AndroidUtils.invisible(mTvProductTab);
            AndroidUtils.invisible(mVProductTab);
        }
        if (mTvApplicationConditionsTab.getVisibility() != View.INVISIBLE) {
            AndroidUtils.invisible(mTvApplicationConditionsTab);
        }
        if (mVApplicationConditions.getVisibility() != View.INVISIBLE) {
            AndroidUtils.invisible(mVApplicationConditions);
        }
        if (mTvOperatingProceduresTab.getVisibility() != View.INVISIBLE) {
            AndroidUtils.invisible(mTvOperatingProceduresTab);
        }
    }

    private void loadProductId() {
        long productId = getIntent().getLongExtra("productId", 0);
        // The reply arrives through showProductDetail; screenHeight is read by that path in
        // setupBannerAndScroll and setupOperatingProceduresLayout.
        presenter.loadProductDetail(productId);
        screenHeight = ScreenUtils.getScreenHeight(this);
    }
    // endregion

    // region 点击事件处理
    @SuppressLint("CheckResult")
    @OnClick({R.id.tv_rebate_rules, R.id.iv_back_open, R.id.iv_product_collection_open,
            R.id.iv_product_share_open, R.id.tv_application_conditions_tab, R.id.tv_incoming,
            R.id.tv_operating_procedures_tab, R.id.tv_product_tab})
    public void onViewClicked(View view) {
        // All clicks here read productDetail, so they assume showProductDetail has already run.
        switch (view.getId()) {
            case R.id.iv_back_open:
                AppManager.getInstance().finishTopActivity();
                break;
            case R.id.iv_product_collection_open:
                // When not yet favourited the ternary always yields 1, so a favourite is requested
                // directly; otherwise a confirmation dialog is shown first.
                if (productDetail.getIsEnshrine() == 0) {
                    presenter.submitApply(productDetail.getId(), productDetail.getIsEnshrine() == 0 ? 1 : 0);
                } else {
                    CommonDialog dialog = new CommonDialog(this, "取消关注", "确定要取消收藏此产品吗？", "确定", " 再想想");
                    dialog.show();
                    // The view found as tv_dialog_cancle runs confirmCancelCollect, which
                    // dismisses and submits the toggle; the one found as tv_dialog_confirm only
                    // dismisses.
                    RxView.clicks(dialog.findViewById(R.id.tv_dialog_cancle))
                            .subscribe(aVoid -> confirmCancelCollect(dialog, aVoid));
                    RxView.clicks(dialog.findViewById(R.id.tv_dialog_confirm))
                            .subscribe(aVoid -> dismissDialog(dialog, aVoid));
                }
                break;
            case R.id.iv_product_share_open:
                // A new dialog is created on each click; showErrorMessage dismisses the latest one
                // once the share request is built.
                shareDialog = new WechatShareDialog(this);
                shareDialog.show();
                shareDialog.findViewById(R.id.tv_wechat_share).setOnClickListener(this::shareToSession);
                shareDialog.findViewById(R.id.tv_circle_friends).setOnClickListener(this::shareToTimeline);
                break;
            case R.id.tv_product_tab:
                // Scrolls to the top unless the scroll view's vertical scale is zero.
                if (mNsvProductDetail.getScaleY() != 0.0F) {
                    mNsvProductDetail.fullScroll(View.FOCUS_UP);
                }
                break;
            case R.id.tv_application_conditions_tab:
                // Posted so the target view's top and bottom are read after any pending layout
                // pass.
                mNsvProductDetail.post(this::scrollToApplicationConditions);
                break;
            case R.id.tv_operating_procedures_tab:
                mNsvProductDetail.post(this::scrollToOperatingProcedures);
                break;
            case R.id.tv_rebate_rules:
                showRebateRules();
                break;
            case R.id.tv_incoming:
                // A product with its own URL opens the fill-in page directly; otherwise the
                // presenter checks status, and a success reaches showActionResult.
                if (TextUtil.isNotBlank(productDetail.getUrl())) {
                    ProductFillInfoActivity.start(this, productDetail.getId(), productDetail.getUrl());
                } else {
                    presenter.checkStatus(productDetail.getId());
                }
                break;
        }
    }

    private void shareToSession(View view) {
        // Only fetches a token; the actual share happens when the presenter calls showErrorMessage
        // with the token and the scene 0.
        presenter.fetchToken(productDetail.getId(), 0);
    }

    private void shareToTimeline(View view) {
        presenter.fetchToken(productDetail.getId(), 1);
    }

    private void confirmCancelCollect(CommonDialog dialog, Object aVoid) throws Exception {
        dialog.dismiss();
        // isEnshrine is non-zero on this path, so the ternary sends 0 to remove the favourite;
        // showEnshrineState then updates the icon.
        presenter.submitApply(productDetail.getId(), productDetail.getIsEnshrine() == 0 ? 1 : 0);
    }

    private static void dismissDialog(CommonDialog dialog, Object aVoid) throws Exception {
        dialog.dismiss();
    }

    private void scrollToApplicationConditions() {
        // Lands 60 px above the bottom of the product info block, where the application conditions
        // start.
        mNsvProductDetail.scrollTo(0, mLlProductInfo.getBottom() - 60);
    }

    private void scrollToOperatingProcedures() {
        // Leaves 200 px above the procedures section so it is not covered by the title bar.
        mNsvProductDetail.scrollTo(0, mRlOperatingProcedures.getTop() - 200);
    }

    private void showRebateRules() {
        // Rebate type -2 shows the dialog without rule text; every other type passes
        // getRebateRule().
        if (productDetail.getRebateType() != -2) {
            new ProductRebateDialog(this, "返佣规则", productDetail.getRebateType(), productDetail.getRebateRule(), productDetail.getPhoneNum(), "确定").show();
        } else {
            new ProductRebateDialog(this, "返佣规则", productDetail.getRebateType(), null, productDetail.getPhoneNum(), "确定").show();
        }
    }
    // endregion

    // region Presenter回调实现
    @Override
    public void showProductDetail(ProductDetailBean productDetailBean) {
        // Cached before the setup calls because each of them reads productDetail instead of the
        // parameter.
        productDetail = productDetailBean;

        // getAdPic() is dereferenced without a check; an empty or null picture list only skips
        // setupBanner's configuration.
        setupBanner(productDetail.getAdPic().getPicList());
        setupLabels();
        fillProductInfo();
        setupServiceFee();
        setupOperatingProceduresLayout();
        setupRebateLayout();
        setupIncomingLayout();
        // Runs last so the scroll listener only fires once all sections, including the filler
        // height, are set.
        setupBannerAndScroll();
    }

    @Override
    public void showEnshrineState(int isEnshrine) {
        // The toast appears only when favouriting; any non-zero value is stored as 1 so later
        // toggles compare against 0 correctly.
        if (1 == isEnshrine) {
            ToastUtils.showToast(this, "已收藏到“我的产品库”");
        }
        productDetail.setIsEnshrine(isEnshrine == 0 ? 0 : 1);
        mIvCollection.setImageResource(isEnshrine == 0 ? R.mipmap.zcp_shouc : R.mipmap.zcp_shouc_s);
    }

    @Override
    public void showActionResult(BaseBean baseBean) {
        // The presenter's data is cast to String and appended to the apply page prefix as its key.
        AgentWebActivity.start(this, APPLY_URL_PREFIX + (String) baseBean.getData(), "进件资料", null);
    }

    @Override
    public void showErrorMessage(String stage, int scene) {
        // Receives the share token as stage and builds a webpage share pointing at the
        // product-sharing prefix plus that token.
        this.scene = scene;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = PRODUCT_INTO_URL_PREFIX + stage;
        mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = "【易贷通】" + productDetail.getName();
        mediaMessage.description = "更多贷款产品请关注易贷通";
        shareRequest = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        shareRequest.transaction = String.valueOf(System.currentTimeMillis());
        shareRequest.message = mediaMessage;
        shareRequest.scene = this.scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // With a logo the request is sent later by shareHandler and the sendReq result is not
        // checked; without one it is sent now, and a false return shows the install-WeChat dialog.
        if (TextUtil.isNotBlank(productDetail.getLogoUrl())) {
            // loadThumbAsync returns whatever thumbBitmap holds before its thread finishes; the
            // delayed handler reads the field again.
            thumbBitmap = loadThumbAsync(productDetail.getLogoUrl());
            shareHandler.sendEmptyMessageDelayed(MSG_THUMB, 1000);
        } else if (!wxApi.sendReq(shareRequest)) {
            new CommonDialog(this, "提示", "未检测到微信，请先安装再进行分享", "我知道了").show();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }
    // endregion

    // region UI填充
    @SuppressLint("SetTextI18n")
    private void fillProductInfo() {
        mTvProductDetailName.setText(productDetail.getAbbr() + " - " + productDetail.getName());
        mTvAmount.setText(productDetail.getShowAmount());
        mTvAmountUnit.setText("额度(" + productDetail.getAmountUnit() + ")");
        mTvInterest.setText(productDetail.getShowInterest());
        mTvPeriods.setText(productDetail.getPeriods());
        mTvApplicationConditions.setText(productDetail.getApplyCondition());
        mIvCollection.setImageResource(productDetail.getIsEnshrine() == 0 ? R.mipmap.zcp_shouc : R.mipmap.zcp_shouc_s);
    }

    private void setupBanner(List<String> imageUrls) {
        // Null or empty lists leave the banner unconfigured, though setupBannerAndScroll still
        // sizes it.
        if (imageUrls == null || imageUrls.isEmpty()) return;
        mBanner.setAutoPlay(false);
        mBanner.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBanner.setImageLoader(new BannerLayout.GlideImageLoader());
        mBanner.setViewUrls(imageUrls);
    }

    private void setupLabels() {
        List<String> labels = productDetail.getLableList();
        // With fewer than four labels a blank entry is appended to the same list object the
        // adapter receives; onLabelClicked looks for that blank to decide whether editing is
        // allowed.
        if (labels.size() < 4) labels.add("");
        ProductListLabelAdapter adapter = new ProductListLabelAdapter<>(this);
        mFtlProductLable.setAdapter(adapter);
        adapter.addItems(labels);
        mFtlProductLable.setOnTagClickListener((parent, view, position) -> onLabelClicked(labels, parent, view, position));
    }

    private void onLabelClicked(List<String> labels, FlowTagLayout parent, View view, int position) {
        // Any tag tap opens the label editor, but only when the last label is blank; position is
        // not used.
        if ("".equals(labels.get(labels.size() - 1))) {
            Intent intent = EditLableActivity.start(this, labels, productDetail.getCustomLabels(), productDetail.getId());
            startActivityForResult(intent, REQUEST_EDIT_LABEL);
        }
    }

    private void setupServiceFee() {
        if (TextUtil.isNotBlank(productDetail.getServiceFee())) {
            AndroidUtils.show(mRlServiceFee);
            mTvServiceFee.setText(productDetail.getServiceFee());
        } else {
            AndroidUtils.hide(mRlServiceFee);
        }
    }

    private void setupOperatingProceduresLayout() {
        if (productDetail.getFlowList().isEmpty()) {
            AndroidUtils.hide(mRlOperatingProcedures);
        } else {
            AndroidUtils.show(mRlOperatingProcedures);
            mRvOperatingProcedures.setLayoutManager(new LinearLayoutManager(this));
            OperatingProceduresAdapter adapter = new OperatingProceduresAdapter(R.layout.item_operating_procedures, productDetail.getFlowList());
            mRvOperatingProcedures.setAdapter(adapter);
            // Reads the current height of the procedures section and, if it is below 68% of the
            // screen, grows the filler view by the remainder so the page can scroll far enough to
            // reach the procedures tab band. Example: screen 2000, height 500: ratio 0.25, 0.68 -
            // 0.25 = 0.43, filler 860 px.
            int height = mRlOperatingProcedures.getHeight();
            if (height < screenHeight * 0.68) {
                double divide = BigDecimalUtils.divide(height, screenHeight, 2);
                double v = 0.68 - divide;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVFillHeight.getLayoutParams();
                params.height = (int) (screenHeight * v);
                mVFillHeight.setLayoutParams(params);
            }
        }
    }

    private void setupRebateLayout() {
        // A rebate type other than -1 shows the rules button and gives the incoming button a 0.65
        // weight with a 4.5 dp end margin; -1 hides the button and lets incoming take the full
        // row.
        if (-1 != productDetail.getRebateType()) {
            AndroidUtils.show((View) mTvRebateRules);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.65f);
            params.setMarginEnd(DensityUtils.dp2px(this, 4.5f));
            mTvIncoming.setLayoutParams(params);
            mTvIncoming.setGravity(Gravity.CENTER);
        } else {
            AndroidUtils.hide(mTvRebateRules);
            mTvIncoming.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            mTvIncoming.setGravity(Gravity.CENTER);
        }
    }

    private void setupIncomingLayout() {
        // Mirrors setupRebateLayout: without product-into status the incoming button is hidden and
        // the rules button takes the full row, otherwise rules gets 0.32 weight with a 4.5 dp
        // start margin. Running after setupRebateLayout, this pass sets the rules button's final
        // params.
        if (!productDetail.isProductIntoStatus()) {
            AndroidUtils.hide(mTvIncoming);
            mTvRebateRules.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            mTvRebateRules.setGravity(Gravity.CENTER);
        } else {
            AndroidUtils.show((View) mTvIncoming);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.32f);
            params.setMarginStart(DensityUtils.dp2px(this, 4.5f));
            mTvRebateRules.setLayoutParams(params);
            mTvRebateRules.setGravity(Gravity.CENTER);
        }
    }
    // endregion

    public static void start(Context context, long productId) {
        // Launch helper; the extra key must match the one read in loadProductId.
        Intent intent = new Intent(context, LoanProductDetailActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * Re-fetching goes through showProductDetail again, which rebuilds every section including the
     * label list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && RESULT_OK == resultCode && REQUEST_EDIT_LABEL == requestCode) {
            // 重新获取产品明细并刷新
            presenter.loadProductDetail(productDetail.getId());
        }
    }

    // 启动线程加载生成Bitmap，可在后续流程使用该Bitmap
    public Bitmap loadThumbAsync(String url) {
        // Starts a new thread per call; nothing joins or cancels it.
        new Thread(() -> fetchThumbBitmap(url)).start();
        return thumbBitmap;
    }

    /**
     * Runs off the main thread: a malformed URL or any IOException is printed and leaves
     * thumbBitmap unchanged, so a stale bitmap from an earlier share may still be used.
     */
    private void fetchThumbBitmap(String urlString) {
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            thumbBitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by BaseActivity; every @BindView id above must exist in it.
        return R.layout.activity_loan_product_detail;
    }
}
