/*
 * Binds CustomerDetailActivity's view fields to views found by id under a root view, and wires ten
 * clickable views to the activity's single onViewClicked(View) handler. The constructor must run
 * after the activity's layout is in place. Every lookup is required and throws an
 * IllegalStateException naming the field when an id is missing or the view has the wrong type.
 * Click views are also kept in private fields of this binding so unbind() can detach their
 * listeners. unbind() then clears the activity's fields and may be called only once per binding.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.BadgeImageView;

/**
 * Holds the activity only between construction and unbind(); a null target is how the binding
 * marks itself as cleared.
 */
public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(), which treats a null value as proof that
   * bindings were already cleared and throws.
   */
  private CustomerDetailActivity target;

  /**
   * Each of these fields keeps a view that received a click listener so unbind() can remove it
   * later. shoppingBgBottomView has no matching field on the activity, so this binding holds the
   * only reference to it.
   */
  private View purchaseView;
  private View addItemView;
  private View distributionView;
  private View goToSignView;
  private View contactNowView;
  private View redistributionView;
  private View addFollowUpView;
  private View shoppingView;
  private View settlementView;
  private View shoppingBgBottomView;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window, toolbar included. The content view must already be set, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(final CustomerDetailActivity target, View source) {
    this.target = target;
    // Reused for each clickable view. The view is found once as a plain View, and that single
    // result serves both the field assignment and the listener registration.
    View view;

    // The description string is used only in the exception message, when the id is missing or the
    // view is not a TextView.
    target.mTvTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils
        .findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvCustomerName = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'",
            TextView.class);
    target.mTvCustomerCity = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_city, "field 'mTvCustomerCity'",
            TextView.class);
    target.mTvCustomerSocialSecurity = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_social_security,
            "field 'mTvCustomerSocialSecurity'", TextView.class);
    target.mTvCustomerVisa = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_visa, "field 'mTvCustomerVisa'",
            TextView.class);
    target.mTvCentralBank = Utils
        .findRequiredViewAsType(source, R.id.tv_central_bank, "field 'mTvCentralBank'",
            TextView.class);
    target.mTvDiscount = Utils
        .findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvDiscountTip = Utils
        .findRequiredViewAsType(source, R.id.tv_discount_tip, "field 'mTvDiscountTip'",
            TextView.class);
    target.mTvCustomerPrice = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_price, "field 'mTvCustomerPrice'",
            TextView.class);
    target.mTvCustomerPriceLine = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_price_line, "field 'mTvCustomerPriceLine'",
            TextView.class);
    target.mTvCustomerLoanAmt = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_loanAmt, "field 'mTvCustomerLoanAmt'",
            TextView.class);
    target.mTvCustomerLoanLimit = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_loanLimit, "field 'mTvCustomerLoanLimit'",
            TextView.class);
    target.mTvCustomerApplyTime = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_apply_time, "field 'mTvCustomerApplyTime'",
            TextView.class);
    target.mClCustomerDetailHeader = Utils
        .findRequiredViewAsType(source, R.id.cl_customer_detail_header,
            "field 'mClCustomerDetailHeader'", ConstraintLayout.class);
    target.mTvCustomerMobile2 = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_mobile2, "field 'mTvCustomerMobile2'",
            TextView.class);
    target.mTvCustomerSex = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'mTvCustomerSex'",
            TextView.class);
    target.mTvCustomerAge = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_age, "field 'mTvCustomerAge'",
            TextView.class);
    target.mTvCustomerIdcard = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_idcard, "field 'mTvCustomerIdcard'",
            TextView.class);
    target.mClCustomerDetailBaseInfo = Utils
        .findRequiredViewAsType(source, R.id.cl_customer_detail_base_info,
            "field 'mClCustomerDetailBaseInfo'", ConstraintLayout.class);
    target.mTvCustomerJob = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_job, "field 'mTvCustomerJob'",
            TextView.class);
    target.mTvCustomerIdEntityMonthIncome = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_idenntity_monthIncome,
            "field 'mTvCustomerIdEntityMonthIncome'", TextView.class);
    target.mTvCustomerGrantType = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_grantType, "field 'mTvCustomerGrantType'",
            TextView.class);
    target.mClCustomerIdentityInfo = Utils
        .findRequiredViewAsType(source, R.id.cl_customer_identity_info,
            "field 'mClCustomerIdentityInfo'", ConstraintLayout.class);
    target.mTvCustomerAssetSocialSecurity = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_asset_social_security,
            "field 'mTvCustomerAssetSocialSecurity'", TextView.class);
    target.mTvCustomerAssetVisa = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_asset_visa, "field 'mTvCustomerAssetVisa'",
            TextView.class);
    target.mTvCustomerAssetHouse = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_asset_house, "field 'mTvCustomerAssetHouse'",
            TextView.class);
    target.mTvCustomerAssetCar = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_asset_car, "field 'mTvCustomerAssetCar'",
            TextView.class);
    target.mTvCustomerAssetMicroLoan = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_asset_micro_loan, "field 'mTvCustomerAssetMicroLoan'",
            TextView.class);
    target.mClCustomerDetailAssetInfo = Utils
        .findRequiredViewAsType(source, R.id.cl_customer_detail_asset_info,
            "field 'mClCustomerDetailAssetInfo'", ConstraintLayout.class);
    target.mFtlProductInfo = Utils
        .findRequiredViewAsType(source, R.id.ftl_product_info, "field 'mFtlProductInfo'",
            FlowTagLayout.class);
    target.mLlCustomerDetailProduct = Utils
        .findRequiredViewAsType(source, R.id.ll_customer_detail_product,
            "field 'mLlCustomerDetailProduct'", LinearLayout.class);
    target.mRvFollowUp = Utils
        .findRequiredViewAsType(source, R.id.rv_follow_up, "field 'mRvFollowUp'",
            RecyclerView.class);
    target.mLlCustomerDetailFollowUp = Utils
        .findRequiredViewAsType(source, R.id.ll_customer_detail_follow_up,
            "field 'mLlCustomerDetailFollowUp'", LinearLayout.class);
    // For click targets that also fill a field, the view is found untyped and castView then checks
    // its class. A wrong type still fails with the field named in the message.
    view = Utils
        .findRequiredView(source, R.id.tv_purchase, "field 'mTvPurchase' and method 'onViewClicked'");
    target.mTvPurchase = Utils
        .castView(view, R.id.tv_purchase, "field 'mTvPurchase'", TextView.class);
    purchaseView = view;
    // Every click listener here forwards to the same onViewClicked(View), so the activity must
    // tell buttons apart by v.getId(). The debouncing base class drops a repeat tap that arrives
    // before its posted re-enable runs on the main thread.
    purchaseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found without a type check and given no listener, so any View subclass in the layout
    // satisfies this field.
    target.mVShoppingBg = Utils
        .findRequiredView(source, R.id.v_shopping_bg, "field 'mVShoppingBg'");
    target.mBivShoppingTotal = Utils
        .findRequiredViewAsType(source, R.id.biv_shopping_total, "field 'mBivShoppingTotal'",
            BadgeImageView.class);
    // Same two-step pattern as the purchase view: untyped lookup for the listener, then a checked
    // cast for the field.
    view = Utils
        .findRequiredView(source, R.id.tv_add_item, "field 'mTvAddItem' and method 'onViewClicked'");
    target.mTvAddItem = Utils
        .castView(view, R.id.tv_add_item, "field 'mTvAddItem'", TextView.class);
    addItemView = view;
    addItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClCustomerDetailShopButtom = Utils
        .findRequiredViewAsType(source, R.id.cl_customer_detail_shop_buttom,
            "field 'mClCustomerDetailShopButtom'", ConstraintLayout.class);
    target.mClCustomerSettlementButtom = Utils
        .findRequiredViewAsType(source, R.id.cl_settlement_bottom,
            "field 'mClCustomerSettlementButtom'", ConstraintLayout.class);
    // Distribution, sign, contact and redistribution views below all follow the same pattern and
    // feed the same handler.
    view = Utils
        .findRequiredView(source, R.id.tv_distribution, "field 'mTvDistribution' and method 'onViewClicked'");
    target.mTvDistribution = Utils
        .castView(view, R.id.tv_distribution, "field 'mTvDistribution'", TextView.class);
    distributionView = view;
    distributionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.tv_go_to_sign, "field 'mTvGoToSign' and method 'onViewClicked'");
    target.mTvGoToSign = Utils
        .castView(view, R.id.tv_go_to_sign, "field 'mTvGoToSign'", TextView.class);
    goToSignView = view;
    goToSignView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.tv_contact_now, "field 'mTvContactNow' and method 'onViewClicked'");
    target.mTvContactNow = Utils
        .castView(view, R.id.tv_contact_now, "field 'mTvContactNow'", TextView.class);
    contactNowView = view;
    contactNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClCustomerDetail = Utils
        .findRequiredViewAsType(source, R.id.cl_customer_detail, "field 'mClCustomerDetail'",
            ConstraintLayout.class);
    target.mTvRmb = Utils
        .findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRmb'", TextView.class);
    // The redistribution view shares onViewClicked with the distribution view, so the handler's id
    // switch is what separates the two actions.
    view = Utils
        .findRequiredView(source, R.id.tv_redistribution, "field 'mTvRedistribution' and method 'onViewClicked'");
    target.mTvRedistribution = Utils
        .castView(view, R.id.tv_redistribution, "field 'mTvRedistribution'", TextView.class);
    redistributionView = view;
    redistributionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGuideline101 = Utils
        .findRequiredViewAsType(source, R.id.guideline101, "field 'mGuideline101'", Guideline.class);
    target.mRvShopping = Utils
        .findRequiredViewAsType(source, R.id.rv_shopping, "field 'mRvShopping'",
            RecyclerView.class);
    target.mTvCustomerTotal = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_total, "field 'mTvCustomerTotal'",
            TextView.class);
    target.mTvUserRealName = Utils
        .findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'mTvUserRealName'",
            TextView.class);
    view = Utils
        .findRequiredView(source, R.id.tv_add_follow_up, "field 'mTvAddFollowUp' and method 'onViewClicked'");
    target.mTvAddFollowUp = Utils
        .castView(view, R.id.tv_add_follow_up, "field 'mTvAddFollowUp'", TextView.class);
    addFollowUpView = view;
    addFollowUpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvShoppingTotal = Utils
        .findRequiredViewAsType(source, R.id.iv_shopping_total, "field 'mIvShoppingTotal'",
            BadgeImageView.class);
    // Unlike the other click targets this one is assigned as a plain View with no cast, so the
    // activity field must be declared as View or a supertype.
    view = Utils
        .findRequiredView(source, R.id.v_shopping, "field 'mVShopping' and method 'onViewClicked'");
    target.mVShopping = view;
    shoppingView = view;
    shoppingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The settlement view is the last click target that also fills an activity field.
    view = Utils
        .findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onViewClicked'");
    target.mTvSettlement = Utils
        .castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
    settlementView = view;
    settlementView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTitle = Utils
        .findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    // Bound only for its click: the description names just the method, and nothing on the activity
    // is assigned from this lookup.
    view = Utils.findRequiredView(source, R.id.v_shopping_bg_bottom, "method 'onViewClicked'");
    shoppingBgBottomView = view;
    shoppingBgBottomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the activity's fields can still be
    // cleared after this binding stops pointing at it.
    CustomerDetailActivity target = this.target;
    // A second unbind() finds the target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references from this binding, and any
    // later access sees null rather than a stale view.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvCustomerName = null;
    target.mTvCustomerCity = null;
    target.mTvCustomerSocialSecurity = null;
    target.mTvCustomerVisa = null;
    target.mTvCentralBank = null;
    target.mTvDiscount = null;
    target.mTvDiscountTip = null;
    target.mTvCustomerPrice = null;
    target.mTvCustomerPriceLine = null;
    target.mTvCustomerLoanAmt = null;
    target.mTvCustomerLoanLimit = null;
    target.mTvCustomerApplyTime = null;
    target.mClCustomerDetailHeader = null;
    target.mTvCustomerMobile2 = null;
    target.mTvCustomerSex = null;
    target.mTvCustomerAge = null;
    target.mTvCustomerIdcard = null;
    target.mClCustomerDetailBaseInfo = null;
    target.mTvCustomerJob = null;
    target.mTvCustomerIdEntityMonthIncome = null;
    target.mTvCustomerGrantType = null;
    target.mClCustomerIdentityInfo = null;
    target.mTvCustomerAssetSocialSecurity = null;
    target.mTvCustomerAssetVisa = null;
    target.mTvCustomerAssetHouse = null;
    target.mTvCustomerAssetCar = null;
    target.mTvCustomerAssetMicroLoan = null;
    target.mClCustomerDetailAssetInfo = null;
    target.mFtlProductInfo = null;
    target.mLlCustomerDetailProduct = null;
    target.mRvFollowUp = null;
    target.mLlCustomerDetailFollowUp = null;
    target.mTvPurchase = null;
    target.mVShoppingBg = null;
    target.mBivShoppingTotal = null;
    target.mTvAddItem = null;
    target.mClCustomerDetailShopButtom = null;
    target.mClCustomerSettlementButtom = null;
    target.mTvDistribution = null;
    target.mTvGoToSign = null;
    target.mTvContactNow = null;
    target.mClCustomerDetail = null;
    target.mTvRmb = null;
    target.mTvRedistribution = null;
    target.mGuideline101 = null;
    target.mRvShopping = null;
    target.mTvCustomerTotal = null;
    target.mTvUserRealName = null;
    target.mTvAddFollowUp = null;
    target.mIvShoppingTotal = null;
    target.mVShopping = null;
    target.mTvSettlement = null;
    target.ivTitle = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which captures
    // the activity as target. Nulling the view field afterwards leaves the binding holding
    // nothing.
    purchaseView.setOnClickListener(null);
    purchaseView = null;
    addItemView.setOnClickListener(null);
    addItemView = null;
    distributionView.setOnClickListener(null);
    distributionView = null;
    goToSignView.setOnClickListener(null);
    goToSignView = null;
    contactNowView.setOnClickListener(null);
    contactNowView = null;
    redistributionView.setOnClickListener(null);
    redistributionView = null;
    addFollowUpView.setOnClickListener(null);
    addFollowUpView = null;
    shoppingView.setOnClickListener(null);
    shoppingView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    // The bottom background view is detached here too, even though it was never assigned to an
    // activity field.
    shoppingBgBottomView.setOnClickListener(null);
    shoppingBgBottomView = null;
  }
}
