/*
 * Shows one deduction order (bank card, amounts, period list and uploaded agreement and proof
 * images) and sends each tap to the presenter, a confirm dialog or another screen. The order bean
 * and a status int come in as intent extras. initData binds them to the views and asks the
 * presenter for the proof info. The presenter answers through the contract's View callbacks, and
 * showBuckleOrder and showAgreementProve rebind the screen from the new data. Sign type 0 takes
 * its periods and amounts from the order itself, and any other type takes them from the plan
 * detail and server totals. Binding proof info always triggers an order reload, which comes back
 * through showBuckleOrder.
 */
package net.pelvorio.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankInfoBean;
import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.CollectDetailBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.rx.RxBus;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.BuckleComponentImpl;
import net.pelvorio.app.di.module.BuckleOrderDetailModule;
import net.pelvorio.app.presenter.BuckleOrderPresenter;
import net.pelvorio.app.contract.BuckleOrderDetailContract;
import net.pelvorio.app.signbuckle.SignTypeNames;
import net.pelvorio.app.signbuckle.mvp.ui.activity.AgreementProveActivity;
import net.pelvorio.app.ui.adapter.BuckleOrderStageAdapter;
import net.pelvorio.app.ui.adapter.SignServiceAgreementImgAdapter;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.ConfirmSettleBuckleDialog;

/**
 * <p>描述:划扣详情，根据不用的划扣类型对页面进行框架处理</p>
 */
public class BuckleOrderInfoActivity extends BaseActivity<BuckleOrderPresenter> implements BuckleOrderDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_buckle_order_status)
    ImageView mIvBuckleOrderStatus;
    @BindView(R.id.tv_stop_buckle)
    TextView mTvStopBuckle;
    @BindView(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_bank_num)
    TextView mTvBankNum;
    @BindView(R.id.tv_bank_limit)
    TextView mTvBankLimit;
    @BindView(R.id.tv_query_balance)
    TextView mTvQueryBalance;
    /**
     * Its height is set at runtime from the screen height, so the XML height does not decide its
     * size.
     */
    @BindView(R.id.cl_bank_info)
    ConstraintLayout mClBankInfo;
    @BindView(R.id.cl_order_info)
    ConstraintLayout mClOrderInfo;
    @BindView(R.id.tv_order_id_card)
    TextView mTvOrderIdcard;
    @BindView(R.id.tv_order_reserve_mobile)
    TextView mTvOrderReserveMobile;
    @BindView(R.id.tv_order_bankcard_amount)
    TextView mTvBuckleAmount;
    /**
     * Its width weight changes with the order's extend state, so it shares a row with
     * mTvSignExtension or fills the row alone.
     */
    @BindView(R.id.tv_order_bottom)
    TextView mTvOrderBottom;
    @BindView(R.id.cl_buckle_order_total_amount)
    ConstraintLayout mClBuckleOrderTotalAmount;
    @BindView(R.id.cl_order_already_buckle)
    ConstraintLayout mClOrderAlreadyBuckle;
    @BindView(R.id.cl_order_remain_buckle)
    ConstraintLayout mClOrderRemainBuckle;
    @BindView(R.id.tv_order_total_amount)
    TextView mTvOrderTotalAmount;
    @BindView(R.id.tv_order_ready_buckle_amount)
    TextView mTvOrderReadyAmount;
    @BindView(R.id.tv_order_already_buckle_amount)
    TextView mTvOrderAlreadyAmount;
    @BindView(R.id.tv_order_remain_buckle_amount)
    TextView mTvOrderRemainAmount;
    @BindView(R.id.tv_order_product_type)
    TextView mTvOrderProductType;
    @BindView(R.id.tv_order_buckle_type)
    TextView mTvOrderBuckleType;
    @BindView(R.id.tv_order_start_time)
    TextView mTvOrderStartTime;
    @BindView(R.id.tv_order_end_time)
    TextView mTvOrderEndTime;
    @BindView(R.id.rv_order_info)
    RecyclerView mRvOrderInfo;
    /**
     * Expanded to wrap content or collapsed to a fixed 70dp by the sign-info toggle. mLlSignInfo's
     * visibility records which state it is in.
     */
    @BindView(R.id.cl_sign_info)
    LinearLayout mClSignInfo;
    @BindView(R.id.ll_sign_info)
    LinearLayout mLlSignInfo;
    @BindView(R.id.v_sign_info_line)
    View mVSignInfoLine;
    @BindView(R.id.iv_customer_service)
    ImageView mIvCustomerService;
    @BindView(R.id.ll_buckle_agreement_prove)
    LinearLayout mLlBuckleAgreementProve;
    @BindView(R.id.tv_upload_agreement_prove)
    TextView mTvUploadAgreementProve;
    @BindView(R.id.tv_service_agreement_num)
    TextView mTvServiceAgreementNum;
    @BindView(R.id.rv_service_agreement_img)
    RecyclerView mRvServiceAgreementImg;
    @BindView(R.id.tv_loan_prove_num)
    TextView mTvLoanProveNum;
    @BindView(R.id.rv_loan_prove_img)
    RecyclerView mRvLoanProveImg;
    @BindView(R.id.tv_sign_extension)
    TextView mTvSignExtension;
    @BindView(R.id.tv_review_did_not_pass)
    TextView mTvReviewDidNotPass;

    /**
     * Current order. Every binder and click handler reads it, and showBuckleOrder and onNewIntent
     * replace it.
     */
    private BuckleOrderInfoBean buckleOrderInfo;
    /**
     * Periods shown in mRvOrderInfo. The same list is given to the adapter, so a click position
     * maps straight to an index here. For a nonzero sign type with no plan detail it keeps its
     * previous value, which is null on first load.
     */
    private List<CollectDetailBean> collectDetails;
    /**
     * Status passed in by the caller, 0 when the extra is absent. It is forwarded to the
     * presenter's status binding and to the period adapter.
     */
    private int huakouStatus;
    private int windowVisibleTop;
    /**
     * True only between the end of the slide-in and the end of the slide-out animation. It decides
     * whether a tap on the icon opens chat or plays the slide-in.
     */
    private boolean customerServiceExpanded = false;
    /**
     * Last non-null proof info that was bound. It stays null until the first showAgreementProve
     * with data, and the upload button reads its verify state.
     */
    private AgreementProveInfoBean agreementProveInfo;
    private int currentIndex;

    /**
     * The extra keys here must match the ones read in loadIntentData and onNewIntent. The order is
     * sent as a Serializable extra.
     */
    public static Intent createIntent(Context context, BuckleOrderInfoBean buckleOrderInfo, int huakouStatus) {
        Intent intent = new Intent(context, BuckleOrderInfoActivity.class);
        intent.putExtra("buckleOrderInfo", buckleOrderInfo);
        intent.putExtra("huakouStatus", huakouStatus);
        return intent;
    }

    /**
     * Builds the injection graph with a module bound to this view and injects this activity, which
     * fills the presenter that every later call uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        BuckleComponentImpl.builder()
                .initialize(appComponent)
                .buckleOrderDetailModule(new BuckleOrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buckle_order_info;
    }

    /**
     * loadIntentData must run before bindOrderInfo and initOrderList, because both read
     * buckleOrderInfo and collectDetails. initToolbar creates the icon helper it needs itself.
     */
    @Override
    public void initData() {
        adjustBankInfoHeight();
        loadIntentData();
        initToolbar();
        bindOrderInfo();
        initOrderList();
    }

    /**
     * Sizes the bank card block to 21.6% of the screen height, truncated to int. For example, a
     * 2000 px screen gives 432 px. The cast needs the block's parent to be a LinearLayout.
     */
    private void adjustBankInfoHeight() {
        int screenH = ScreenUtils.getScreenHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mClBankInfo.getLayoutParams();
        params.height = (int) (screenH * 0.216);
        mClBankInfo.setLayoutParams(params);
    }

    /**
     * A missing order extra makes the getSignType call throw, because the code has no null check
     * before it.
     */
    private void loadIntentData() {
        buckleOrderInfo = (BuckleOrderInfoBean) getIntent().getSerializableExtra("buckleOrderInfo");
        huakouStatus = getIntent().getIntExtra("huakouStatus", 0);
        if (buckleOrderInfo.getSignType() == 0) {
            collectDetails = buckleOrderInfo.getListAppHuakouAndDetail();
        } else {
            if (buckleOrderInfo.getHuakouPlanDetail() != null) {
                collectDetails = buckleOrderInfo.getHuakouPlanDetail().getListHuakouAndDetail();
            }
        }
        // The proof info arrives later through showAgreementProve, and that callback then triggers
        // an order reload.
        presenter.loadAgreementProve(buckleOrderInfo.getId());
    }

    private void initToolbar() {
        iconHelper = new IconHelper(this);
        mTvTitle.setText("划扣详情");
        // The back icon is tinted #0076FF at size 20.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        // Back goes through AppManager's finishTopActivity instead of this activity's finish, so
        // it closes whatever AppManager tracks as top.
        mToolBar.setNavigationOnClickListener(BuckleOrderInfoActivity::onNavigationBack);
    }

    @SuppressLint("SetTextI18n")
    private void bindOrderInfo() {
        // Passes the remaining amount worked out locally: expect 1000 and final 400 give 600. From
        // this, the presenter sets the status image, the bottom button and the stop button.
        presenter.bindOrderStatus(buckleOrderInfo.getSignType(), huakouStatus, mTvOrderBottom,
                mIvBuckleOrderStatus, buckleOrderInfo.getExpectAmount() - buckleOrderInfo.getFinalAmount(), mTvStopBuckle, collectDetails);

        // With extend state 0, the extension button is hidden and the bottom button takes the full
        // row (weight 1, MATCH_PARENT height). Otherwise it takes weight 0.667 next to the
        // extension button.
        if (0 == buckleOrderInfo.getExtendState()) {
            AndroidUtils.hide(mTvSignExtension);
            mTvOrderBottom.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1));
        } else {
            AndroidUtils.show(mTvSignExtension);
            mTvOrderBottom.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 0.667f));
        }
        // Type 0 hides the total row and works out the remainder as expect minus final. Other
        // types show the total row and take total, success and remaining amounts from server
        // fields.
        if (buckleOrderInfo.getSignType() == 0) {
            AndroidUtils.hide(mClBuckleOrderTotalAmount);
            mTvOrderReadyAmount.setText(ValidationUtils.formatMoney(buckleOrderInfo.getExpectAmount())+ "元");
            mTvOrderAlreadyAmount.setText(ValidationUtils.formatMoney(buckleOrderInfo.getFinalAmount()) + "元");
            mTvOrderRemainAmount.setText(ValidationUtils.formatMoney(buckleOrderInfo.getExpectAmount() - buckleOrderInfo.getFinalAmount()) + "元");
            mTvOrderProductType.setText(buckleOrderInfo.getProductName());
        } else {
            AndroidUtils.show(mClBuckleOrderTotalAmount);
            // When the plan detail is null, the NullPointerException is caught and the order's own
            // product name is shown instead.
            try {
                mTvOrderProductType.setText(buckleOrderInfo.getHuakouPlanDetail().getProductName());
            } catch (NullPointerException e) {
                mTvOrderProductType.setText(buckleOrderInfo.getProductName());
            }
            mTvOrderReadyAmount.setText(ValidationUtils.formatMoney(buckleOrderInfo.getExpectAmount())+ "元");
            mTvOrderTotalAmount.setText(ValidationUtils.formatMoney(buckleOrderInfo.getTotalHuakouAmount())+ "元");
            mTvOrderAlreadyAmount.setText(ValidationUtils.formatMoney(buckleOrderInfo.getTotalSuccessAmount()) + "元");
            mTvOrderRemainAmount.setText(ValidationUtils.formatMoney(buckleOrderInfo.getRemainAmount()) + "元");
        }
        ImageLoader.load(buckleOrderInfo.getLogoUrl(), mIvBankLogo);
        mTvBankName.setText(buckleOrderInfo.getBankName());
        mTvRealName.setText(buckleOrderInfo.getRealName());
        mTvBankNum.setText(buckleOrderInfo.getBankCard());
        mTvBankLimit.setText(buckleOrderInfo.getLimitInfo());
        mTvOrderIdcard.setText(buckleOrderInfo.getIdCard());
        mTvBuckleAmount.setText(ValidationUtils.formatMoney(buckleOrderInfo.getExpectAmount()) + "元");
        mTvOrderReserveMobile.setText(buckleOrderInfo.getMobile());
        // getSignType is used directly as an array index, so it must lie within
        // SignTypeNames.signTypes, or this throws.
        mTvOrderBuckleType.setText(SignTypeNames.signTypes[buckleOrderInfo.getSignType()]);
        mTvOrderStartTime.setText(buckleOrderInfo.getStartTime());
        mTvOrderEndTime.setText(buckleOrderInfo.getEndTime());
        // The balance link is only ever shown here, never hidden, so after a rebind it stays
        // visible.
        if (1 == buckleOrderInfo.getIsQuery()) {
            AndroidUtils.show(mTvQueryBalance);
        }
    }

    /**
     * A new adapter is created on every call, so a rebind from showBuckleOrder or onNewIntent
     * replaces the list contents and the click listener.
     */
    private void initOrderList() {
        mRvOrderInfo.setLayoutManager(new LinearLayoutManager(this));
        BuckleOrderStageAdapter adapter = new BuckleOrderStageAdapter(R.layout.item_buckle_order_info_first, collectDetails, buckleOrderInfo.getSignType(), huakouStatus);
        mRvOrderInfo.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onOrderChildClick);
    }

    /**
     * Positions index collectDetails directly, which holds because the adapter was built on that
     * same list.
     */
    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Appending an empty string turns the order number into text for the clipboard.
                TextUtil.copyToClipboard(collectDetails.get(position).getOrderNo() + "", BuckleOrderInfoActivity.this);
                ToastUtils.showToast(this, "复制成功");
                break;
            case R.id.tv_go_buckle:
                CollectDetailBean detail = collectDetails.get(position);
                // The last argument is this period's unpaid part, expect minus final through
                // BigDecimalUtils. For example, 500 and 200 give 300.
                BuckleStagingSettingActivity.start(this, buckleOrderInfo.getId(), detail.getId(), buckleOrderInfo.getRealName(),
                        buckleOrderInfo.getBankName(), buckleOrderInfo.getBankCard(), buckleOrderInfo.getMobile(), buckleOrderInfo.getLogoUrl(),
                        buckleOrderInfo.getIsQuery(), BigDecimalUtils.subtract(detail.getExpectAmount(), detail.getFinalAmount()));
                break;
        }
    }

    @Override
    public void onResume() {
        // The page name comes from the title text, so onPageStart and onPageEnd in onPause use the
        // same name.
        super.onResume();
        //统计page页面
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));//手动统计页面
        MobclickAgent.onPause(this);
    }

    /**
     * Static because it uses no instance state. It only asks AppManager to finish its top
     * activity.
     */
    private static void onNavigationBack(View view) {
        AppManager.getInstance().finishTopActivity();
    }

    @OnClick({R.id.tv_stop_buckle, R.id.tv_sign_is_expand, R.id.tv_order_bottom, R.id.tv_query_balance, R.id.iv_customer_service, R.id.tv_upload_agreement_prove,
            R.id.tv_view_contract, R.id.tv_sign_extension})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The visibility of mLlSignInfo is the only record of whether the block is expanded.
            case R.id.tv_sign_is_expand:
                if (mLlSignInfo.getVisibility() == View.GONE) {
                    expandSignInfo();
                } else {
                    collapseSignInfo();
                }
                break;
            case R.id.tv_sign_extension:
                presenter.loadOrderByType(9);
                break;
            case R.id.tv_upload_agreement_prove:
                // A verify state of 1 means approved, so re-upload is refused with a toast.
                // agreementProveInfo must already be bound before this button is tapped.
                if (1 == agreementProveInfo.getVerifyState()){
                    ToastUtils.showToast(this,"图片已审核不可再次上传");
                    return;
                }
                // Subscribes for the proof bean posted back from the upload screen, then opens it.
                // Each tap adds one more subscription, and the bus is cleared in onDestroy.
                RxBus.getInstance().toObservable(AgreementProveInfoBean.class)
                        .subscribe(agreementProveInfoBean -> bindAgreementProve(agreementProveInfoBean));
                AgreementProveActivity.start(this, agreementProveInfo);
                break;
            case R.id.tv_view_contract:
                // The contract address is a fixed base joined with the order's relative contract
                // path.
                AgentWebActivity.start(this, "https://portal.example/" + buckleOrderInfo.getViewContractUrl(), "查看合同", "webviewBack");
                break;
            case R.id.tv_query_balance:
                // The bank name is read back from the text view. The result arrives in
                // showBankLoginType.
                presenter.loadBankLoginType(AndroidUtils.getTextOrEmpty(mTvBankName), buckleOrderInfo.getId());
                break;
            case R.id.iv_customer_service:
                // The first tap slides the icon out, and a tap while it is out loads a chat key
                // that comes back through showMessage.
                if (customerServiceExpanded) {
                    presenter.loadChatKey();
                } else {
                    animateCustomerServiceIn();
                }
                break;
            case R.id.tv_order_bottom:
                // For type 0, if the last period's huakou state is 0, that period is cancelled and
                // nothing else happens. Otherwise the settings screen opens. With three periods,
                // index 2 is checked, so the list must not be empty.
                if (buckleOrderInfo.getSignType() == 0) {
                    List<CollectDetailBean> collectDetails = buckleOrderInfo.getListAppHuakouAndDetail();
                    if (collectDetails.get(collectDetails.size() - 1).getHuakouState() == 0) {
                        presenter.cancelOrder(collectDetails.get(collectDetails.size() - 1).getId());
                        return;
                    }
                    BuckleSettingActivity.startByBuckleOrder(this, buckleOrderInfo);
                } else {
                    // The confirm listener is attached after show(), once the dialog has built its
                    // views. Mode 1 is the settle dialog and mode 0 below is the stop dialog.
                    ConfirmSettleBuckleDialog settleDialog = new ConfirmSettleBuckleDialog(this, buckleOrderInfo, 1);
                    settleDialog.show();
                    settleDialog.findViewById(R.id.tv_confirm_settle).setOnClickListener(v -> onConfirmSettle(settleDialog, v));
                }
                break;
            case R.id.tv_stop_buckle:
                ConfirmSettleBuckleDialog stopDialog = new ConfirmSettleBuckleDialog(this, buckleOrderInfo, 0);
                stopDialog.show();
                stopDialog.findViewById(R.id.tv_confirm_settle).setOnClickListener(v -> onConfirmStopBuckle(stopDialog, v));
                break;
            default:
                break;
        }
    }

    /**
     * Sends the period number of the last entry in list order whose huakou state is 1, or 0 if
     * none is. For example, states [2,1,1,0] with period numbers 1 to 4 give 3.
     */
    private void onConfirmStopBuckle(ConfirmSettleBuckleDialog dialog, View v) {
        int nowPeriod = 0;
        for (CollectDetailBean collectDetail : collectDetails) {
            if (1 == collectDetail.getHuakouState()) {
                nowPeriod = Integer.valueOf(collectDetail.getPeriodNo());
            }
        }
        presenter.updateOrderStatus(buckleOrderInfo.getId(), nowPeriod);
        dialog.dismiss();
    }

    private void onConfirmSettle(ConfirmSettleBuckleDialog dialog, View v) {
        // The order is modified with an empty second argument.
        presenter.modifyOrder(buckleOrderInfo.getId(), "");
        dialog.dismiss();
    }


    // 客服动画--------------------------
    private void animateCustomerServiceIn() {
        ObjectAnimator translationXSet = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", 0, -150);
        ObjectAnimator alphaSet = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 0.7f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationXSet).with(alphaSet);
        animatorSet.setDuration(500);
        animatorSet.start();
        // Adding the listener right after start still catches the end, because the end callback
        // fires on a later main-thread frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                customerServiceExpanded = true;
                // slide the icon back after five seconds
                Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(this::animateOut)
                        .subscribe();
            }

            private void animateOut() throws Exception {
                animateCustomerServiceOut();
            }
        });
    }

    /**
     * Reverses the slide-in: 150 px back to 0 and alpha from 1 to 0.7 over 500 ms. The flag is
     * cleared only when it ends.
     */
    private void animateCustomerServiceOut() {
        ObjectAnimator translationXSet = ObjectAnimator.ofFloat(mIvCustomerService, "translationX", -150, 0);
        ObjectAnimator alphaSet = ObjectAnimator.ofFloat(mIvCustomerService, "alpha", 1, 0.7f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationXSet).with(alphaSet);
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                customerServiceExpanded = false;
            }
        });
    }

    /**
     * For this screen, the presenter's empty callback opens the order list with the arguments 0
     * and 1.
     */
    @Override
    public void showEmpty() {
        BuckleOrderListActivity.start(this, 0, 1);
    }

    /**
     * Reloads the order with the sign-type loader whatever the order's sign type is. The result
     * returns through showBuckleOrder.
     */
    @Override
    public void hideLoading() {
        presenter.loadSignOrderInfo(buckleOrderInfo.getId());
    }

    /**
     * This callback closes the screen through AppManager instead of showing a loading state.
     */
    @Override
    public void showLoading() {
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * Rebinds with a fresh order but does not reload the proof info. With a nonzero type and no
     * plan detail, collectDetails keeps the previous list.
     */
    @Override
    public void showBuckleOrder(BuckleOrderInfoBean buckleOrderInfo) {
        this.buckleOrderInfo = buckleOrderInfo;
        if (buckleOrderInfo.getSignType() == 0) {
            collectDetails = buckleOrderInfo.getListAppHuakouAndDetail();
        } else {
            if (buckleOrderInfo.getHuakouPlanDetail() != null) {
                collectDetails = buckleOrderInfo.getHuakouPlanDetail().getListHuakouAndDetail();
            }
        }
        bindOrderInfo();
        initOrderList();
    }

    /**
     * Finishes the top activity and then opens the order list, so success returns the user to the
     * list.
     */
    @Override
    public void showResult(BaseBean bean) {
        AppManager.getInstance().finishTopActivity();
        BuckleOrderListActivity.start(this, 0, 1);
    }

    /**
     * Copies the card fields from the order into a BankInfoBean for the balance query screen,
     * along with the login type and the order id.
     */
    @Override
    public void showBankLoginType(BankLoginTypeBean bean) {
        BankInfoBean bankInfo = new BankInfoBean();
        bankInfo.setBankName(buckleOrderInfo.getBankName());
        bankInfo.setLogoUrl(buckleOrderInfo.getLogoUrl());
        bankInfo.setRealName(buckleOrderInfo.getRealName());
        bankInfo.setBankNum(buckleOrderInfo.getBankCard());
        bankInfo.setMobile(buckleOrderInfo.getMobile());
        QueryBalanceActivity.start(this, bankInfo, bean, buckleOrderInfo.getId());
    }

    @Override
    public void showError(BaseBean bean) {
        // The payload is cast to String as the new deferral date, so any other payload type throws
        // ClassCastException.
        String date = (String) bean.getData();
        CommonDialog delayDialog = new CommonDialog(this, "延期结果", "订单已延期至" + date + "日", "我知道了");
        delayDialog.show();
        // The single button, tv_third, closes the dialog and opens the order list.
        delayDialog.findViewById(R.id.tv_third).setOnClickListener(v -> onDelayResultConfirm(delayDialog, v));
    }

    private void onDelayResultConfirm(CommonDialog dialog, View v) {
        dialog.dismiss();
        BuckleOrderListActivity.start(this, 0, 1);
    }

    @Override
    public void showCancelResult(BaseBean bean) {
        // The payload is shown as the deferral fee. Confirming calls confirmPayment for this
        // order, and cancelling only closes the dialog.
        CommonDialog delayConfirmDialog = new CommonDialog(this, "延期提示",
                "延期手续费" + bean.getData() + "元，确认操作", "取消", "确定");
        delayConfirmDialog.show();
        delayConfirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> onDelayConfirm(delayConfirmDialog, v));
    }

    private void onDelayConfirm(CommonDialog dialog, View v) {
        dialog.dismiss();
        presenter.confirmPayment(buckleOrderInfo.getId());
    }

    @Override
    public void showAgreementProve(AgreementProveInfoBean data) {
        bindAgreementProve(data);
    }

    @Override
    public void showMessage(String chatCustomerUrl) {
        // The chat key is appended to the query string as received, with no encoding.
        AgentWebActivity.start(this, "https://portal.example/" + "contactCustomer.html?chatKey=" + chatCustomerUrl, "在线客服", "customerService");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared bus instance that the upload-tap subscriptions were registered on.
        RxBus.getInstance().clear();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        windowVisibleTop = r.top;
    }

    private void expandSignInfo() {
        // Height becomes WRAP_CONTENT, so the block grows to fit the details that are shown next.
        LinearLayout.LayoutParams layoutTopParams = (LinearLayout.LayoutParams) mClSignInfo.getLayoutParams();
        layoutTopParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutTopParams.weight = -1;
        mClSignInfo.setLayoutParams(layoutTopParams);
        AndroidUtils.show(mLlSignInfo);
        AndroidUtils.show(mVSignInfoLine);
    }

    private void collapseSignInfo() {
        LinearLayout.LayoutParams layoutTopParams = (LinearLayout.LayoutParams) mClSignInfo.getLayoutParams();
        // Collapses to a fixed 70dp. At density 3 that is 210 px.
        layoutTopParams.height = DensityUtils.dpToPx(this, 70);
        layoutTopParams.weight = -1;
        mClSignInfo.setLayoutParams(layoutTopParams);
        AndroidUtils.hide(mLlSignInfo);
        AndroidUtils.hide(mVSignInfoLine);
    }

    @SuppressLint("CheckResult")
    private void initServiceAgreementImages(List<String> imageList) {
        // The images are laid out in three columns, and a new adapter is built on each proof bind.
        mRvServiceAgreementImg.setLayoutManager(new GridLayoutManager(this, 3));
        SignServiceAgreementImgAdapter serviceAgreementImgAdapter = new SignServiceAgreementImgAdapter(R.layout.item_sign_service_agreement, imageList);
        mRvServiceAgreementImg.setAdapter(serviceAgreementImgAdapter);
        serviceAgreementImgAdapter.setOnItemClickListener((adapter, view, position) -> onServiceAgreementImageClick(imageList, adapter, view, position));
    }

    private void onServiceAgreementImageClick(List<String> imageList, BaseQuickAdapter adapter, View view, int position) {
        // Only an empty entry, the add slot, reacts to a tap. Both branches open the upload
        // screen, but only the branch with bound proof info subscribes for the returned bean.
        if (TextUtil.isEmpty(imageList.get(position))) {
            if (agreementProveInfo != null){
                RxBus.getInstance().toObservable(AgreementProveInfoBean.class)
                        .subscribe(agreementProveInfoBean -> bindAgreementProve(agreementProveInfoBean));
                AgreementProveActivity.start(this, agreementProveInfo);
            }else {
                AgreementProveActivity.start(this, agreementProveInfo);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initLoanProveImages(List<String> imageList) {
        // Same three-column grid and adapter as the agreement images, fed with the proof URL list.
        mRvLoanProveImg.setLayoutManager(new GridLayoutManager(this, 3));
        SignServiceAgreementImgAdapter loanProveImgAdapter = new SignServiceAgreementImgAdapter(R.layout.item_sign_service_agreement, imageList);
        mRvLoanProveImg.setAdapter(loanProveImgAdapter);
        loanProveImgAdapter.setOnItemClickListener((adapter, view, position) -> onLoanProveImageClick(imageList, adapter, view, position));
    }

    private void onLoanProveImageClick(List<String> imageList, BaseQuickAdapter adapter, View view, int position) {
        // As with agreement images, only the empty add slot opens the upload screen, and it
        // subscribes only when proof info is bound.
        if (TextUtil.isEmpty(imageList.get(position))) {
            if (agreementProveInfo != null){
                RxBus.getInstance().toObservable(AgreementProveInfoBean.class)
                        .subscribe(agreementProveInfoBean -> bindAgreementProve(agreementProveInfoBean));
                AgreementProveActivity.start(this, agreementProveInfo);
            }else {
                AgreementProveActivity.start(this, agreementProveInfo);
            }
        }
    }

    private void bindAgreementProve(AgreementProveInfoBean agreementProveInfo){
        // A null proof bean is ignored, so the views, the stored field and the order all keep
        // their current state.
        if (agreementProveInfo == null)
            return;

        // Each bind reloads the order with the loader that matches the sign type. The result comes
        // back through showBuckleOrder, which rebinds the order views
        // and rebuilds the stage list.
        if (buckleOrderInfo.getSignType() == 0){
            presenter.loadBuckleOrderInfo(buckleOrderInfo.getId());
        }else {
            presenter.loadSignOrderInfo(buckleOrderInfo.getId());
        }

        // Every proof view is shown first and then hidden by its need flag, so a rebind after a
        // flag change restores the views. With both flags 0 the whole block is hidden.
        AndroidUtils.show(mLlBuckleAgreementProve);
        AndroidUtils.show(mTvServiceAgreementNum);
        AndroidUtils.show(mRvServiceAgreementImg);
        AndroidUtils.show(mTvLoanProveNum);
        AndroidUtils.show(mRvLoanProveImg);
        if (agreementProveInfo.getNeedAggrements() == 0){
            AndroidUtils.hide(mTvServiceAgreementNum);
            AndroidUtils.hide(mRvServiceAgreementImg);
        }
        if (agreementProveInfo.getNeedProve() == 0){
            AndroidUtils.hide(mTvLoanProveNum);
            AndroidUtils.hide(mRvLoanProveImg);
        }
        if (agreementProveInfo.getNeedAggrements() == 0 && agreementProveInfo.getNeedProve() == 0){
            AndroidUtils.hide(mLlBuckleAgreementProve);
        }
        // Stored before the counts and the button state, so a later upload tap reads the new
        // verify state.
        this.agreementProveInfo = agreementProveInfo;

        // verifyState      1已审核通过，2正在审核，0审核未通过，3未上传
        if (mTvServiceAgreementNum!=null)
        mTvServiceAgreementNum.setText("服务协议("+(agreementProveInfo.getAgreementUrlList().contains("")?agreementProveInfo.getAgreementUrlList().size()-1:agreementProveInfo.getAgreementUrlList().size())+"/6)");
        if (mTvLoanProveNum!=null)
        mTvLoanProveNum.setText("下款证明("+(agreementProveInfo.getProveUrlList().contains("")?agreementProveInfo.getProveUrlList().size()-1:agreementProveInfo.getProveUrlList().size())+"/6)");
        if (mTvUploadAgreementProve != null) {
            // A verify state outside 0 to 3 leaves the upload button as it was.
            switch (agreementProveInfo.getVerifyState()) {
                case 0:
                    AndroidUtils.show(mTvUploadAgreementProve);
                    mTvUploadAgreementProve.setText("重新上传");
                    break;
                case 1:
                    AndroidUtils.hide(mTvUploadAgreementProve);
                    break;
                case 2:
                    AndroidUtils.show(mTvUploadAgreementProve);
                    mTvUploadAgreementProve.setText("重新上传");
                    break;
                case 3:
                    AndroidUtils.show(mTvUploadAgreementProve);
                    mTvUploadAgreementProve.setText("上传");
                    break;
            }
        }
        // The grids are rebuilt last, from the same lists the counts above were taken from.
        initServiceAgreementImages(agreementProveInfo.getAgreementUrlList());
        initLoanProveImages(agreementProveInfo.getProveUrlList());
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the order and huakouStatus. The proof data is not reloaded.
        buckleOrderInfo = (BuckleOrderInfoBean) intent.getSerializableExtra("buckleOrderInfo");
        // Unlike the first load, a missing status extra keeps the current huakouStatus instead of
        // resetting it to 0.
        huakouStatus = intent.getIntExtra("huakouStatus", huakouStatus);
        if (buckleOrderInfo.getSignType() == 0) {
            collectDetails = buckleOrderInfo.getListAppHuakouAndDetail();
        } else {
            if (buckleOrderInfo.getHuakouPlanDetail() != null) {
                collectDetails = buckleOrderInfo.getHuakouPlanDetail().getListHuakouAndDetail();
            }
        }
        bindOrderInfo();
        initOrderList();
    }

}
