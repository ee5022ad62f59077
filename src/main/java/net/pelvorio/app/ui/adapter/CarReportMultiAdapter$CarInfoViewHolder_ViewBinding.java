/*
 * Fills the seven TextView fields of a car-info view holder from an inflated item view, and clears
 * them later. The constructor finds each view by id under the source view. unbind nulls the
 * holder's references so the views are no longer held through it. Each of the two calls is meant
 * to run once, in that order.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarReportMultiAdapter$CarInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound view holder until unbind runs; after that it is null, which marks the bindings
   * as cleared.
   */
  private CarReportMultiAdapter.CarInfoViewHolder target;

  @UiThread
  public CarReportMultiAdapter$CarInfoViewHolder_ViewBinding(CarReportMultiAdapter.CarInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing under source or
    // the view found is not a TextView.
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvCardDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'mTvCardDate'", TextView.class);
    target.mTvKmNum = Utils.findRequiredViewAsType(source, R.id.tv_km_num, "field 'mTvKmNum'", TextView.class);
    target.mTvQueryDate = Utils.findRequiredViewAsType(source, R.id.tv_query_date, "field 'mTvQueryDate'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarReportMultiAdapter.CarInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mTvModel = null;
    target.mTvCity = null;
    target.mTvCardDate = null;
    target.mTvKmNum = null;
    target.mTvQueryDate = null;
    target.mTvVin = null;
    target.mTvFee = null;
  }
}
