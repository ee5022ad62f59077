/*
 * Looks up the order-list activity's views by id, stores them in the activity's fields, and routes
 * clicks on four of them to the activity's single onViewClicked handler. The constructor does all
 * the binding in one pass, on the UI thread, once the layout is inflated. It keeps each clicked
 * view so that unbind can later detach the listeners. unbind undoes both steps and must run at
 * most once per binding, because a second call throws.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class BuckleOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's whole life and nulled by unbind; a null value is what marks the binding
   * as already cleared.
   */
  private BuckleOrderListActivity target;

  /**
   * The clickable views are kept here because the activity fields are nulled first in unbind, and
   * these references are still needed to remove the listeners afterwards.
   */
  private View searchView;

  private View goBuckleRecordingView;

  private View searchCancelView;

  private View customerServiceView;

  @UiThread
  public BuckleOrderListActivity_ViewBinding(BuckleOrderListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuckleOrderListActivity_ViewBinding(final BuckleOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error. Fields set before a failing lookup stay assigned
    // on the activity.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // A clickable view is fetched once as a plain View, then cast for the field, stored for unbind
    // and given the listener, so all three share one reference.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    // All four listeners call the same onViewClicked, so that method has to tell the views apart
    // by the id of the View it receives. The debouncing base class drops repeated clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_buckle_recording, "field 'mTvGoBuckleRecording' and method 'onViewClicked'");
    target.mTvGoBuckleRecording = Utils.castView(view, R.id.tv_go_buckle_recording, "field 'mTvGoBuckleRecording'", TextView.class);
    goBuckleRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mVpOrder'", ViewPager.class);
    target.mTbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'mTbOrder'", TabLayout.class);
    target.mClOrderList = Utils.findRequiredViewAsType(source, R.id.cl_order_list, "field 'mClOrderList'", ConstraintLayout.class);
    target.mClSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'mClSearch'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancle, "field 'mTvSearchCancle' and method 'onViewClicked'");
    target.mTvSearchCancle = Utils.castView(view, R.id.tv_search_cancle, "field 'mTvSearchCancle'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mIvCustomerService' and method 'onViewClicked'");
    target.mIvCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'mIvCustomerService'", ImageView.class);
    customerServiceView = view;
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
    // Copies the target to a local and nulls the field before any other work, so a repeated call
    // fails at the guard and clears nothing twice.
    BuckleOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvSearch = null;
    target.mTvGoBuckleRecording = null;
    target.mVpOrder = null;
    target.mTbOrder = null;
    target.mClOrderList = null;
    target.mClSearch = null;
    target.mTvSearchCancle = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mIvCustomerService = null;

    // Removing each listener drops the anonymous class, which holds a reference to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    goBuckleRecordingView.setOnClickListener(null);
    goBuckleRecordingView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
