/*
 * Fills LawMultiAdapter.LostViewHolder's mRecycleview with the RecyclerView under id recycleview
 * and clears it in unbind. The id is the same one CarriedOutViewHolder's binding uses, because
 * both holders inflate the same layout.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawMultiAdapter$LostViewHolder_ViewBinding implements Unbinder {
  private LawMultiAdapter.LostViewHolder viewHolder;

  @UiThread
  public LawMultiAdapter$LostViewHolder_ViewBinding(LawMultiAdapter.LostViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    viewHolder.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawMultiAdapter.LostViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first turns any repeated unbind into an IllegalStateException rather
    // than a second clear.
    this.viewHolder = null;

    viewHolder.mRecycleview = null;
  }
}
