/*
 * Fills the five view fields of ProudctIncomingListActivity from views found by id under a root
 * view, and clears them again in unbind. Each lookup is required, so a layout lacking one of these
 * ids, or holding a view of another type, fails at binding time. No click handlers are bound here;
 * the activity sets its own listeners in code.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

import net.pelvorio.app.R;

public class ProudctIncomingListActivity_ViewBinding implements Unbinder {
  private ProudctIncomingListActivity target;

  @UiThread
  public ProudctIncomingListActivity_ViewBinding(ProudctIncomingListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProudctIncomingListActivity_ViewBinding(ProudctIncomingListActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProudctIncomingListActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mDropDownMenu = null;
    target.mEtSearch = null;
  }
}
