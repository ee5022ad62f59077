/*
 * Binds HouseCityActivity's title, toolbar and index layout fields to views found by id, and nulls
 * them again on unbind(). No click listeners are attached, so this class keeps no views of its
 * own.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yokeyword.indexablerv.IndexableLayout;

import net.pelvorio.app.R;

public class HouseCityActivity_ViewBinding implements Unbinder {
  private HouseCityActivity target;

  @UiThread
  public HouseCityActivity_ViewBinding(HouseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * contain all three views.
   */
  @UiThread
  public HouseCityActivity_ViewBinding(HouseCityActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIlHouseCity = Utils.findRequiredViewAsType(source, R.id.il_house_city, "field 'mIlHouseCity'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseCityActivity target = this.target;
    // A second unbind() throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIlHouseCity = null;
  }
}
