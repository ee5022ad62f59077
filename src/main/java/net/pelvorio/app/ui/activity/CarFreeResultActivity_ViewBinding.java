/*
 * Binds CarFreeResultActivity's six view fields to views found by ID under a root view, with no
 * click listeners, and nulls them again in unbind, which may run only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CarFreeResultActivity_ViewBinding implements Unbinder {
  private CarFreeResultActivity target;

  @UiThread
  public CarFreeResultActivity_ViewBinding(CarFreeResultActivity target) {
    // Without an explicit root, the window's decor view is searched, covering the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarFreeResultActivity_ViewBinding(CarFreeResultActivity target, View source) {
    this.target = target;

    // A missing ID or wrong view type throws, with the quoted field name in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mClCarHappen = Utils.findRequiredViewAsType(source, R.id.cl_car_happen, "field 'mClCarHappen'", ConstraintLayout.class);
    target.mClCarDealerPrice = Utils.findRequiredViewAsType(source, R.id.cl_car_dealer_price, "field 'mClCarDealerPrice'", ConstraintLayout.class);
    target.mClCarPersonalPrice = Utils.findRequiredViewAsType(source, R.id.cl_car_personal_price, "field 'mClCarPersonalPrice'", ConstraintLayout.class);
    target.mClCarPrecise = Utils.findRequiredViewAsType(source, R.id.cl_car_precise, "field 'mClCarPrecise'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFreeResultActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mClCarHappen = null;
    target.mClCarDealerPrice = null;
    target.mClCarPersonalPrice = null;
    target.mClCarPrecise = null;
  }
}
