/*
 * Binds the two views of a CarCityAdapter content row into the holder's fields, and clears them
 * again on unbind. findRequiredViewAsType looks each id up under source, and fails with an
 * exception carrying the field description if the view is missing or has the wrong type.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarCityAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private CarCityAdapter.ContentViewHolder target;

  @UiThread
  public CarCityAdapter$ContentViewHolder_ViewBinding(CarCityAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.mIvBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'mIvBrandLogo'", ImageView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCityAdapter.ContentViewHolder target = this.target;
    // Taking target and nulling it before clearing the fields means a second unbind call throws
    // instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBrandLogo = null;
    target.mTvBrandName = null;
  }
}
