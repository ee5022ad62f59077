/*
 * Binds the single nested RecyclerView of the detail-list view holder and clears it on unbind. The
 * constructor and unbind are meant to run once each, in that order.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarReportMultiAdapter$ReportViewHolder_ViewBinding implements Unbinder {
  private CarReportMultiAdapter.ReportViewHolder target;

  @UiThread
  public CarReportMultiAdapter$ReportViewHolder_ViewBinding(CarReportMultiAdapter.ReportViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception that names the field if the id is missing or the view is not a
    // RecyclerView.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarReportMultiAdapter.ReportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field makes a repeated unbind call fail at the check above.
    this.target = null;

    target.mRecycleview = null;
  }
}
