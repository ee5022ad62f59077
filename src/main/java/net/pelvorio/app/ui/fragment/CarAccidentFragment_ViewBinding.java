/*
 * Binds CarAccidentFragment's list view from its inflated layout and clears it on unbind; binding
 * fails at once if the view is missing or has another type.
 */
package net.pelvorio.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarAccidentFragment_ViewBinding implements Unbinder {
  private CarAccidentFragment target;

  @UiThread
  public CarAccidentFragment_ViewBinding(CarAccidentFragment target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CarAccidentFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
  }
}
