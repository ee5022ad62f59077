/*
 * Binds the account activation screen's views to fields of AccountActivationActivityActivity and
 * connects two of them, the send-code and activate-now views, to the activity's
 * onViewClicked(View). The constructor looks up every view once, on the UI thread, after the
 * layout is in place. unbind reverses it: it clears each field, detaches both click listeners and
 * marks itself used. Both listeners call the same method and pass the clicked view, so the
 * activity must tell them apart by the view itself.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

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

public class AccountActivationActivityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private AccountActivationActivityActivity target;

  /**
   * Kept only so unbind can detach the send-code listener; the activity's own field for this view
   * is cleared separately.
   */
  private View sendCodeView;

  private View activateNowView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  @UiThread
  public AccountActivationActivityActivity_ViewBinding(AccountActivationActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivationActivityActivity_ViewBinding(
      final AccountActivationActivityActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field assignment and a click listener.
    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // from the layout or the view is not of the given class, so layout changes fail here at bind
    // time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIvAccountActivitionHead = Utils.findRequiredViewAsType(source, R.id.iv_account_activition_head, "field 'mIvAccountActivitionHead'", ImageView.class);
    target.mTvAccountActivitionTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_activition_title, "field 'mTvAccountActivitionTitle'", TextView.class);
    target.mTvAccountActivitionTip = Utils.findRequiredViewAsType(source, R.id.tv_account_activition_tip, "field 'mTvAccountActivitionTip'", TextView.class);
    target.mClAccountActivitionHead = Utils.findRequiredViewAsType(source, R.id.cl_account_activition_head, "field 'mClAccountActivitionHead'", ConstraintLayout.class);
    target.mEtAccountActivitionName = Utils.findRequiredViewAsType(source, R.id.et_account_activition_name, "field 'mEtAccountActivitionName'", EditText.class);
    target.mTvAccountActivitionNameError = Utils.findRequiredViewAsType(source, R.id.tv_account_activition_name_error, "field 'mTvAccountActivitionNameError'", TextView.class);
    target.mClAccountActivitionName = Utils.findRequiredViewAsType(source, R.id.cl_account_activition_name, "field 'mClAccountActivitionName'", ConstraintLayout.class);
    target.mEtAccountActivitionIdcard = Utils.findRequiredViewAsType(source, R.id.et_account_activition_idcard, "field 'mEtAccountActivitionIdcard'", EditText.class);
    target.mTvAccountActivitionIdcardError = Utils.findRequiredViewAsType(source, R.id.tv_account_activition_idcard_error, "field 'mTvAccountActivitionIdcardError'", TextView.class);
    target.mClAccountActivitionIdcard = Utils.findRequiredViewAsType(source, R.id.cl_account_activition_idcard, "field 'mClAccountActivitionIdcard'", ConstraintLayout.class);
    target.mEtAccountActivitionBankcard = Utils.findRequiredViewAsType(source, R.id.et_account_activition_bankcard, "field 'mEtAccountActivitionBankcard'", EditText.class);
    target.mTvAccountActivitionBankcardError = Utils.findRequiredViewAsType(source, R.id.tv_account_activition_bankcard_error, "field 'mTvAccountActivitionBankcardError'", TextView.class);
    target.mClAccountActivitionBankcard = Utils.findRequiredViewAsType(source, R.id.cl_account_activition_bankcard, "field 'mClAccountActivitionBankcard'", ConstraintLayout.class);
    // Looked up as a TextView rather than an EditText, so the layout may place any TextView
    // subclass under this id.
    target.mEtAccountActivitionCustomerAmount = Utils.findRequiredViewAsType(source, R.id.et_account_activition_customer_amount, "field 'mEtAccountActivitionCustomerAmount'", TextView.class);
    target.mClAccountActivitionCustomerAmount = Utils.findRequiredViewAsType(source, R.id.cl_account_activition_customer_amount, "field 'mClAccountActivitionCustomerAmount'", ConstraintLayout.class);
    target.mEtAccountActivitionMobile = Utils.findRequiredViewAsType(source, R.id.et_account_activition_mobile, "field 'mEtAccountActivitionMobile'", EditText.class);
    target.mTvAccountActivitionMobileError = Utils.findRequiredViewAsType(source, R.id.tv_account_activition_mobile_error, "field 'mTvAccountActivitionMobileError'", TextView.class);
    target.mClAccountActivitionMobile = Utils.findRequiredViewAsType(source, R.id.cl_account_activition_mobile, "field 'mClAccountActivitionMobile'", ConstraintLayout.class);
    target.mEtAccountActivitionCode = Utils.findRequiredViewAsType(source, R.id.et_account_activition_code, "field 'mEtAccountActivitionCode'", EditText.class);
    target.mTvAccountActivitionCodeError = Utils.findRequiredViewAsType(source, R.id.tv_account_activition_code_error, "field 'mTvAccountActivitionCodeError'", TextView.class);
    // Fetched and cast in two steps because the same view also gets a listener; the description
    // names both the field and the method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_account_activition_send_code, "field 'mTvAccountActivitionSendCode' and method 'onViewClicked'");
    target.mTvAccountActivitionSendCode = Utils.castView(view, R.id.tv_account_activition_send_code, "field 'mTvAccountActivitionSendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener ignores repeat clicks that arrive before the next frame, and
    // forwards the view so the activity can branch on which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClAccountActivitionCode = Utils.findRequiredViewAsType(source, R.id.cl_account_activition_code, "field 'mClAccountActivitionCode'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activate_now, "field 'mTvActivateNow' and method 'onViewClicked'");
    target.mTvActivateNow = Utils.castView(view, R.id.tv_activate_now, "field 'mTvActivateNow'", TextView.class);
    activateNowView = view;
    // Shares onViewClicked with the send-code view; only the view argument distinguishes the two
    // actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSupportBank = Utils.findRequiredViewAsType(source, R.id.tv_support_bank, "field 'tvSupportBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is reset.
    AccountActivationActivityActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping every view reference lets the layout be collected even while the activity object
    // lives on.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvAccountActivitionHead = null;
    target.mTvAccountActivitionTitle = null;
    target.mTvAccountActivitionTip = null;
    target.mClAccountActivitionHead = null;
    target.mEtAccountActivitionName = null;
    target.mTvAccountActivitionNameError = null;
    target.mClAccountActivitionName = null;
    target.mEtAccountActivitionIdcard = null;
    target.mTvAccountActivitionIdcardError = null;
    target.mClAccountActivitionIdcard = null;
    target.mEtAccountActivitionBankcard = null;
    target.mTvAccountActivitionBankcardError = null;
    target.mClAccountActivitionBankcard = null;
    target.mEtAccountActivitionCustomerAmount = null;
    target.mClAccountActivitionCustomerAmount = null;
    target.mEtAccountActivitionMobile = null;
    target.mTvAccountActivitionMobileError = null;
    target.mClAccountActivitionMobile = null;
    target.mEtAccountActivitionCode = null;
    target.mTvAccountActivitionCodeError = null;
    target.mTvAccountActivitionSendCode = null;
    target.mClAccountActivitionCode = null;
    target.mTvActivateNow = null;
    target.tvSupportBank = null;

    // The views themselves still hold anonymous listeners that reference the activity, so these
    // are removed as well.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    activateNowView.setOnClickListener(null);
    activateNowView = null;
  }
}
