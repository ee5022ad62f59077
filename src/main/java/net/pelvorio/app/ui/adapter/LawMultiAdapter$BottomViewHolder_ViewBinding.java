/*
 * Links a LawMultiAdapter.BottomViewHolder to its row: the constructor looks up the text view with
 * id textview and stores it in mTextView, and unbind clears that field again.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawMultiAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private LawMultiAdapter.BottomViewHolder viewHolder;

  @UiThread
  public LawMultiAdapter$BottomViewHolder_ViewBinding(LawMultiAdapter.BottomViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    viewHolder.mTextView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable after the stored reference is nulled. Clearing the
    // reference first makes unbind single-use, so a second call throws.
    LawMultiAdapter.BottomViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.mTextView = null;
  }
}
