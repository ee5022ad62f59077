/*
 * Binds the header view holder's widgets from an inflated item view, and nulls them again on
 * unbind. The constructor resolves seven views by id under the source view. These are several text
 * views, a nested RecyclerView and two ConstraintLayouts. unbind then drops every reference, and a
 * second call to unbind throws.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarReportMultiAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check in unbind relies on this to detect a repeated call.
   */
  private CarReportMultiAdapter.HeadViewHolder target;

  @UiThread
  public CarReportMultiAdapter$HeadViewHolder_ViewBinding(CarReportMultiAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // The lookups ask for different widget types in this row. Each one fails with an exception
    // that names the field if its id is absent or the view found has another type.
    target.mTvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRvReportHead = Utils.findRequiredViewAsType(source, R.id.rv_report_head, "field 'mRvReportHead'", RecyclerView.class);
    target.mClCarReportHead = Utils.findRequiredViewAsType(source, R.id.cl_car_report_head, "field 'mClCarReportHead'", ConstraintLayout.class);
    target.mTvTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'mTvTotalMileage'", TextView.class);
    target.mTvException = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'mTvException'", TextView.class);
    target.mClMileageInfo = Utils.findRequiredViewAsType(source, R.id.cl_mileage_info, "field 'mClMileageInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarReportMultiAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind throws instead of nulling fields a second
    // time.
    this.target = null;

    target.mTvReportTitle = null;
    target.mTvNum = null;
    target.mRvReportHead = null;
    target.mClCarReportHead = null;
    target.mTvTotalMileage = null;
    target.mTvException = null;
    target.mClMileageInfo = null;
  }
}
