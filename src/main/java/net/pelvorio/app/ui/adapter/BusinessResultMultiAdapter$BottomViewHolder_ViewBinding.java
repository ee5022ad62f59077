/*
 * Binds the bottom row holder's single text view from an inflated item view and releases it again;
 * ButterKnife.bind locates this class by the holder's class name plus _ViewBinding and calls its
 * constructor.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BusinessResultMultiAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private BusinessResultMultiAdapter.BottomViewHolder target;

  @UiThread
  public BusinessResultMultiAdapter$BottomViewHolder_ViewBinding(
      BusinessResultMultiAdapter.BottomViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessResultMultiAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
