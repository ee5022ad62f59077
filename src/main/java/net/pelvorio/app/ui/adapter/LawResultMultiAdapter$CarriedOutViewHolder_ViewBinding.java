/*
 * Binds the RecyclerView with id recycleview from the item view onto a CarriedOutViewHolder and
 * clears that reference on unbind.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawResultMultiAdapter$CarriedOutViewHolder_ViewBinding implements Unbinder {
  private LawResultMultiAdapter.CarriedOutViewHolder target;

  @UiThread
  public LawResultMultiAdapter$CarriedOutViewHolder_ViewBinding(
      LawResultMultiAdapter.CarriedOutViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming mRecycleview if the id is absent or holds another view type.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawResultMultiAdapter.CarriedOutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any repeat unbind hit the check above.
    this.target = null;

    target.mRecycleview = null;
  }
}
