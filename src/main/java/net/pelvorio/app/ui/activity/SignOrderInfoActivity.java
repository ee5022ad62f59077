/*
 * Shows one signed deduction order under a collapsing header: the amount, sign type, bank with its
 * logo, holder details and period, plus buttons to open deduction settings or to extend the order.
 * The order arrives as a parcelable extra written by start and read in initData before anything is
 * drawn. refreshOrderInfo then fills the views and decides which buttons show and which are
 * enabled. An app bar offset listener switches the toolbar between a transparent look and a solid
 * look as the header collapses. Extending takes two steps: the presenter reports the fee through
 * showResultWithCode, and confirming that dialog sends the order id back to the presenter.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankInfoBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerSignComponent;
import net.pelvorio.app.di.module.SignOrderModule;
import net.pelvorio.app.presenter.SignOrderPresenter;
import net.pelvorio.app.contract.SignOrderContract;
import net.pelvorio.app.signbuckle.SignTypeNames;
import net.pelvorio.app.ui.weight.CommonDialog;

public class SignOrderInfoActivity extends BaseActivity<SignOrderPresenter> implements SignOrderContract.View {
    @BindView(R.id.appbar_order) AppBarLayout mAppbarOrder;
    @BindView(R.id.toolbar) CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.tool_bar) Toolbar mToolBar;
    @BindView(R.id.tv_stop_buckle_head) TextView mTvStopBuckleHead;
    @BindView(R.id.iv_order_head_back) ImageView mIvOrderHeadBack;

    @BindView(R.id.tv_order_buckle_type) TextView mTvOrderBuckleType;
    @BindView(R.id.tv_buckle_amount) TextView mTvBuckleAmount;
    @BindView(R.id.tv_buckle_time) TextView mTvBuckleTime;
    @BindView(R.id.cl_order_info_head) ConstraintLayout mClOrderInfoHead;
    @BindView(R.id.iv_toolbar_back) ImageView mIvToolbarBack;
    @BindView(R.id.cl_order_info) ConstraintLayout mClOrderInfo;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_bank_name) TextView mTvBankName;
    @BindView(R.id.iv_bank_logo) ImageView mIvBankLogo;
    @BindView(R.id.tv_real_name) TextView mTvRealName;
    @BindView(R.id.tv_bank_num) TextView mTvBankNum;
    @BindView(R.id.tv_order_idcard) TextView mTvOrderIdcard;
    @BindView(R.id.tv_order_reserve_mobile) TextView mTvOrderReserveMobile;
    @BindView(R.id.tv_order_start_time) TextView mTvOrderStartTime;
    @BindView(R.id.tv_order_end_time) TextView mTvOrderEndTime;
    @BindView(R.id.tv_order_buckle) TextView mTvOrderBuckle;
    @BindView(R.id.tv_order_extension) TextView mTvOrderExtension;
    @BindView(R.id.tv_order_title) TextView mTvOrderTitle;

    /**
     * Set on every window focus change from the top of the visible display frame, which lies just
     * below the status bar.
     */
    private int statusBarHeight;
    private SignOrderInfoBean signOrderInfo;

    public static void start(Context context, SignOrderInfoBean signOrderInfo) {
        Intent intent = new Intent(context, SignOrderInfoActivity.class);
        // This key must match the one read in readIntentData. Otherwise the screen opens with no
        // order and refreshOrderInfo leaves the views unfilled.
        intent.putExtra("signOrderInfo", signOrderInfo);
        context.startActivity(intent);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_sign_order_info;
    }

    @Override public void injectDependencies(AppComponent appComponent) {
        DaggerSignComponent.builder()
                .initialize(appComponent)
                .signOrderModule(new SignOrderModule(this))
                .build()
                .inject(this);
    }

    @Override public void initData() {
        // Reading the extra comes first because refreshOrderInfo, the last step here, depends on
        // signOrderInfo.
        readIntentData();
        initToolbar();
        initAppBarListener();
        adjustHeadHeight();
        refreshOrderInfo();
    }

    @SuppressLint("SetTextI18n") private void refreshOrderInfo() {
        // The stop-deduction header is hidden for every order, and also when no order was passed.
        AndroidUtils.invisible(mTvStopBuckleHead);
        if (signOrderInfo == null) {
            return;
        }
        BankInfoBean infoBank = signOrderInfo.getInfoBank();
        SignOrderBean signOrder = signOrderInfo.getSignOrder();
        AndroidUtils.invisible(mTvBuckleTime);
        // The collected amount is formatted as money with a yuan suffix. The time line above is
        // hidden whatever the data.
        mTvBuckleAmount.setText(ValidationUtils.formatMoney(signOrder.getCollectAmount()) + "元");
        ImageLoader.load(infoBank.getLogoUrl(), mIvBankLogo);
        mTvBankName.setText(infoBank.getBankName());
        mTvRealName.setText(signOrder.getRealName());
        mTvBankNum.setText(signOrder.getBankCard());
        mTvOrderIdcard.setText(signOrder.getIdCard());
        mTvOrderReserveMobile.setText(signOrder.getMobile());
        // The sign type code is used directly as the index into the names array.
        mTvOrderBuckleType.setText(SignTypeNames.signTypes[signOrder.getSignType()]);
        mTvOrderStartTime.setText(signOrder.getStartTime());
        mTvOrderEndTime.setText(signOrder.getEndTime());
        // The button rules apply in this order. Extension is enabled unless extendStatus is 0.
        // States 3 and 4 hide both buttons. The settings button is enabled only when isSet is 0.
        // extendStatus 0 together with isSet 1 also hides both buttons. Enabling a button never
        // unhides it. For example, extendStatus 1, isSet 1 and state 2 leave both buttons visible,
        // with extension enabled and settings greyed.
        if (signOrder.getExtendStatus() == 0) {
            mTvOrderExtension.setEnabled(false);
            mTvOrderExtension.setBackgroundResource(R.color.hint_color);
        } else {
            mTvOrderExtension.setEnabled(true);
            mTvOrderExtension.setBackgroundResource(R.color.emphasize_color);
        }
        if (3 == signOrder.getSignState() || 4 == signOrder.getSignState()) {
            AndroidUtils.hide(mTvOrderExtension);
            AndroidUtils.hide(mTvOrderBuckle);
        }
        if (signOrder.getIsSet() == 0) {
            mTvOrderBuckle.setEnabled(true);
            mTvOrderBuckle.setBackgroundResource(R.color.brand_color);
        } else {
            mTvOrderBuckle.setEnabled(false);
            mTvOrderBuckle.setBackgroundResource(R.color.hint_color);
        }
        if (signOrder.getExtendStatus() == 0 && 1 == signOrder.getIsSet()) {
            AndroidUtils.hide(mTvOrderExtension);
            AndroidUtils.hide(mTvOrderBuckle);
        }
    }

    /**
     * 从intent中解析自定义的类
     */
    private void readIntentData() {
        signOrderInfo = getIntent().getParcelableExtra("signOrderInfo");
    }

    private void adjustHeadHeight() {
        int screenHeight = ScreenUtils.getScreenHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mClOrderInfoHead.getLayoutParams();
        // The header takes 29 percent of the screen height, truncated: a 2000 pixel screen gives
        // 580. The cast requires the header's parent to be a LinearLayout.
        layoutParams.height = (int) (screenHeight * 0.29);
        mClOrderInfoHead.setLayoutParams(layoutParams);
    }

    private void initToolbar() {
        iconHelper = new IconHelper(this);
        mTvTitle.setText("订单详情");
        mTvOrderTitle.setText("预划扣金额");
        // The back icon inside the toolbar starts in the brand color, and the header's own back
        // icon below is drawn white.
        mIvToolbarBack.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(
                R.color.brand_color), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
        mIvOrderHeadBack.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(
                R.color.white_color), 20));
    }

    private void initAppBarListener() {
        mAppbarOrder.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as collapsed once the scrolled distance reaches the collapsing
                // layout's height minus the toolbar's height. With heights of 600 and 150, an
                // offset of -450 or beyond shows the dark title, the brand-colored back icon and a
                // white bar. Any smaller offset keeps the title and icon transparent over the
                // brand background.
                if (Math.abs(verticalOffset)
                        >= mCollapsingToolbar.getHeight() - mToolBar.getHeight()) {
                    // A new icon drawable is built on every offset change, in either branch.
                    mIvToolbarBack.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(
                            R.color.brand_color), 20));
                    mTvTitle.setTextColor(getResources().getColor(R.color.text_color_deep));
                    mClOrderInfo.setBackgroundColor(getResources().getColor(R.color.white_color));
                } else {
                    mTvTitle.setTextColor(getResources().getColor(R.color.transparent));
                    mIvToolbarBack.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, getResources().getColor(
                            R.color.transparent), 20));
                    mClOrderInfo.setBackgroundColor(
                            getResources().getColor(R.color.brand_color));
                }
            }
        });
    }

    /**
     * 获取状态栏高度
     *
     * @param hasFocus 是否有焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
    }

    /**
     * Both back icons close the top activity. The settings button passes the same order on to
     * BuckleSettingActivity.
     */
    @OnClick({ R.id.iv_order_head_back, R.id.iv_toolbar_back, R.id.tv_order_buckle, R.id.tv_order_extension }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_head_back:
            case R.id.iv_toolbar_back:
                AppManager.getInstance().finishTopActivity();
                return;
            case R.id.tv_order_buckle://进入设置页面
                BuckleSettingActivity.startBySignOrder(this, signOrderInfo);
                return;
            case R.id.tv_order_extension:
                // Asks for the fee first; the dialog from showResultWithCode extends the order on
                // confirm.
                presenter.updateSignStatus(9, 0);
                return;
            default:
                break;
        }
    }

    @Override public void showResult(BaseBean bean) {

    }

    @Override public void showSignOrder(SignOrderInfoBean bean) {

    }

    @Override public void showSignError(BaseBean bean) {

    }

    @Override public void showResultWithCode(BaseBean bean, int code) {
        CommonDialog dialog =
                new CommonDialog(this, "延期提示", "延期手续费" + bean.getData() + "元，确认操作", "取消", "确定");
        dialog.show();
        // Setting this listener replaces any click handler the dialog had put on its confirm view.
        // Confirming dismisses the dialog and sends the current order's id, so signOrderInfo must
        // be non-null here.
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
                presenter.confirmSignOrder(signOrderInfo.getSignOrder().getId());
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        // Analytics pages are named by the title, which initToolbar sets to the order-details
        // text.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
}
