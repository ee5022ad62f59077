/*
 * Binds the example-count holder's container layout and count text view from the item view and
 * clears both on unbind.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BusinessResultMultiAdapter$ExampleViewHolder_ViewBinding implements Unbinder {
  private BusinessResultMultiAdapter.ExampleViewHolder target;

  @UiThread
  public BusinessResultMultiAdapter$ExampleViewHolder_ViewBinding(
      BusinessResultMultiAdapter.ExampleViewHolder target, View source) {
    this.target = target;

    // The field named mClInquireHead is filled from the view with id cl_example; the adapter casts
    // this view's layout params to RecyclerView.LayoutParams, so it must be the item's root.
    target.mClInquireHead = Utils.findRequiredViewAsType(source, R.id.cl_example, "field 'mClInquireHead'", ConstraintLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessResultMultiAdapter.ExampleViewHolder target = this.target;
    // Throws when unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClInquireHead = null;
    target.mTvNum = null;
  }
}
