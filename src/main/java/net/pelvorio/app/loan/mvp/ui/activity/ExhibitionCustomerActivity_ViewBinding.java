/*
 * Fills the activity's four view fields by looking up each required view by id in a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so the activity's content must already be set when binding happens.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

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

public class ExhibitionCustomerActivity_ViewBinding implements Unbinder {
  private ExhibitionCustomerActivity target;

  @UiThread
  public ExhibitionCustomerActivity_ViewBinding(ExhibitionCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitionCustomerActivity_ViewBinding(ExhibitionCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvExhibitionCustomer = Utils.findRequiredViewAsType(source, R.id.rv_exhibition_customer, "field 'mRvExhibitionCustomer'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionCustomerActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvExhibitionCustomer = null;
    target.mRefreshLayout = null;
  }
}
