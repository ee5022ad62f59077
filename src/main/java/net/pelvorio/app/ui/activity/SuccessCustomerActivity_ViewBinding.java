/*
 * Binds SuccessCustomerActivity's toolbar, search box, list and refresh layout from a root view,
 * and clears them in unbind. Each required view is looked up by id and cast to its field's type.
 * The search box also gets a click listener that forwards to onViewClicked, and it is kept so that
 * unbind can remove that listener.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class SuccessCustomerActivity_ViewBinding implements Unbinder {
  private SuccessCustomerActivity target;

  private View etSearchView;

  @UiThread
  public SuccessCustomerActivity_ViewBinding(SuccessCustomerActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessCustomerActivity_ViewBinding(final SuccessCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    etSearchView = view;
    // The debouncing listener drops back-to-back taps, so each burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvSuccessCustomer = Utils.findRequiredViewAsType(source, R.id.rv_success_customer, "field 'mRvSuccessCustomer'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessCustomerActivity target = this.target;
    // The first call nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mEtSearch = null;
    target.mRvSuccessCustomer = null;
    target.mRefreshLayout = null;

    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
