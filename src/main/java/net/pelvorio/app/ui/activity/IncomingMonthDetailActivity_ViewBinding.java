/*
 * Finds the month detail screen's eight views under a given root and stores them in the activity's
 * fields, with no click listeners. Every lookup is required, so a missing id fails in the
 * constructor. unbind() nulls the fields and throws if called a second time.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class IncomingMonthDetailActivity_ViewBinding implements Unbinder {
  private IncomingMonthDetailActivity target;

  @UiThread
  public IncomingMonthDetailActivity_ViewBinding(IncomingMonthDetailActivity target) {
    // Uses the window's decor view, so ids are found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomingMonthDetailActivity_ViewBinding(IncomingMonthDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both looks up and casts. The description string names the field in
    // the error raised when the id is missing or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvIncomingMonth = Utils.findRequiredViewAsType(source, R.id.tv_incoming_month, "field 'mTvIncomingMonth'", TextView.class);
    target.mTvIncomingSettlementState = Utils.findRequiredViewAsType(source, R.id.tv_incoming_settlement_state, "field 'mTvIncomingSettlementState'", TextView.class);
    target.mTvIncomingNum = Utils.findRequiredViewAsType(source, R.id.tv_incoming_num, "field 'mTvIncomingNum'", TextView.class);
    target.mTvLoanNum = Utils.findRequiredViewAsType(source, R.id.tv_loan_num, "field 'mTvLoanNum'", TextView.class);
    target.mTvRebateAmount = Utils.findRequiredViewAsType(source, R.id.tv_rebate_amount, "field 'mTvRebateAmount'", TextView.class);
    target.mRvIncomingMonthDatail = Utils.findRequiredViewAsType(source, R.id.rv_incoming_month_datail, "field 'mRvIncomingMonthDatail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomingMonthDetailActivity target = this.target;
    // target becomes null after the first unbind(), which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvIncomingMonth = null;
    target.mTvIncomingSettlementState = null;
    target.mTvIncomingNum = null;
    target.mTvLoanNum = null;
    target.mTvRebateAmount = null;
    target.mRvIncomingMonthDatail = null;
  }
}
