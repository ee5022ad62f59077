/*
 * Binds the grid, heading and nationwide-option views of a CarCityHeaderAdapter header row into
 * the holder's fields, and releases them on unbind. Each lookup is by id under source, and a
 * missing or mistyped view fails at once with an exception naming the field, not later during
 * binding.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarCityHeaderAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private CarCityHeaderAdapter.ContentViewHolder target;

  @UiThread
  public CarCityHeaderAdapter$ContentViewHolder_ViewBinding(CarCityHeaderAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.mRvCarRank = Utils.findRequiredViewAsType(source, R.id.rv_car_rank, "field 'mRvCarRank'", RecyclerView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mTvRank'", TextView.class);
    target.mTvNational = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'mTvNational'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCityHeaderAdapter.ContentViewHolder target = this.target;
    // Nulling target first turns a repeated unbind into an exception rather than a silent second
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCarRank = null;
    target.mTvRank = null;
    target.mTvNational = null;
  }
}
