/*
 * Looks up views by id in the activity's layout and stores them in its fields. Clicks on the
 * tv_all_read view are routed to onViewClicked. Each lookup is required, and the error names the
 * field or method when a view is missing or has the wrong type. unbind clears those fields and the
 * click listener. It can run once per binding, and a second call throws.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class SystemMessageActivitty_ViewBinding implements Unbinder {
  private SystemMessageActivitty target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View viewTvAllRead;

  @UiThread
  public SystemMessageActivitty_ViewBinding(SystemMessageActivitty target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivitty_ViewBinding(final SystemMessageActivitty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSystemMessage = Utils.findRequiredViewAsType(source, R.id.system_message, "field 'mSystemMessage'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_read, "method 'onViewClicked'");
    viewTvAllRead = view;
    // The debouncing listener drops clicks that come too quickly after one another before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivitty target = this.target;
    // target becomes null after the first unbind, so this guard makes any repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSystemMessage = null;

    viewTvAllRead.setOnClickListener(null);
    viewTvAllRead = null;
  }
}
