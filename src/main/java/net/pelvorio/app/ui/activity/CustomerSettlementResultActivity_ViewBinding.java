/*
 * Ties each of the 19 view fields of CustomerSettlementResultActivity to its view in the layout,
 * and clears them all again on unbind. No click listeners are set here; the activity handles
 * navigation itself with its toolbar listener and onKeyDown. Views are found in a fixed order that
 * differs from the order the fields are declared in. unbind nulls exactly the same set, so a field
 * added to one list must be added to the other as well.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CustomerSettlementResultActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; once it is null, the bindings count as cleared.
   */
  private CustomerSettlementResultActivity target;

  @UiThread
  public CustomerSettlementResultActivity_ViewBinding(CustomerSettlementResultActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSettlementResultActivity_ViewBinding(CustomerSettlementResultActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the
    // source view tree or the view has another type. So every id listed here must exist in the
    // bound layout, or the screen fails at startup.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'mTvCustomerCount'", TextView.class);
    // Only the RecyclerView type is checked here. adjustOrderListHeight later casts this view's
    // layout params to LinearLayout.LayoutParams, so the layout must also give it a LinearLayout
    // parent.
    target.mRvCustomerOrder = Utils.findRequiredViewAsType(source, R.id.rv_customer_order, "field 'mRvCustomerOrder'", RecyclerView.class);
    target.mTvExecutive = Utils.findRequiredViewAsType(source, R.id.tv_executive, "field 'mTvExecutive'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    target.mTvCustomerOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_customer_order_total_price, "field 'mTvCustomerOrderTotalPrice'", TextView.class);
    target.mTvSettlementDetail = Utils.findRequiredViewAsType(source, R.id.tv_settlement_detail, "field 'mTvSettlementDetail'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvSettlement = Utils.findRequiredViewAsType(source, R.id.iv_settlement, "field 'mIvSettlement'", ImageView.class);
    target.mTvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
    target.mTvSettltmentTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_settltment_total_price, "field 'mTvSettltmentTotalPrice'", TextView.class);
    target.mClSettlementResult = Utils.findRequiredViewAsType(source, R.id.cl_settlement_result, "field 'mClSettlementResult'", ConstraintLayout.class);
    target.mLlCustomerOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_order_info, "field 'mLlCustomerOrderInfo'", LinearLayout.class);
    target.mTvExecutiveTip = Utils.findRequiredViewAsType(source, R.id.tv_executive_tip, "field 'mTvExecutiveTip'", TextView.class);
    target.mTvBuyTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_buy_time_tip, "field 'mTvBuyTimeTip'", TextView.class);
    target.mRlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'mRlOrder'", RelativeLayout.class);
    target.mRlOrderInfoLine = Utils.findRequiredViewAsType(source, R.id.rl_order_info_line, "field 'mRlOrderInfoLine'", RelativeLayout.class);
    target.mRlOrderInfo = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'mRlOrderInfo'", RelativeLayout.class);
    target.mTvCustomerOrderTotalPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_customer_order_total_price_tip, "field 'mTvCustomerOrderTotalPriceTip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CustomerSettlementResultActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's views be released; after this the activity must not
    // use any of them.
    target.mToolBar = null;
    target.mTvCustomerCount = null;
    target.mRvCustomerOrder = null;
    target.mTvExecutive = null;
    target.mTvBuyTime = null;
    target.mTvCustomerOrderTotalPrice = null;
    target.mTvSettlementDetail = null;
    target.mTvTitle = null;
    target.mIvSettlement = null;
    target.mTvSettlement = null;
    target.mTvSettltmentTotalPrice = null;
    target.mClSettlementResult = null;
    target.mLlCustomerOrderInfo = null;
    target.mTvExecutiveTip = null;
    target.mTvBuyTimeTip = null;
    target.mRlOrder = null;
    target.mRlOrderInfoLine = null;
    target.mRlOrderInfo = null;
    target.mTvCustomerOrderTotalPriceTip = null;
  }
}
