/*
 * Binds the RecyclerView with id recycleview onto a LostViewHolder, which then gets a linear
 * layout manager and a nested adapter, and clears it on unbind.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawResultMultiAdapter$LostViewHolder_ViewBinding implements Unbinder {
  private LawResultMultiAdapter.LostViewHolder target;

  @UiThread
  public LawResultMultiAdapter$LostViewHolder_ViewBinding(
      LawResultMultiAdapter.LostViewHolder target, View source) {
    this.target = target;

    // Throws naming mRecycleview if the view is absent or not a RecyclerView.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawResultMultiAdapter.LostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Makes a repeated unbind fail.
    this.target = null;

    target.mRecycleview = null;
  }
}
