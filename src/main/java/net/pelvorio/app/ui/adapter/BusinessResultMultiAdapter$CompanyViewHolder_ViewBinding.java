/*
 * Looks up the company row holder's nested RecyclerView in the inflated item view and clears the
 * reference on unbind; ButterKnife.bind reaches this constructor through the holder's class name
 * with _ViewBinding appended.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BusinessResultMultiAdapter$CompanyViewHolder_ViewBinding implements Unbinder {
  private BusinessResultMultiAdapter.CompanyViewHolder target;

  @UiThread
  public BusinessResultMultiAdapter$CompanyViewHolder_ViewBinding(
      BusinessResultMultiAdapter.CompanyViewHolder target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessResultMultiAdapter.CompanyViewHolder target = this.target;
    // A second unbind throws here, because target is set to null on the first call before the view
    // field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
  }
}
