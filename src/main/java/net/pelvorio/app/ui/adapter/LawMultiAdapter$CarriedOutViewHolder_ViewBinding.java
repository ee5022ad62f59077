/*
 * Fills LawMultiAdapter.CarriedOutViewHolder's mRecycleview with the RecyclerView found under id
 * recycleview, and unbind sets it back to null. Utils.findRequiredViewAsType throws if that view
 * is missing or has another type.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawMultiAdapter$CarriedOutViewHolder_ViewBinding implements Unbinder {
  private LawMultiAdapter.CarriedOutViewHolder viewHolder;

  @UiThread
  public LawMultiAdapter$CarriedOutViewHolder_ViewBinding(LawMultiAdapter.CarriedOutViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    viewHolder.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawMultiAdapter.CarriedOutViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored holder before its field means a repeat unbind finds null and throws
    // IllegalStateException instead of clearing twice.
    this.viewHolder = null;

    viewHolder.mRecycleview = null;
  }
}
