/*
 * Binds the views of the activity's layout into its fields and routes clicks on seven views to its
 * single onViewClicked(View) handler, which must tell them apart by the view it receives. The
 * constructor looks each view up by id under a root view, casts it where the activity keeps a
 * field, and keeps every clicked view privately. unbind reverses this: it nulls the activity's
 * fields and detaches each listener. Binding must happen after the layout is in place, and unbind
 * may run only once per binding.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class SignFillInInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared, which
   * unbind checks first.
   */
  private SignFillInInfoActivity target;

  /**
   * This and the six fields below hold every view given a click listener, so unbind can detach it,
   * including the two views the activity has no field for.
   */
  private View sendCodeView;

  private View cardFrontView;

  private View cardBackView;

  private View signInfoNextView;

  private View customerServiceView;

  private View viewBankQuotaView;

  private View ocrBankNumView;

  @UiThread
  public SignFillInInfoActivity_ViewBinding(SignFillInInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must be set
    // before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignFillInInfoActivity_ViewBinding(final SignFillInInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error quoting the description string when the id is absent
    // under source or the view has another type, so layout ids and field types must match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'mEtBankNum'", EditText.class);
    target.mEtMobileNum = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'mEtMobileNum'", EditText.class);
    target.mEtMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEtMobileCode'", EditText.class);
    // Views that carry both a field and a click handler are found untyped first, then cast for the
    // field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    sendCodeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, then forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'mIvCardFront' and method 'onViewClicked'");
    target.mIvCardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'mIvCardFront'", ImageView.class);
    cardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'mIvCardBack' and method 'onViewClicked'");
    target.mIvCardBack = Utils.castView(view, R.id.iv_idcard_back, "field 'mIvCardBack'", ImageView.class);
    cardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSignNames = Utils.findRequiredViewAsType(source, R.id.et_sign_names, "field 'mEtSignNames'", EditText.class);
    target.mEtSignIdcard = Utils.findRequiredViewAsType(source, R.id.et_sign_idcard, "field 'mEtSignIdcard'", EditText.class);
    target.mEtBankLimit = Utils.findRequiredViewAsType(source, R.id.et_bank_limit, "field 'mEtBankLimit'", EditText.class);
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
    target.mClSignFillInInfo = Utils.findRequiredViewAsType(source, R.id.cl_sign_fill_in_info, "field 'mClSignFillInInfo'", ConstraintLayout.class);
    // Click-only view: no activity field is set, only the listener and the private reference.
    view = Utils.findRequiredView(source, R.id.tv_view_bank_quota, "method 'onViewClicked'");
    viewBankQuotaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ocr_bank_num, "method 'onViewClicked'");
    ocrBankNumView = view;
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
    // Copying to a local lets the field be cleared before the activity's fields are touched.
    SignFillInInfoActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtBankNum = null;
    target.mEtMobileNum = null;
    target.mEtMobileCode = null;
    target.mTvSendCode = null;
    target.mIvCardFront = null;
    target.mIvCardBack = null;
    target.mEtSignNames = null;
    target.mEtSignIdcard = null;
    target.mEtBankLimit = null;
    target.mTvSignInfoNext = null;
    target.mIvCustomerService = null;
    target.mClSignFillInInfo = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    cardFrontView.setOnClickListener(null);
    cardFrontView = null;
    cardBackView.setOnClickListener(null);
    cardBackView = null;
    signInfoNextView.setOnClickListener(null);
    signInfoNextView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    viewBankQuotaView.setOnClickListener(null);
    viewBankQuotaView = null;
    ocrBankNumView.setOnClickListener(null);
    ocrBankNumView = null;
  }
}
