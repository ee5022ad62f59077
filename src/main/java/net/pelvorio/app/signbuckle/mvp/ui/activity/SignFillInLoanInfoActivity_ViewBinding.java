/*
 * Binds the views of the loan-information layout into the activity's fields and sends clicks on
 * six views to one onViewClicked(View) handler, which distinguishes them by the view passed in.
 * The constructor resolves each view by id under a root view, casts it where the activity has a
 * field, and keeps each clicked view in a private field. unbind clears the activity's fields and
 * detaches those listeners, and may run only once per binding.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class SignFillInLoanInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value is how a repeated unbind is
   * detected.
   */
  private SignFillInLoanInfoActivity target;

  /**
   * These six fields keep every view that gets a click listener, including tv_view_bank_quota and
   * tv_preview_service, which have no activity field, so unbind can detach them.
   */
  private View paymentMethodView;

  private View agreementView;

  private View signInfoNextView;

  private View customerServiceView;

  private View viewBankQuotaView;

  private View previewServiceView;

  @UiThread
  public SignFillInLoanInfoActivity_ViewBinding(SignFillInLoanInfoActivity target) {
    // Defaults the lookup root to the window's decor view; the layout must already be set, since
    // every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignFillInLoanInfoActivity_ViewBinding(final SignFillInLoanInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing under
    // source or the view is not of the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtBuckleAmount = Utils.findRequiredViewAsType(source, R.id.et_buckle_amount, "field 'mEtBuckleAmount'", EditText.class);
    target.mEtLoanAmount = Utils.findRequiredViewAsType(source, R.id.et_loan_amount, "field 'mEtLoanAmount'", EditText.class);
    // For a field that also has a click handler, the view is found untyped, cast for the field,
    // then kept for unbind, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_payment_method, "field 'mTvPaymentMethod' and method 'onViewClicked'");
    target.mTvPaymentMethod = Utils.castView(view, R.id.tv_payment_method, "field 'mTvPaymentMethod'", TextView.class);
    paymentMethodView = view;
    // The debouncing listener ignores a click that comes before the last one has been handled,
    // then passes the clicked view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaymentAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_tips, "field 'mTvPaymentAmountTips'", TextView.class);
    target.mEtPaymentAmount = Utils.findRequiredViewAsType(source, R.id.et_payment_amount, "field 'mEtPaymentAmount'", EditText.class);
    target.mTvPaymentAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_unit, "field 'mTvPaymentAmountUnit'", TextView.class);
    // The checkbox is bound as a field only; its state changes are not routed to onViewClicked
    // here.
    target.mCbAuthorized = Utils.findRequiredViewAsType(source, R.id.cb_authorized, "field 'mCbAuthorized'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvServiceAgreementNum = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement_num, "field 'mTvServiceAgreementNum'", TextView.class);
    target.mRvServiceAgreementImg = Utils.findRequiredViewAsType(source, R.id.rv_service_agreement_img, "field 'mRvServiceAgreementImg'", RecyclerView.class);
    // Both the text view and the surrounding layout for the template link are bound, the layout
    // further down, as separate fields.
    target.mTvCcopyTemplateLink = Utils.findRequiredViewAsType(source, R.id.tv_ccopy_template_link, "field 'mTvCcopyTemplateLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_info_next, "field 'mTvSignInfoNext' and method 'onViewClicked'");
    target.mTvSignInfoNext = Utils.castView(view, R.id.tv_sign_info_next, "field 'mTvSignInfoNext'", TextView.class);
    signInfoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mIvCustomerService' and method 'onViewClicked'");
    target.mIvCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'mIvCustomerService'", ImageView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlCcopyTemplateLink = Utils.findRequiredViewAsType(source, R.id.rl_ccopy_template_link, "field 'mRlCcopyTemplateLink'", RelativeLayout.class);
    // Only the listener and the private reference are set for this view; the activity gets no
    // field for it.
    view = Utils.findRequiredView(source, R.id.tv_view_bank_quota, "method 'onViewClicked'");
    viewBankQuotaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_service, "method 'onViewClicked'");
    previewServiceView = view;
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
    // Reads the target into a local so the field can be cleared before the activity's fields are
    // reset.
    SignFillInLoanInfoActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned on the activity, including those set through a
    // cast.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtBuckleAmount = null;
    target.mEtLoanAmount = null;
    target.mTvPaymentMethod = null;
    target.mTvPaymentAmountTips = null;
    target.mEtPaymentAmount = null;
    target.mTvPaymentAmountUnit = null;
    target.mCbAuthorized = null;
    target.mTvAgreement = null;
    target.mTvServiceAgreementNum = null;
    target.mRvServiceAgreementImg = null;
    target.mTvCcopyTemplateLink = null;
    target.mTvSignInfoNext = null;
    target.mIvCustomerService = null;
    target.mRlCcopyTemplateLink = null;

    // Detaching the listeners removes the anonymous listeners that capture the activity from the
    // views.
    paymentMethodView.setOnClickListener(null);
    paymentMethodView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    signInfoNextView.setOnClickListener(null);
    signInfoNextView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    viewBankQuotaView.setOnClickListener(null);
    viewBankQuotaView = null;
    previewServiceView.setOnClickListener(null);
    previewServiceView = null;
  }
}
