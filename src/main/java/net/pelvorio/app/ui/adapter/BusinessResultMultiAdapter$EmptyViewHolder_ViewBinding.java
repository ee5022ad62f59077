/*
 * Fills the empty-state holder's three view fields from its inflated layout and nulls them on
 * unbind, so the holder no longer keeps those views alive.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BusinessResultMultiAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private BusinessResultMultiAdapter.EmptyViewHolder target;

  @UiThread
  public BusinessResultMultiAdapter$EmptyViewHolder_ViewBinding(
      BusinessResultMultiAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type; the holder's constructor uses all three right after binding.
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mViewEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessResultMultiAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.mIvEmpty = null;
    target.mTextTip = null;
    target.mViewEmpty = null;
  }
}
