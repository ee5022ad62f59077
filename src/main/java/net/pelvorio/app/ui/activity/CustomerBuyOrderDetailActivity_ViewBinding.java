/*
 * Binds the detail screen's eight view fields from a root view and nulls them again on unbind.
 * Seven of the lookups are checked against a view type, while the settlement background is fetched
 * as a plain View. The target field is the only state and records whether the bindings are still
 * live.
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

public class CustomerBuyOrderDetailActivity_ViewBinding implements Unbinder {
  private CustomerBuyOrderDetailActivity target;

  @UiThread
  public CustomerBuyOrderDetailActivity_ViewBinding(CustomerBuyOrderDetailActivity target) {
    // Uses the activity window's decor view as the root, so the ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerBuyOrderDetailActivity_ViewBinding(CustomerBuyOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field when the id is missing or the view
    // has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvCustomerOrder = Utils.findRequiredViewAsType(source, R.id.rv_customer_order, "field 'mRvCustomerOrder'", RecyclerView.class);
    target.mTvExecutive = Utils.findRequiredViewAsType(source, R.id.tv_executive, "field 'mTvExecutive'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    target.mTvCustomerOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_customer_order_total_price, "field 'mTvCustomerOrderTotalPrice'", TextView.class);
    target.mTvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'mTvCustomerCount'", TextView.class);
    // Fetched as a plain View, so only the view's presence is checked and no cast is made.
    target.mVSettlementDetailBg = Utils.findRequiredView(source, R.id.v_settlement_detail_bg, "field 'mVSettlementDetailBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerBuyOrderDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // cleared.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvCustomerOrder = null;
    target.mTvExecutive = null;
    target.mTvBuyTime = null;
    target.mTvCustomerOrderTotalPrice = null;
    target.mTvCustomerCount = null;
    target.mVSettlementDetailBg = null;
  }
}
