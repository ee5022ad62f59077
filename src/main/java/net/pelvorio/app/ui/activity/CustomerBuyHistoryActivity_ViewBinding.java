/*
 * Binds the history screen's four view fields by looking up their ids under a root view and clears
 * them again on unbind. The target field is the only state and records whether the bindings are
 * still live.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class CustomerBuyHistoryActivity_ViewBinding implements Unbinder {
  private CustomerBuyHistoryActivity target;

  @UiThread
  public CustomerBuyHistoryActivity_ViewBinding(CustomerBuyHistoryActivity target) {
    // Uses the activity window's decor view as the lookup root, so the ids are searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerBuyHistoryActivity_ViewBinding(CustomerBuyHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvSuccessCustomer = Utils.findRequiredViewAsType(source, R.id.rv_success_customer, "field 'mRvSuccessCustomer'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerBuyHistoryActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mEtSearch = null;
    target.mRvSuccessCustomer = null;
    target.mRefreshLayout = null;
  }
}
