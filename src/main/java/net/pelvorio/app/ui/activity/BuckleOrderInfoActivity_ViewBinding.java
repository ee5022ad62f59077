/*
 * Binds the layout's views to fields of BuckleOrderInfoActivity and routes eight clickable views
 * to its onViewClicked method, then undoes all of it in unbind. The constructor looks up each view
 * under a root view and assigns it to the target's field. For a clickable view it also keeps the
 * view in a field of this class and attaches a debouncing listener that forwards the clicked view.
 * unbind clears the target's fields and detaches those listeners, so it must follow the
 * constructor and run at most once; the target reference is the flag that says whether bindings
 * are live.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener with a
 * single unbind call.
 */
public class BuckleOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set in the constructor and nulled as the first step of
   * unbind, which is how a second unbind is detected.
   */
  private BuckleOrderInfoActivity target;

  /**
   * Each of these eight fields holds a view that got a click listener, kept only so unbind can
   * remove it; six of them are also stored on the target, but tv_sign_is_expand and
   * tv_view_contract are held nowhere else.
   */
  private View stopBuckleView;

  private View orderBottomView;

  private View queryBalanceView;

  private View signExtensionView;

  private View uploadAgreementProveView;

  private View customerServiceView;

  private View signIsExpandView;

  private View viewContractView;

  /**
   * Binds against the window's decor view, so lookups search the whole activity hierarchy; the
   * content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public BuckleOrderInfoActivity_ViewBinding(BuckleOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is missing under source, and the
   * quoted description names the field or method in that error; the AsType and castView variants
   * also throw when the view is not of the requested class. Because the first failure ends the
   * constructor, any field bound after it stays unset.
   */
  @UiThread
  public BuckleOrderInfoActivity_ViewBinding(final BuckleOrderInfoActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up once untyped, cast for the
    // target field, then kept for listener removal.
    View view;
    target.mClBankInfo = Utils.findRequiredViewAsType(source, R.id.cl_bank_info, "field 'mClBankInfo'", ConstraintLayout.class);
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mIvBuckleOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_buckle_order_status, "field 'mIvBuckleOrderStatus'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mClOrderInfo = Utils.findRequiredViewAsType(source, R.id.cl_order_info, "field 'mClOrderInfo'", ConstraintLayout.class);
    target.mTvOrderIdcard = Utils.findRequiredViewAsType(source, R.id.tv_order_idcard, "field 'mTvOrderIdcard'", TextView.class);
    target.mTvOrderReserveMobile = Utils.findRequiredViewAsType(source, R.id.tv_order_mobile, "field 'mTvOrderReserveMobile'", TextView.class);
    target.mTvOrderBuckleType = Utils.findRequiredViewAsType(source, R.id.tv_order_buckle_type, "field 'mTvOrderBuckleType'", TextView.class);
    target.mTvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'mTvOrderStartTime'", TextView.class);
    target.mTvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'mTvOrderEndTime'", TextView.class);
    target.mTvOrderProductType = Utils.findRequiredViewAsType(source, R.id.tv_order_product_type, "field 'mTvOrderProductType'", TextView.class);
    target.mRvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'mRvOrderInfo'", RecyclerView.class);
    target.mTvOrderAlreadyAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_already_amount, "field 'mTvOrderAlreadyAmount'", TextView.class);
    target.mClOrderAlreadyBuckle = Utils.findRequiredViewAsType(source, R.id.cl_order_already_buckle, "field 'mClOrderAlreadyBuckle'", ConstraintLayout.class);
    target.mTvOrderRemainAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_remain_amount, "field 'mTvOrderRemainAmount'", TextView.class);
    target.mClOrderRemainBuckle = Utils.findRequiredViewAsType(source, R.id.cl_order_remain_buckle, "field 'mClOrderRemainBuckle'", ConstraintLayout.class);
    // Looked up untyped first because the same view serves both the field and the click binding;
    // the description names both, so a missing id reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_stop_buckle, "field 'mTvStopBuckle' and method 'onViewClicked'");
    target.mTvStopBuckle = Utils.castView(view, R.id.tv_stop_buckle, "field 'mTvStopBuckle'", TextView.class);
    stopBuckleView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable task it posts on
    // each accepted click has run, so a fast double tap reaches onViewClicked once; the clicked
    // view is passed so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_bottom, "field 'mTvOrderBottom' and method 'onViewClicked'");
    target.mTvOrderBottom = Utils.castView(view, R.id.tv_order_bottom, "field 'mTvOrderBottom'", TextView.class);
    orderBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query_balance, "field 'mTvQueryBalance' and method 'onViewClicked'");
    target.mTvQueryBalance = Utils.castView(view, R.id.tv_query_balance, "field 'mTvQueryBalance'", TextView.class);
    queryBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'mTvOrderTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_extension, "field 'mTvSignExtension' and method 'onViewClicked'");
    target.mTvSignExtension = Utils.castView(view, R.id.tv_sign_extension, "field 'mTvSignExtension'", TextView.class);
    signExtensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOrderReadyAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_ready_amount, "field 'mTvOrderReadyAmount'", TextView.class);
    target.mClBuckleOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.cl_buckle_order_total_amount, "field 'mClBuckleOrderTotalAmount'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_agreement_prove, "field 'mTvUploadAgreementProve' and method 'onViewClicked'");
    target.mTvUploadAgreementProve = Utils.castView(view, R.id.tv_upload_agreement_prove, "field 'mTvUploadAgreementProve'", TextView.class);
    uploadAgreementProveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvServiceAgreementNum = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement_num, "field 'mTvServiceAgreementNum'", TextView.class);
    target.mRvServiceAgreementImg = Utils.findRequiredViewAsType(source, R.id.rv_service_agreement_img, "field 'mRvServiceAgreementImg'", RecyclerView.class);
    target.mTvLoanProveNum = Utils.findRequiredViewAsType(source, R.id.tv_loan_prove_num, "field 'mTvLoanProveNum'", TextView.class);
    target.mRvLoanProveImg = Utils.findRequiredViewAsType(source, R.id.rv_loan_prove_img, "field 'mRvLoanProveImg'", RecyclerView.class);
    target.mTvReviewDidNotPass = Utils.findRequiredViewAsType(source, R.id.tv_review_did_not_pass, "field 'mTvReviewDidNotPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mIvCustomerService' and method 'onViewClicked'");
    target.mIvCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'mIvCustomerService'", ImageView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBuckleAgreementProve = Utils.findRequiredViewAsType(source, R.id.ll_buckle_agreement_prove, "field 'mLlBuckleAgreementProve'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mVSignInfoLine = Utils.findRequiredView(source, R.id.v_sign_info_line, "field 'mVSignInfoLine'");
    target.mClSignInfo = Utils.findRequiredViewAsType(source, R.id.cl_sign_info, "field 'mClSignInfo'", LinearLayout.class);
    target.mLlSignInfo = Utils.findRequiredViewAsType(source, R.id.ll_sign_info, "field 'mLlSignInfo'", LinearLayout.class);
    target.mTvBankLimit = Utils.findRequiredViewAsType(source, R.id.tv_bank_limit, "field 'mTvBankLimit'", TextView.class);
    target.mTvBuckleAmount = Utils.findRequiredViewAsType(source, R.id.tv_buckle_amount, "field 'mTvBuckleAmount'", TextView.class);
    // Bound for the click only: the target has no field for it, so this class's reference is the
    // only one kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign_is_expand, "method 'onViewClicked'");
    signIsExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like tv_sign_is_expand, bound only for its click; all eight views share onViewClicked, so
    // that method has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_view_contract, "method 'onViewClicked'");
    viewContractView = view;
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
    BuckleOrderInfoActivity target = this.target;
    // A second call finds target already null and throws, so unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so once unbind returns this object no longer reaches the activity.
    this.target = null;

    // Nulls every view field on the activity, so any read of these fields after unbind sees null
    // rather than a view from the released layout.
    target.mClBankInfo = null;
    target.mIvBankLogo = null;
    target.mIvBuckleOrderStatus = null;
    target.mTvBankName = null;
    target.mTvRealName = null;
    target.mTvBankNum = null;
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mClOrderInfo = null;
    target.mTvOrderIdcard = null;
    target.mTvOrderReserveMobile = null;
    target.mTvOrderBuckleType = null;
    target.mTvOrderStartTime = null;
    target.mTvOrderEndTime = null;
    target.mTvOrderProductType = null;
    target.mRvOrderInfo = null;
    target.mTvOrderAlreadyAmount = null;
    target.mClOrderAlreadyBuckle = null;
    target.mTvOrderRemainAmount = null;
    target.mClOrderRemainBuckle = null;
    target.mTvStopBuckle = null;
    target.mTvOrderBottom = null;
    target.mTvQueryBalance = null;
    target.mTvOrderTotalAmount = null;
    target.mTvSignExtension = null;
    target.mTvOrderReadyAmount = null;
    target.mClBuckleOrderTotalAmount = null;
    target.mTvUploadAgreementProve = null;
    target.mTvServiceAgreementNum = null;
    target.mRvServiceAgreementImg = null;
    target.mTvLoanProveNum = null;
    target.mRvLoanProveImg = null;
    target.mTvReviewDidNotPass = null;
    target.mIvCustomerService = null;
    target.mLlBuckleAgreementProve = null;
    target.mVSignInfoLine = null;
    target.mClSignInfo = null;
    target.mLlSignInfo = null;
    target.mTvBankLimit = null;
    target.mTvBuckleAmount = null;

    // Removing each listener drops the anonymous listener that captured the target, so the views
    // no longer reference the activity; each field is then nulled.
    stopBuckleView.setOnClickListener(null);
    stopBuckleView = null;
    orderBottomView.setOnClickListener(null);
    orderBottomView = null;
    queryBalanceView.setOnClickListener(null);
    queryBalanceView = null;
    signExtensionView.setOnClickListener(null);
    signExtensionView = null;
    uploadAgreementProveView.setOnClickListener(null);
    uploadAgreementProveView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    signIsExpandView.setOnClickListener(null);
    signIsExpandView = null;
    viewContractView.setOnClickListener(null);
    viewContractView = null;
  }
}
