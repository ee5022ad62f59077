/*
 * Binds CustomerInfoActivity's twelve view fields under a root view, and routes clicks on
 * tv_go_buckle and tv_customer_call to its onViewClicked(View). Every lookup is required and
 * throws IllegalStateException naming the field or method when the id is missing or the view has
 * the wrong type. unbind() clears the fields and detaches both listeners, and a second call
 * throws.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CustomerInfoActivity_ViewBinding implements Unbinder {
  private CustomerInfoActivity target;

  /**
   * These two views have no fields on the activity, so the binding keeps them only to remove their
   * listeners in unbind().
   */
  private View goBuckleView;
  private View callView;

  @UiThread
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInfoActivity_ViewBinding(final CustomerInfoActivity target, View source) {
    this.target = target;
    View view;

    target.mTvTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils
        .findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTvCustomerInfoName = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_info_name, "field 'mTvCustomerInfoName'",
            TextView.class);
    target.mTvCustomerAmount = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_amount, "field 'mTvCustomerAmount'",
            TextView.class);
    target.mTvCustomerHouse = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_house, "field 'mTvCustomerHouse'",
            TextView.class);
    target.mTvCustomerCar = Utils
        .findRequiredViewAsType(source, R.id.tv_customer_car, "field 'mTvCustomerCar'",
            TextView.class);
    target.mTvMarriage = Utils
        .findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    target.mTvUnit = Utils
        .findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvChild = Utils
        .findRequiredViewAsType(source, R.id.tv_child, "field 'mTvChild'", TextView.class);
    target.mTvEducation = Utils
        .findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mTvAge = Utils
        .findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCredits = Utils
        .findRequiredViewAsType(source, R.id.tv_credits, "field 'mTvCredits'", TextView.class);
    // Found as a plain view because only its click is bound. Both listeners call the same handler,
    // which branches on the view id.
    view = Utils
        .findRequiredView(source, R.id.tv_go_buckle, "method 'onViewClicked'");
    goBuckleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_call, "method 'onViewClicked'");
    callView = view;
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
    CustomerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind() throw instead of clearing the fields
    // again.
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvCustomerInfoName = null;
    target.mTvCustomerAmount = null;
    target.mTvCustomerHouse = null;
    target.mTvCustomerCar = null;
    target.mTvMarriage = null;
    target.mTvUnit = null;
    target.mTvChild = null;
    target.mTvEducation = null;
    target.mTvAge = null;
    target.mTvCredits = null;

    // The anonymous listeners capture the activity, so removing them ends the views' hold on it.
    goBuckleView.setOnClickListener(null);
    goBuckleView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
