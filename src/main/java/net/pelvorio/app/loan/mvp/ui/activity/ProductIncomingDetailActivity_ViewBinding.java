/*
 * Connects the fields of ProductIncomingDetailActivity to the views with matching ids in a source
 * view, and routes clicks on the rebate-rules view to onViewClicked. Binding happens in the
 * constructor, and the one-argument form uses the activity window's decor view as the source. The
 * rebate-rules view is also kept in rebateRulesView, so that unbind can remove its click listener
 * after clearing every field. unbind can succeed only once, because a second call throws.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class ProductIncomingDetailActivity_ViewBinding implements Unbinder {
  private ProductIncomingDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener. The activity field that points at the same
   * view is cleared separately.
   */
  private View rebateRulesView;

  @UiThread
  public ProductIncomingDetailActivity_ViewBinding(ProductIncomingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductIncomingDetailActivity_ViewBinding(ProductIncomingDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // Looked up once as a plain View, so the same reference can be cast to the field type, stored
    // here and given a listener.
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_rebate_rules, "field 'mTvRebateRules' and method 'onViewClicked'");
    target.mTvRebateRules = Utils.castView(view, R.id.tv_rebate_rules, "field 'mTvRebateRules'", TextView.class);
    rebateRulesView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so
    // one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the captured constructor parameter, not the field, so clearing this.target
        // in unbind does not affect it.
        target.onViewClicked();
      }
    });
    // Views that only receive background colors are bound as plain View, with no cast.
    target.mVReviewStart = Utils.findRequiredView(source, R.id.v_review_start, "field 'mVReviewStart'");
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mTvReview'", TextView.class);
    target.mVReviewEnd = Utils.findRequiredView(source, R.id.v_review_end, "field 'mVReviewEnd'");
    target.mVLoanStart = Utils.findRequiredView(source, R.id.v_loan_start, "field 'mVLoanStart'");
    target.mTvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'mTvLoan'", TextView.class);
    target.mVLoanEnd = Utils.findRequiredView(source, R.id.v_loan_end, "field 'mVLoanEnd'");
    target.mVRebateStart = Utils.findRequiredView(source, R.id.v_rebate_start, "field 'mVRebateStart'");
    target.mTvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'mTvRebate'", TextView.class);
    target.mTvRebateTip = Utils.findRequiredViewAsType(source, R.id.tv_rebate_tip, "field 'mTvRebateTip'", TextView.class);
    target.mClIncomingState = Utils.findRequiredViewAsType(source, R.id.cl_incoming_state, "field 'mClIncomingState'", LinearLayout.class);
    target.mClIncomingStateRefused = Utils.findRequiredViewAsType(source, R.id.cl_incoming_state_refused, "field 'mClIncomingStateRefused'", LinearLayout.class);
    target.mTvLoanUserName = Utils.findRequiredViewAsType(source, R.id.tv_loan_user_name, "field 'mTvLoanUserName'", TextView.class);
    target.mTvLoanUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_loan_user_mobile, "field 'mTvLoanUserMobile'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'mTvIntoTime'", TextView.class);
    target.mTvIntoState = Utils.findRequiredViewAsType(source, R.id.tv_into_state, "field 'mTvIntoState'", TextView.class);
    target.mTvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'mTvLoanAmount'", TextView.class);
    target.mTvRetateAmount = Utils.findRequiredViewAsType(source, R.id.tv_retate_amount, "field 'mTvRetateAmount'", TextView.class);
    target.mRvIdea = Utils.findRequiredViewAsType(source, R.id.rv_idea, "field 'mRvIdea'", RecyclerView.class);
    target.mRlLoanAmount = Utils.findRequiredViewAsType(source, R.id.rl_loan_amount, "field 'mRlLoanAmount'", RelativeLayout.class);
    target.mTvIdeaTip = Utils.findRequiredViewAsType(source, R.id.tv_idea_tip, "field 'mTvIdeaTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductIncomingDetailActivity target = this.target;
    // Rejects a second unbind, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvRebateRules = null;
    target.mVReviewStart = null;
    target.mTvReview = null;
    target.mVReviewEnd = null;
    target.mVLoanStart = null;
    target.mTvLoan = null;
    target.mVLoanEnd = null;
    target.mVRebateStart = null;
    target.mTvRebate = null;
    target.mTvRebateTip = null;
    target.mClIncomingState = null;
    target.mClIncomingStateRefused = null;
    target.mTvLoanUserName = null;
    target.mTvLoanUserMobile = null;
    target.mTvProductName = null;
    target.mTvIntoTime = null;
    target.mTvIntoState = null;
    target.mTvLoanAmount = null;
    target.mTvRetateAmount = null;
    target.mRvIdea = null;
    target.mRlLoanAmount = null;
    target.mTvIdeaTip = null;

    // Detaches the listener before dropping the reference, so the view no longer holds a callback
    // into the activity.
    rebateRulesView.setOnClickListener(null);
    rebateRulesView = null;
  }
}
