/*
 * Looks up the bottom row's TextView in the inflated item view, stores it on the BottomViewHolder,
 * and releases it again on unbind.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawResultMultiAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private LawResultMultiAdapter.BottomViewHolder target;

  @UiThread
  public LawResultMultiAdapter$BottomViewHolder_ViewBinding(
      LawResultMultiAdapter.BottomViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.textview or that view is not a TextView; the quoted field
    // name appears in the error.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawResultMultiAdapter.BottomViewHolder target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
