/*
 * Binds CarCityActivity's view fields to views found by ID under a root view. It routes clicks on
 * view_second to the activity's onViewClicked, through a listener that ignores rapid repeat
 * clicks. unbind reverses this once: it nulls the fields and detaches the listener, and a second
 * call throws.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.yokeyword.indexablerv.IndexableLayout;

import net.pelvorio.app.R;

public class CarCityActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared.
   */
  private CarCityActivity target;

  /**
   * Kept here so unbind can still remove its click listener after the activity's field is nulled.
   */
  private View viewSecond;

  @UiThread
  public CarCityActivity_ViewBinding(CarCityActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarCityActivity_ViewBinding(final CarCityActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIlCarBrands = Utils.findRequiredViewAsType(source, R.id.il_car_brands, "field 'mIlCarBrands'", IndexableLayout.class);
    target.mRvCarBrandSecond = Utils.findRequiredViewAsType(source, R.id.rv_car_brand_second, "field 'mRvCarBrandSecond'", RecyclerView.class);
    viewSecond = Utils.findRequiredView(source, R.id.view_second, "field 'mViewSecond' and method 'onViewClicked'");
    target.mViewSecond = viewSecond;
    viewSecond.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCityActivity target = this.target;
    // Stops a second unbind, which would otherwise dereference viewSecond after it was set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIlCarBrands = null;
    target.mRvCarBrandSecond = null;
    target.mViewSecond = null;

    viewSecond.setOnClickListener(null);
    viewSecond = null;
  }
}
