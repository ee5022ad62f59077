/*
 * Binds BuckleOrderFragment's list and refresh layout from its inflated view and clears both
 * fields on unbind; findRequiredViewAsType fails at bind time if either view is missing or has
 * another type.
 */
package net.pelvorio.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class BuckleOrderFragment_ViewBinding implements Unbinder {
  private BuckleOrderFragment target;

  @UiThread
  public BuckleOrderFragment_ViewBinding(BuckleOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BuckleOrderFragment target = this.target;
    // unbind works once: a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
