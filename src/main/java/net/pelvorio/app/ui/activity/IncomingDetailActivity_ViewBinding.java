/*
 * Finds the incoming detail screen's views under a given root and stores them in the activity's
 * fields. Taps on the rebate rules text go to the activity's no-argument onViewClicked(). Every
 * lookup is required, so a layout missing any id fails in the constructor. unbind() clears the
 * fields and the rules listener, and it refuses a second call.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class IncomingDetailActivity_ViewBinding implements Unbinder {
  private IncomingDetailActivity target;

  /**
   * Kept only so that unbind() can remove the click listener from the rules text.
   */
  private View rebateRulesView;

  @UiThread
  public IncomingDetailActivity_ViewBinding(IncomingDetailActivity target) {
    // Searches from the window's decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomingDetailActivity_ViewBinding(final IncomingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvLoanUserName = Utils.findRequiredViewAsType(source, R.id.tv_loan_user_name, "field 'mTvLoanUserName'", TextView.class);
    target.mTvLoanUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_loan_user_mobile, "field 'mTvLoanUserMobile'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'mTvIntoTime'", TextView.class);
    target.mTvIntoState = Utils.findRequiredViewAsType(source, R.id.tv_into_state, "field 'mTvIntoState'", TextView.class);
    target.mTvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'mTvLoanAmount'", TextView.class);
    target.mTvRetateAmount = Utils.findRequiredViewAsType(source, R.id.tv_retate_amount, "field 'mTvRetateAmount'", TextView.class);
    target.mRvIdea = Utils.findRequiredViewAsType(source, R.id.rv_idea, "field 'mRvIdea'", RecyclerView.class);
    // The rules text needs both a field and a listener, so it is fetched uncast first. The uncast
    // view is the one stored and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_rebate_rules, "field 'mTvRebateRules' and method 'onViewClicked'");
    target.mTvRebateRules = Utils.castView(view, R.id.tv_rebate_rules, "field 'mTvRebateRules'", TextView.class);
    rebateRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the activity's handler takes no arguments and
        // reads the rebate type itself.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomingDetailActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvLoanUserName = null;
    target.mTvLoanUserMobile = null;
    target.mTvProductName = null;
    target.mTvIntoTime = null;
    target.mTvIntoState = null;
    target.mTvLoanAmount = null;
    target.mTvRetateAmount = null;
    target.mRvIdea = null;
    target.mTvRebateRules = null;

    // Detaching the listener drops the view's link to the anonymous listener, and through it to
    // the activity.
    rebateRulesView.setOnClickListener(null);
    rebateRulesView = null;
  }
}
