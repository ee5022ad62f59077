/*
 * Binds the brand-header holder's grid RecyclerView from the inflated item view and clears it on
 * unbind; ButterKnife.bind finds this class from the holder's nested class name with _ViewBinding
 * appended.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarBrandkHeaderAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private CarBrandkHeaderAdapter.ContentViewHolder target;

  @UiThread
  public CarBrandkHeaderAdapter$ContentViewHolder_ViewBinding(
      CarBrandkHeaderAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Throws if the item has no RecyclerView with id rv_car_rank; the holder sets its grid layout
    // manager right after binding.
    target.mRvCarRank = Utils.findRequiredViewAsType(source, R.id.rv_car_rank, "field 'mRvCarRank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandkHeaderAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCarRank = null;
  }
}
