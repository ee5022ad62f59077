/*
 * Finds the fragment's recycler view, refresh layout and error header in the inflated layout root
 * and assigns them to its fields; unbind() reverses this once. Each lookup fails at construction
 * if its id is missing from the layout.
 */
package net.pelvorio.app.loan.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class LoanProductListFragment_ViewBinding implements Unbinder {
  private LoanProductListFragment target;

  @UiThread
  public LoanProductListFragment_ViewBinding(LoanProductListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'mRecyclerView\'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field \'mRefreshLayout\'", SmartRefreshLayout.class);
    target.mClListErrorHeader = Utils.findRequiredViewAsType(source, R.id.cl_list_error_header, "field \'mClListErrorHeader\'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanProductListFragment target = this.target;
    // A second call throws here, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mClListErrorHeader = null;
  }
}
