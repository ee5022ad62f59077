/*
 * Binds LoanProductDetailActivity's layout views into its fields with ButterKnife and sends taps
 * on eight of them (back, collection, the three tabs, rebate rules, incoming and share) to the
 * activity's single onViewClicked. The constructor looks up every required id under a source view,
 * casts it to the field's type and attaches a click-debouncing listener where a click is bound.
 * unbind reverses this: it clears the activity's view fields and detaches every listener, and it
 * may run only once per binding.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.AnimationScrollView;
import net.pelvorio.app.ui.weight.BannerLayout;

public class LoanProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null afterwards marks the binding as
   * already cleared.
   */
  private LoanProductDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; the share icon has no
   * activity field, so this class holds the only reference to it.
   */
  private View backOpenView;
  private View collectionView;
  private View applicationConditionsTabView;
  private View productTabView;
  private View operatingProceduresTabView;
  private View rebateRulesView;
  private View incomingView;
  private View shareOpenView;

  @UiThread
  public LoanProductDetailActivity_ViewBinding(LoanProductDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanProductDetailActivity_ViewBinding(final LoanProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout missing any one of these ids stops the whole bind.
    target.mVFillHeight = Utils.findRequiredView(source, R.id.v_fill_height, "field 'mVFillHeight'");
    view = Utils.findRequiredView(source, R.id.iv_back_open, "field 'mIvBackOpen' and method 'onViewClicked'");
    // The view is looked up once and then cast, so the same instance becomes both the activity
    // field and the click source; castView fails if the view is not an ImageView.
    target.mIvBackOpen = Utils.castView(view, R.id.iv_back_open, "field 'mIvBackOpen'", ImageView.class);
    backOpenView = view;
    // The debouncing listener drops a second click that arrives right after the first; the
    // anonymous class captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight bound views forward to this one method, so the activity has to tell them apart
        // by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_collection_open, "field 'mIvCollection' and method 'onViewClicked'");
    target.mIvCollection = Utils.castView(view, R.id.iv_product_collection_open, "field 'mIvCollection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClProductDetailOpen = Utils.findRequiredViewAsType(source, R.id.cl_product_detail_open, "field 'mClProductDetailOpen'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_application_conditions_tab, "field 'mTvApplicationConditionsTab' and method 'onViewClicked'");
    target.mTvApplicationConditionsTab = Utils.castView(view, R.id.tv_application_conditions_tab, "field 'mTvApplicationConditionsTab'", TextView.class);
    applicationConditionsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVApplicationConditionsTab = Utils.findRequiredView(source, R.id.v_application_conditions_tab, "field 'mVApplicationConditionsTab'");
    view = Utils.findRequiredView(source, R.id.tv_product_tab, "field 'mTvProductTab' and method 'onViewClicked'");
    target.mTvProductTab = Utils.castView(view, R.id.tv_product_tab, "field 'mTvProductTab'", TextView.class);
    productTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVProductTab = Utils.findRequiredView(source, R.id.v_product_tab, "field 'mVProductTab'");
    view = Utils.findRequiredView(source, R.id.tv_operating_procedures_tab, "field 'mTvOperatingProceduresTab' and method 'onViewClicked'");
    target.mTvOperatingProceduresTab = Utils.castView(view, R.id.tv_operating_procedures_tab, "field 'mTvOperatingProceduresTab'", TextView.class);
    operatingProceduresTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVOperatingProceduresTab = Utils.findRequiredView(source, R.id.v_operating_procedures_tab, "field 'mVOperatingProceduresTab'");
    target.mLlProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'mLlProductInfo'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mFtlProductLable = Utils.findRequiredViewAsType(source, R.id.ftl_product_lable, "field 'mFtlProductLable'", FlowTagLayout.class);
    target.mTvProductDetailName = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_name, "field 'mTvProductDetailName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_amount_unit, "field 'mTvAmountUnit'", TextView.class);
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    target.mTvPeriods = Utils.findRequiredViewAsType(source, R.id.tv_periods, "field 'mTvPeriods'", TextView.class);
    target.mTvApplicationConditions = Utils.findRequiredViewAsType(source, R.id.tv_application_conditions, "field 'mTvApplicationConditions'", TextView.class);
    target.mRlApplicationConditions = Utils.findRequiredViewAsType(source, R.id.rl_application_conditions, "field 'mRlApplicationConditions'", RelativeLayout.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mRlServiceFee = Utils.findRequiredViewAsType(source, R.id.rl_service_fee, "field 'mRlServiceFee'", RelativeLayout.class);
    target.mVApplicationConditions = Utils.findRequiredView(source, R.id.v_application_conditions, "field 'mVApplicationConditions'");
    target.mRvOperatingProcedures = Utils.findRequiredViewAsType(source, R.id.rv_operating_procedures, "field 'mRvOperatingProcedures'", RecyclerView.class);
    target.mRlOperatingProcedures = Utils.findRequiredViewAsType(source, R.id.rl_operating_procedures, "field 'mRlOperatingProcedures'", RelativeLayout.class);
    target.mNsvProductDetail = Utils.findRequiredViewAsType(source, R.id.nsv_product_detail, "field 'mNsvProductDetail'", AnimationScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebate_rules, "field 'mTvRebateRules' and method 'onViewClicked'");
    target.mTvRebateRules = Utils.castView(view, R.id.tv_rebate_rules, "field 'mTvRebateRules'", TextView.class);
    rebateRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_incoming, "field 'mTvIncoming' and method 'onViewClicked'");
    target.mTvIncoming = Utils.castView(view, R.id.tv_incoming, "field 'mTvIncoming'", TextView.class);
    incomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share icon is bound only for its click, so no activity field is assigned here.
    view = Utils.findRequiredView(source, R.id.iv_product_share_open, "method 'onViewClicked'");
    shareOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the activity's fields can still be cleared after this.target is set
    // to null.
    LoanProductDetailActivity target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned, so the activity no longer holds the old
    // view tree.
    target.mVFillHeight = null;
    target.mIvBackOpen = null;
    target.mIvCollection = null;
    target.mClProductDetailOpen = null;
    target.mTvApplicationConditionsTab = null;
    target.mVApplicationConditionsTab = null;
    target.mTvProductTab = null;
    target.mVProductTab = null;
    target.mTvOperatingProceduresTab = null;
    target.mVOperatingProceduresTab = null;
    target.mLlProductInfo = null;
    target.mBanner = null;
    target.mFtlProductLable = null;
    target.mTvProductDetailName = null;
    target.mTvAmount = null;
    target.mTvAmountUnit = null;
    target.mTvInterest = null;
    target.mTvPeriods = null;
    target.mTvApplicationConditions = null;
    target.mRlApplicationConditions = null;
    target.mTvServiceFee = null;
    target.mRlServiceFee = null;
    target.mVApplicationConditions = null;
    target.mRvOperatingProcedures = null;
    target.mRlOperatingProcedures = null;
    target.mNsvProductDetail = null;
    target.mTvRebateRules = null;
    target.mTvIncoming = null;

    // Removing each listener breaks the link from the view to the captured activity; the reference
    // is then dropped so this binding holds no views.
    backOpenView.setOnClickListener(null);
    backOpenView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    applicationConditionsTabView.setOnClickListener(null);
    applicationConditionsTabView = null;
    productTabView.setOnClickListener(null);
    productTabView = null;
    operatingProceduresTabView.setOnClickListener(null);
    operatingProceduresTabView = null;
    rebateRulesView.setOnClickListener(null);
    rebateRulesView = null;
    incomingView.setOnClickListener(null);
    incomingView = null;
    shareOpenView.setOnClickListener(null);
    shareOpenView = null;
  }
}
