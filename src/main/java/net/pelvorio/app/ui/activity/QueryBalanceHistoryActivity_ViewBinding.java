/*
 * Binds the views of the balance-history activity to its fields and clears them again. The
 * two-argument constructor looks up each required view by id under the given root and type-checks
 * it into the activity's field; the one-argument form uses the window's decor view as that root.
 * unbind nulls the fields and must be called at most once, because target doubles as the "already
 * cleared" marker.
 */
package net.pelvorio.app.ui.activity;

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

public class QueryBalanceHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads and clears it to detect a
   * repeated call.
   */
  private QueryBalanceHistoryActivity target;

  @UiThread
  public QueryBalanceHistoryActivity_ViewBinding(QueryBalanceHistoryActivity target) {
    // The decor view is the window's root, so a view with a matching id anywhere in the window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryBalanceHistoryActivity_ViewBinding(QueryBalanceHistoryActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvQueryHistory = Utils.findRequiredViewAsType(source, R.id.rv_query_history, "field 'mRvQueryHistory'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryBalanceHistoryActivity target = this.target;
    // A second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvQueryHistory = null;
    target.mRefreshLayout = null;
  }
}
