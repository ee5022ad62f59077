/*
 * Connects BusinessActivity's title, toolbar, list, history link and top icon fields to their
 * views under a root view, and routes clicks on the last two to onViewClicked. unbind clears those
 * fields and both listeners, and it throws if called a second time.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class BusinessActivity_ViewBinding implements Unbinder {
  private BusinessActivity target;

  private View viewQueryHistory;

  private View viewQuery;

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // When only the activity is given, its window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvLaw = Utils.findRequiredViewAsType(source, R.id.rv_law, "field 'mRvLaw'", RecyclerView.class);
    // findRequiredView throws if the id is not found; the found view is kept in viewQueryHistory
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_query_history, "field 'mTvQueryHistory' and method 'onViewClicked'");
    target.mTvQueryHistory = Utils.castView(view, R.id.tv_query_history, "field 'mTvQueryHistory'", TextView.class);
    viewQueryHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query, "field 'mIvQuery' and method 'onViewClicked'");
    target.mIvQuery = Utils.castView(view, R.id.iv_query, "field 'mIvQuery'", ImageView.class);
    viewQuery = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable has run, so a
    // double tap on the icon scrolls once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessActivity target = this.target;
    // Calling unbind again after it has cleared target throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvLaw = null;
    target.mTvQueryHistory = null;
    target.mIvQuery = null;

    viewQueryHistory.setOnClickListener(null);
    viewQueryHistory = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
  }
}
