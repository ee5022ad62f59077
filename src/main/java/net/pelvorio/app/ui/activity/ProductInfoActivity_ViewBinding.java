/*
 * Binds the views of the product detail screen into fields of a ProductInfoActivity, wires six of
 * them to its onViewClicked handler, and undoes all of it on unbind. The constructor looks up each
 * view by resource id inside a source view, checks its type and stores it on the target. Views
 * that also take clicks are kept in private fields here as well. unbind may run only once after
 * the constructor: it clears the target's fields and then detaches the click listeners through
 * those private references. Both steps touch views, so they belong on the main thread.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.pelvorio.app.R;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, which is how a repeated unbind
   * is detected and rejected.
   */
  private ProductInfoActivity target;

  /**
   * Each clickable view is held here as well as on the target, because unbind nulls the target's
   * fields before it removes listeners and still needs a way to reach these views.
   */
  private View viewTvIncoming;

  private View viewIvProductCarEvaluation;

  private View viewIvProductHouseEvaluation;

  private View viewTvProductInfoCollection;

  private View viewTvRebateRules;

  private View viewTvProductInfoErrorCorrection;

  /**
   * Searches the whole window's decor view, so every id below must already be in the activity's
   * content. If this runs before the layout is set, the first lookup finds nothing and throws.
   */
  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view a caller passes in. Fields are assigned directly on the target, so
   * it must declare each one with a compatible type.
   */
  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast for the field, stored for
    // unbind and given a listener.
    View view;
    // A missing id makes the lookup throw IllegalStateException that names the quoted field. The
    // AsType variant also throws if the view is not a RelativeLayout. Binding stops at the first
    // failure, so later fields stay unset.
    target.rvServiceFee = Utils.findRequiredViewAsType(source, R.id.rv_service_fee, "field 'rvServiceFee'", RelativeLayout.class);
    target.rvFlow = Utils.findRequiredViewAsType(source, R.id.rv_flow, "field 'rvFlow'", RelativeLayout.class);
    target.rvTempo = Utils.findRequiredViewAsType(source, R.id.rv_tempo, "field 'rvTempo'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbarOrder = Utils.findRequiredViewAsType(source, R.id.appbar_order, "field 'mAppbarOrder'", AppBarLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    // Plain findRequiredView keeps the field typed as View, so no class check is done for this
    // one.
    target.mVHeadBackground = Utils.findRequiredView(source, R.id.v_head_background, "field 'mVHeadBackground'");
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mIvPelvorio = Utils.findRequiredViewAsType(source, R.id.iv_pelvorio, "field 'mIvPelvorio'", ImageView.class);
    target.mFtlProductInfo = Utils.findRequiredViewAsType(source, R.id.ftl_product_info, "field 'mFtlProductInfo'", FlowTagLayout.class);
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mRvConditions = Utils.findRequiredViewAsType(source, R.id.rv_conditions, "field 'mRvConditions'", RelativeLayout.class);
    target.mTvBaseConditionTip = Utils.findRequiredViewAsType(source, R.id.tv_baseCondition_tip, "field 'mTvBaseConditionTip'", TextView.class);
    target.mTvBaseCondition = Utils.findRequiredViewAsType(source, R.id.tv_baseCondition, "field 'mTvBaseCondition'", TextView.class);
    target.mTvWorkConditionTip = Utils.findRequiredViewAsType(source, R.id.tv_workCondition_tip, "field 'mTvWorkConditionTip'", TextView.class);
    target.mTvWorkCondition = Utils.findRequiredViewAsType(source, R.id.tv_workCondition, "field 'mTvWorkCondition'", TextView.class);
    target.mTvHouseConditionTip = Utils.findRequiredViewAsType(source, R.id.tv_houseCondition_tip, "field 'mTvHouseConditionTip'", TextView.class);
    target.mTvHouseCondition = Utils.findRequiredViewAsType(source, R.id.tv_houseCondition, "field 'mTvHouseCondition'", TextView.class);
    target.mTvCarConditionTip = Utils.findRequiredViewAsType(source, R.id.tv_carCondition_tip, "field 'mTvCarConditionTip'", TextView.class);
    target.mTvCarCondition = Utils.findRequiredViewAsType(source, R.id.tv_carCondition, "field 'mTvCarCondition'", TextView.class);
    target.mTvBillConditionTip = Utils.findRequiredViewAsType(source, R.id.tv_billCondition_tip, "field 'mTvBillConditionTip'", TextView.class);
    target.mTvBillCondition = Utils.findRequiredViewAsType(source, R.id.tv_billCondition, "field 'mTvBillCondition'", TextView.class);
    target.mTvOrtherConditionTip = Utils.findRequiredViewAsType(source, R.id.tv_ortherCondition_tip, "field 'mTvOrtherConditionTip'", TextView.class);
    target.mTvOrtherCondition = Utils.findRequiredViewAsType(source, R.id.tv_ortherCondition, "field 'mTvOrtherCondition'", TextView.class);
    target.mTvCreditConditionTip = Utils.findRequiredViewAsType(source, R.id.tv_creditCondition_tip, "field 'mTvCreditConditionTip'", TextView.class);
    target.mTvCreditCondition = Utils.findRequiredViewAsType(source, R.id.tv_creditCondition, "field 'mTvCreditCondition'", TextView.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RelativeLayout.class);
    target.mFtlCity = Utils.findRequiredViewAsType(source, R.id.ftl_city, "field 'mFtlCity'", FlowTagLayout.class);
    target.mLineCredit = Utils.findRequiredView(source, R.id.line_credit, "field 'mLineCredit'");
    // The description names both the field and the click method, so an error message points to
    // either use of this id.
    view = Utils.findRequiredView(source, R.id.tv_incoming, "field 'mTvIncoming' and method 'onViewClicked'");
    // castView checks the view already found against TextView and throws if the layout uses
    // another class.
    target.mTvIncoming = Utils.castView(view, R.id.tv_incoming, "field 'mTvIncoming'", TextView.class);
    viewTvIncoming = view;
    // All six clickable views call the same onViewClicked, so the activity must tell them apart by
    // v.getId(). The debouncing base class drops a further click from any bound view until the
    // main thread re-enables clicks, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClProductInfo = Utils.findRequiredViewAsType(source, R.id.cl_product_info, "field 'mClProductInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rebate_rules, "field 'mTvRebateRules' and method 'onViewClicked'");
    target.mTvRebateRules = Utils.castView(view, R.id.tv_rebate_rules, "field 'mTvRebateRules'", TextView.class);
    viewTvRebateRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_info_error_correction, "field 'mTvProductInfoErrorCorrection' and method 'onViewClicked'");
    target.mTvProductInfoErrorCorrection = Utils.castView(view, R.id.tv_product_info_error_correction, "field 'mTvProductInfoErrorCorrection'", TextView.class);
    viewTvProductInfoErrorCorrection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_info_collection, "field 'mTvProductInfoCollection' and method 'onViewClicked'");
    target.mTvProductInfoCollection = Utils.castView(view, R.id.tv_product_info_collection, "field 'mTvProductInfoCollection'", TextView.class);
    viewTvProductInfoCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFtlCustomize = Utils.findRequiredViewAsType(source, R.id.ftl_customize, "field 'mFtlCustomize'", FlowTagLayout.class);
    // Image views take clicks the same way. Only the view passed to onViewClicked differs.
    view = Utils.findRequiredView(source, R.id.iv_product_car_evaluation, "field 'mIvProductCarEvaluation' and method 'onViewClicked'");
    target.mIvProductCarEvaluation = Utils.castView(view, R.id.iv_product_car_evaluation, "field 'mIvProductCarEvaluation'", ImageView.class);
    viewIvProductCarEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_house_evaluation, "field 'mIvProductHouseEvaluation' and method 'onViewClicked'");
    target.mIvProductHouseEvaluation = Utils.castView(view, R.id.iv_product_house_evaluation, "field 'mIvProductHouseEvaluation'", ImageView.class);
    viewIvProductHouseEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVBottomLine1 = Utils.findRequiredView(source, R.id.v_bottom_line1, "field 'mVBottomLine1'");
    target.mVBottomLine2 = Utils.findRequiredView(source, R.id.v_bottom_line2, "field 'mVBottomLine2'");
    // Each lookup is independent of the others. Reordering these lines only changes which missing
    // id gets reported first.
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'mTvFlow'", TextView.class);
    target.mTvTempo = Utils.findRequiredViewAsType(source, R.id.tv_tempo, "field 'mTvTempo'", TextView.class);
    target.mLineServiceFee = Utils.findRequiredView(source, R.id.line_service_fee, "field 'mLineServiceFee'");
    target.mLineFlow = Utils.findRequiredView(source, R.id.line_flow, "field 'mLineFlow'");
    target.mLineTempo = Utils.findRequiredView(source, R.id.line_tempo, "field 'mLineTempo'");
  }

  /**
   * Copies the target to a local and nulls the field before doing anything else. A second call
   * then fails the check below and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields sees null, so view access must
    // not outlive the unbind call.
    target.rvServiceFee = null;
    target.rvFlow = null;
    target.rvTempo = null;
    target.mIvBack = null;
    target.mToolBar = null;
    target.mCollapsingToolbar = null;
    target.mAppbarOrder = null;
    target.mScrollview = null;
    target.mVHeadBackground = null;
    target.mTvProductName = null;
    target.mTvCompanyName = null;
    target.mIvPelvorio = null;
    target.mFtlProductInfo = null;
    target.mTvInterest = null;
    target.mTvAmount = null;
    target.mRvConditions = null;
    target.mTvBaseConditionTip = null;
    target.mTvBaseCondition = null;
    target.mTvWorkConditionTip = null;
    target.mTvWorkCondition = null;
    target.mTvHouseConditionTip = null;
    target.mTvHouseCondition = null;
    target.mTvCarConditionTip = null;
    target.mTvCarCondition = null;
    target.mTvBillConditionTip = null;
    target.mTvBillCondition = null;
    target.mTvOrtherConditionTip = null;
    target.mTvOrtherCondition = null;
    target.mTvCreditConditionTip = null;
    target.mTvCreditCondition = null;
    target.mRvCity = null;
    target.mFtlCity = null;
    target.mLineCredit = null;
    target.mTvIncoming = null;
    target.mClProductInfo = null;
    target.mTvRebateRules = null;
    target.mTvProductInfoErrorCorrection = null;
    target.mTvProductInfoCollection = null;
    target.mFtlCustomize = null;
    target.mIvProductCarEvaluation = null;
    target.mIvProductHouseEvaluation = null;
    target.mVBottomLine1 = null;
    target.mVBottomLine2 = null;
    target.mTvServiceFee = null;
    target.mTvFlow = null;
    target.mTvTempo = null;
    target.mLineServiceFee = null;
    target.mLineFlow = null;
    target.mLineTempo = null;

    // Listeners are detached through the views kept in this class, because the target's fields are
    // already null. Each anonymous listener captures the target, so leaving it attached would keep
    // the activity reachable from the view.
    viewTvIncoming.setOnClickListener(null);
    viewTvIncoming = null;
    viewTvRebateRules.setOnClickListener(null);
    viewTvRebateRules = null;
    viewTvProductInfoErrorCorrection.setOnClickListener(null);
    viewTvProductInfoErrorCorrection = null;
    viewTvProductInfoCollection.setOnClickListener(null);
    viewTvProductInfoCollection = null;
    viewIvProductCarEvaluation.setOnClickListener(null);
    viewIvProductCarEvaluation = null;
    viewIvProductHouseEvaluation.setOnClickListener(null);
    viewIvProductHouseEvaluation = null;
  }
}
