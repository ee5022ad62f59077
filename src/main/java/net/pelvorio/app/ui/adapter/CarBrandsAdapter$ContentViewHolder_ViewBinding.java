/*
 * Binds the brand row holder's logo image and name text from the inflated item view and sets both
 * back to null on unbind; ButterKnife.bind reaches this constructor through the holder's class
 * name.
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

public class CarBrandsAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private CarBrandsAdapter.ContentViewHolder target;

  @UiThread
  public CarBrandsAdapter$ContentViewHolder_ViewBinding(CarBrandsAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has a different type, naming the field
    // in the message.
    target.mIvBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'mIvBrandLogo'", ImageView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandsAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBrandLogo = null;
    target.mTvBrandName = null;
  }
}
