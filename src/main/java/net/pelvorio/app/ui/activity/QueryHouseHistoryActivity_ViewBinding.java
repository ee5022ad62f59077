/*
 * Connects the query history screen's fields to views in its layout, then releases them. The
 * constructor looks up five views by resource id and assigns them into the activity's fields.
 * unbind clears those fields and the stored target, so it must follow construction and can succeed
 * only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class QueryHouseHistoryActivity_ViewBinding implements Unbinder {
  private QueryHouseHistoryActivity target;

  @UiThread
  public QueryHouseHistoryActivity_ViewBinding(QueryHouseHistoryActivity target) {
    // With no root view given, views are searched under the activity window's decor view, which
    // holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryHouseHistoryActivity_ViewBinding(QueryHouseHistoryActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvQueryHistory = Utils.findRequiredViewAsType(source, R.id.rv_query_history, "field 'mRvQueryHistory'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryHouseHistoryActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtSearch = null;
    target.mRvQueryHistory = null;
    target.mRefreshLayout = null;
  }
}
