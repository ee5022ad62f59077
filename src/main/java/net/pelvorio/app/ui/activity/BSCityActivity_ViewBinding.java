/*
 * Assigns the activity's title, toolbar and indexed-list fields from views found by id, by default
 * under the window's decor view. unbind clears them and throws if called again.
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

public class BSCityActivity_ViewBinding implements Unbinder {
  private BSCityActivity target;

  @UiThread
  public BSCityActivity_ViewBinding(BSCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BSCityActivity_ViewBinding(BSCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, and its message
    // names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mIlHouseCity = Utils.findRequiredViewAsType(source, R.id.il_house_city, "field 'mIlHouseCity'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BSCityActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIlHouseCity = null;
  }
}
