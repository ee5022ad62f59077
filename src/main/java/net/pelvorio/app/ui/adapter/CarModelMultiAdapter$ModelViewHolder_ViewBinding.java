/*
 * Binds the one inner RecyclerView of a CarModelMultiAdapter model row into the holder's field,
 * and clears it on unbind. A missing or mistyped view under source fails right away with an
 * exception naming the field.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarModelMultiAdapter$ModelViewHolder_ViewBinding implements Unbinder {
  private CarModelMultiAdapter.ModelViewHolder target;

  @UiThread
  public CarModelMultiAdapter$ModelViewHolder_ViewBinding(
      CarModelMultiAdapter.ModelViewHolder target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means any later unbind call throws instead of running twice.
    CarModelMultiAdapter.ModelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
  }
}
