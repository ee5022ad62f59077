/*
 * Connects MinePolicyActivity's four view fields, including the refresh layout, to views found by
 * id under a root view, and clears them again in unbind.
 */
package net.pelvorio.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class MinePolicyActivity_ViewBinding implements Unbinder {
  private MinePolicyActivity target;

  @UiThread
  public MinePolicyActivity_ViewBinding(MinePolicyActivity target) {
    // The window's decor view serves as the root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePolicyActivity_ViewBinding(MinePolicyActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, when the id is missing or its view
    // is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvMinePolicy = Utils.findRequiredViewAsType(source, R.id.rv_mine_policy, "field 'mRvMinePolicy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePolicyActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvMinePolicy = null;
    target.mRefreshLayout = null;
  }
}
