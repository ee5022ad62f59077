/*
 * Connects LoanContractSigningActivity's view fields to views found by id, and routes clicks on
 * three views to its onViewClicked. Those three views are held in this binder's own fields so
 * unbind can detach their listeners and drop every reference. The constructor that takes only the
 * activity searches the window's decor view.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LoanContractSigningActivity_ViewBinding implements Unbinder {
  private LoanContractSigningActivity target;

  /**
   * This binder keeps its own reference to each clickable view, so unbind can remove the listener
   * even after the activity field is cleared.
   */
  private View viewPaymentMethod;

  private View viewContractSigningNext;

  private View viewMineContract;

  @UiThread
  public LoanContractSigningActivity_ViewBinding(LoanContractSigningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanContractSigningActivity_ViewBinding(final LoanContractSigningActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtLoanRealName = Utils.findRequiredViewAsType(source, R.id.et_loan_real_name, "field 'mEtLoanRealName'", EditText.class);
    target.mEtLoanIdCard = Utils.findRequiredViewAsType(source, R.id.et_loan_id_card, "field 'mEtLoanIdCard'", EditText.class);
    target.mEtLoanMobile = Utils.findRequiredViewAsType(source, R.id.et_loan_mobile, "field 'mEtLoanMobile'", EditText.class);
    target.mEtLoanAddress = Utils.findRequiredViewAsType(source, R.id.et_loan_address, "field 'mEtLoanAddress'", EditText.class);
    target.mEtLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'mEtLoanAmount'", EditText.class);
    // This view is both a field and a click target, so it is found once and then cast, with a
    // description that names both uses.
    view = Utils.findRequiredView(source, R.id.tv_payment_method, "field 'mTvPaymentMethod' and method 'onViewClicked'");
    target.mTvPaymentMethod = Utils.castView(view, R.id.tv_payment_method, "field 'mTvPaymentMethod'", TextView.class);
    viewPaymentMethod = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked with the
    // clicked view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtCollectionAmount = Utils.findRequiredViewAsType(source, R.id.tv_collection_amount, "field 'mEtCollectionAmount'", EditText.class);
    target.mEtCollectionAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_collection_amount_unit, "field 'mEtCollectionAmountUnit'", TextView.class);
    target.mTvContractSigningFee = Utils.findRequiredViewAsType(source, R.id.tv_contract_signing_fee, "field 'mTvContractSigningFee'", TextView.class);
    // The next button gets the same debounced listener. onViewClicked then applies CallThrottle as
    // a second guard before submit.
    view = Utils.findRequiredView(source, R.id.tv_contract_signing_next, "field 'mTvContractSigningNext' and method 'onViewClicked'");
    target.mTvContractSigningNext = Utils.castView(view, R.id.tv_contract_signing_next, "field 'mTvContractSigningNext'", TextView.class);
    viewContractSigningNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The my-contract view has no field on the activity. It is looked up only to attach the click
    // listener and is kept only in viewMineContract.
    view = Utils.findRequiredView(source, R.id.tv_mine_contract, "method 'onViewClicked'");
    viewMineContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanContractSigningActivity target = this.target;
    // unbind works only once. target is cleared first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtLoanRealName = null;
    target.mEtLoanIdCard = null;
    target.mEtLoanMobile = null;
    target.mEtLoanAddress = null;
    target.mEtLoanAmount = null;
    target.mTvPaymentMethod = null;
    target.mEtCollectionAmount = null;
    target.mEtCollectionAmountUnit = null;
    target.mTvContractSigningFee = null;
    target.mTvContractSigningNext = null;

    // Listeners are removed before the view references are dropped, so these views can no longer
    // call into the activity after unbind.
    viewPaymentMethod.setOnClickListener(null);
    viewPaymentMethod = null;
    viewContractSigningNext.setOnClickListener(null);
    viewContractSigningNext = null;
    viewMineContract.setOnClickListener(null);
    viewMineContract = null;
  }
}
