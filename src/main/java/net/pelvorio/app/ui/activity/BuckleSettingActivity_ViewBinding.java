/*
 * Binds the buckle-setting activity's views, mostly bank, schedule, amount and agreement fields,
 * into the activity by id, and routes clicks on sixteen views to one shared onViewClicked handler.
 * The constructor runs on the UI thread after the layout is set, assigning each required view in
 * turn and keeping every clickable view in a private field. Four of those clickable views get only
 * a listener and are never copied into the activity. unbind nulls the activity's fields, then uses
 * the kept views to detach every listener. It may run only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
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

public class BuckleSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind treats null as the sign that the
   * bindings were already cleared.
   */
  private BuckleSettingActivity target;

  /**
   * Each of the sixteen private View fields mirrors one view that gets a click listener. They
   * exist so unbind can reach these views after the activity's fields are nulled.
   */
  private View buckleTypeView;

  private View stageNumView;

  private View eachDayView;

  private View firstInfoSwitchView;

  private View firstTimeView;

  private View firstAmountEditView;

  private View firstAmountView;

  /**
   * Like the other click-view fields, this is never read outside the constructor and unbind.
   */
  private View confirmView;

  private View queryBalanceView;

  private View signExtensionView;

  private View customerServiceView;

  private View intervalDaysView;

  /**
   * This field and the three after it back views that the activity has no field for. They are the
   * only place the binding keeps those views.
   */
  private View signExpandView;

  private View productTypeView;

  private View stopBuckleView;

  private View viewContractView;

  @UiThread
  public BuckleSettingActivity_ViewBinding(BuckleSettingActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, or the
    // earliest required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuckleSettingActivity_ViewBinding(final BuckleSettingActivity target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the object is never
    // returned, but views already assigned stay on the activity.
    this.target = target;

    View view;
    // A findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class; the quoted description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mClBankInfo = Utils.findRequiredViewAsType(source, R.id.cl_bank_info, "field 'mClBankInfo'", ConstraintLayout.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvSettingIdcard = Utils.findRequiredViewAsType(source, R.id.tv_setting_idcard, "field 'mTvSettingIdcard'", TextView.class);
    target.mTvSettingReserveMobile = Utils.findRequiredViewAsType(source, R.id.tv_setting_reserve_mobile, "field 'mTvSettingReserveMobile'", TextView.class);
    target.mTvSettingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_setting_start_time, "field 'mTvSettingStartTime'", TextView.class);
    target.mTvSettingEndTime = Utils.findRequiredViewAsType(source, R.id.tv_setting_end_time, "field 'mTvSettingEndTime'", TextView.class);
    // A view that is both a field and clickable is looked up once as a View. The same reference is
    // then cast for the field, stored in a private field for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_buckle_type, "field 'mTvSettingBuckleType' and method 'onViewClicked'");
    target.mTvSettingBuckleType = Utils.castView(view, R.id.tv_buckle_type, "field 'mTvSettingBuckleType'", TextView.class);
    buckleTypeView = view;
    // Every listener in this constructor forwards to the same onViewClicked, so the activity must
    // branch on the clicked view's id. The debouncing base class drops repeated clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSettingProductType = Utils.findRequiredViewAsType(source, R.id.tv_setting_product_type, "field 'mTvSettingProductType'", TextView.class);
    target.mEtIntervalDays = Utils.findRequiredViewAsType(source, R.id.et_interval_days, "field 'mEtIntervalDays'", EditText.class);
    target.mEtSettingStageNum = Utils.findRequiredViewAsType(source, R.id.et_setting_stage_num, "field 'mEtSettingStageNum'", EditText.class);
    // The listener sits on the container, not on the edit field inside it, so only a click that
    // reaches the container's own area triggers onViewClicked.
    view = Utils.findRequiredView(source, R.id.cl_setting_stage_num, "field 'mClSettingStageNum' and method 'onViewClicked'");
    target.mClSettingStageNum = Utils.castView(view, R.id.cl_setting_stage_num, "field 'mClSettingStageNum'", ConstraintLayout.class);
    stageNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSettingEachAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_setting_each_amount_tip, "field 'mTvSettingEachAmountTip'", TextView.class);
    target.mEtSettingEachAmount = Utils.findRequiredViewAsType(source, R.id.et_setting_each_amount, "field 'mEtSettingEachAmount'", EditText.class);
    target.mClSettingEachAmount = Utils.findRequiredViewAsType(source, R.id.cl_setting_each_amount, "field 'mClSettingEachAmount'", ConstraintLayout.class);
    target.mTvSettingEachBuckleDay = Utils.findRequiredViewAsType(source, R.id.tv_setting_each_buckle_day, "field 'mTvSettingEachBuckleDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_setting_each_day, "field 'mClSettingEachDay' and method 'onViewClicked'");
    target.mClSettingEachDay = Utils.castView(view, R.id.cl_setting_each_day, "field 'mClSettingEachDay'", ConstraintLayout.class);
    eachDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSettingFirstInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_setting_first_info_tip, "field 'mTvSettingFirstInfoTip'", TextView.class);
    // For a Switch, the click listener runs after the platform has already toggled the checked
    // state, so onViewClicked sees the new value.
    view = Utils.findRequiredView(source, R.id.switchFirstInfo, "field 'mSwitchFirstInfo' and method 'onViewClicked'");
    target.mSwitchFirstInfo = Utils.castView(view, R.id.switchFirstInfo, "field 'mSwitchFirstInfo'", Switch.class);
    firstInfoSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSettingFirstTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_setting_first_time_tip, "field 'mTvSettingFirstTimeTip'", TextView.class);
    target.mTvSettingFitstTime = Utils.findRequiredViewAsType(source, R.id.tv_setting_fitst_time, "field 'mTvSettingFitstTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_setting_first_time, "field 'mClSettingFirstTime' and method 'onViewClicked'");
    target.mClSettingFirstTime = Utils.castView(view, R.id.cl_setting_first_time, "field 'mClSettingFirstTime'", ConstraintLayout.class);
    firstTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // An EditText gets a click listener here too. Its handler therefore shares the same
    // onViewClicked branch structure as the other clickable views.
    view = Utils.findRequiredView(source, R.id.et_buckle_first_amount, "field 'mEtBuckleFirstAmount' and method 'onViewClicked'");
    target.mEtBuckleFirstAmount = Utils.castView(view, R.id.et_buckle_first_amount, "field 'mEtBuckleFirstAmount'", EditText.class);
    firstAmountEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The first-amount container has its own listener apart from the edit field above, so clicks
    // on either one reach onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.cl_setting_first_amount, "field 'mClSettingFirstAmount' and method 'onViewClicked'");
    target.mClSettingFirstAmount = Utils.castView(view, R.id.cl_setting_first_amount, "field 'mClSettingFirstAmount'", ConstraintLayout.class);
    firstAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buckle_confirm, "field 'mTvBuckleConfirm' and method 'onViewClicked'");
    target.mTvBuckleConfirm = Utils.castView(view, R.id.tv_buckle_confirm, "field 'mTvBuckleConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSettingFirstInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_setting_first_info_title, "field 'mTvSettingFirstInfoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_query_balance, "field 'mTvQueryBalance' and method 'onViewClicked'");
    target.mTvQueryBalance = Utils.castView(view, R.id.tv_query_balance, "field 'mTvQueryBalance'", TextView.class);
    queryBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound as a field only. Its checked state has to be read from the field,
    // since no listener reports changes here.
    target.mCbAuthorized = Utils.findRequiredViewAsType(source, R.id.cb_authorized, "field 'mCbAuthorized'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_extension, "field 'mTvSignExtension' and method 'onViewClicked'");
    target.mTvSignExtension = Utils.castView(view, R.id.tv_sign_extension, "field 'mTvSignExtension'", TextView.class);
    signExtensionView = view;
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
    // The same id is bound in the order-list activity's binding, so both layouts declare a view
    // with this id.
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
    // Bound without a class check, so any View type under this id is accepted.
    target.mVSignInfoLine = Utils.findRequiredView(source, R.id.v_sign_info_line, "field 'mVSignInfoLine'");
    // The cast requires a LinearLayout (or subclass) under this id. Declaring another container
    // type in the layout makes construction throw.
    target.mClSignInfo = Utils.findRequiredViewAsType(source, R.id.cl_sign_info, "field 'mClSignInfo'", LinearLayout.class);
    target.mLlSignInfo = Utils.findRequiredViewAsType(source, R.id.ll_sign_info, "field 'mLlSignInfo'", LinearLayout.class);
    target.mTvBankLimit = Utils.findRequiredViewAsType(source, R.id.tv_bank_limit, "field 'mTvBankLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_setting_interval_days, "field 'mClSettingIntervalDays' and method 'onViewClicked'");
    target.mClSettingIntervalDays = Utils.castView(view, R.id.cl_setting_interval_days, "field 'mClSettingIntervalDays'", ConstraintLayout.class);
    intervalDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBuckleAmount = Utils.findRequiredViewAsType(source, R.id.tv_buckle_amount, "field 'mTvBuckleAmount'", TextView.class);
    // The description mentions only the method, so this view is required and clickable but is not
    // assigned to any activity field. The private field is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_sign_is_expand, "method 'onViewClicked'");
    signExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the view above: the listener is attached without an activity field, and
    // unbind detaches it through productTypeView.
    view = Utils.findRequiredView(source, R.id.cl_product_type, "method 'onViewClicked'");
    productTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_buckle, "method 'onViewClicked'");
    stopBuckleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. Construction succeeds only if every id bound above exists in the
    // layout.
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
    // Reads the target into a local and nulls the field before clearing anything. A second unbind
    // then throws at the guard instead of clearing twice.
    BuckleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this binding assigned, in binding order, including names spelled as
    // they stand, such as mTvSettingFitstTime. Any activity code that touches these fields after
    // unbind gets null.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mClBankInfo = null;
    target.mTvBankName = null;
    target.mTvRealName = null;
    target.mTvBankNum = null;
    target.mIvBankLogo = null;
    target.mTvSettingIdcard = null;
    target.mTvSettingReserveMobile = null;
    target.mTvSettingStartTime = null;
    target.mTvSettingEndTime = null;
    target.mTvSettingBuckleType = null;
    target.mTvSettingProductType = null;
    target.mEtIntervalDays = null;
    target.mEtSettingStageNum = null;
    target.mClSettingStageNum = null;
    target.mTvSettingEachAmountTip = null;
    target.mEtSettingEachAmount = null;
    target.mClSettingEachAmount = null;
    target.mTvSettingEachBuckleDay = null;
    target.mClSettingEachDay = null;
    target.mTvSettingFirstInfoTip = null;
    target.mSwitchFirstInfo = null;
    target.mTvSettingFirstTimeTip = null;
    target.mTvSettingFitstTime = null;
    target.mClSettingFirstTime = null;
    target.mEtBuckleFirstAmount = null;
    target.mClSettingFirstAmount = null;
    target.mTvBuckleConfirm = null;
    target.mTvSettingFirstInfoTitle = null;
    target.mTvQueryBalance = null;
    target.mCbAuthorized = null;
    target.mTvSignExtension = null;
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
    target.mClSettingIntervalDays = null;
    target.mTvBuckleAmount = null;

    // Listeners are removed through the private fields, not the activity's, because those were
    // just nulled. This covers all sixteen click views, including the four the activity never had
    // a field for.
    buckleTypeView.setOnClickListener(null);
    buckleTypeView = null;
    stageNumView.setOnClickListener(null);
    stageNumView = null;
    eachDayView.setOnClickListener(null);
    eachDayView = null;
    firstInfoSwitchView.setOnClickListener(null);
    firstInfoSwitchView = null;
    firstTimeView.setOnClickListener(null);
    firstTimeView = null;
    firstAmountEditView.setOnClickListener(null);
    firstAmountEditView = null;
    firstAmountView.setOnClickListener(null);
    firstAmountView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    queryBalanceView.setOnClickListener(null);
    queryBalanceView = null;
    signExtensionView.setOnClickListener(null);
    signExtensionView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    intervalDaysView.setOnClickListener(null);
    intervalDaysView = null;
    // The views kept only for their listeners are cleared here. Each setOnClickListener(null)
    // drops a listener that holds the activity.
    signExpandView.setOnClickListener(null);
    signExpandView = null;
    productTypeView.setOnClickListener(null);
    productTypeView = null;
    stopBuckleView.setOnClickListener(null);
    stopBuckleView = null;
    viewContractView.setOnClickListener(null);
    viewContractView = null;
  }
}
