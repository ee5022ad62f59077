/*
 * Connects SignOrderListActivity's bound view fields and its onViewClicked handler to views found
 * under a source view, and undoes this in unbind. The constructor looks up each required view by
 * id and casts it to the field's type. The two search buttons also get debounced listeners that
 * forward clicks to onViewClicked. unbind clears every field and listener. It may run only once,
 * because a second call finds target null and throws.
 */
package net.pelvorio.app.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.pelvorio.app.R;

public class SignOrderListActivity_ViewBinding implements Unbinder {
  private SignOrderListActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View viewSearch;

  private View viewSearchCancle;

  @UiThread
  public SignOrderListActivity_ViewBinding(final SignOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // Lookup and cast are split so that the same view object also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewSearch = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its debounce resets, then
    // forwards the click to onViewClicked.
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
    viewSearchCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPcflOrder = Utils.findRequiredViewAsType(source, R.id.pcfl_order, "field 'mPcflOrder'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignOrderListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbind.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mTvSearch = null;
    target.mVpOrder = null;
    target.mTbOrder = null;
    target.mClOrderList = null;
    target.mClSearch = null;
    target.mTvSearchCancle = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mPcflOrder = null;

    // Listeners are detached so the views stop calling into the activity.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchCancle.setOnClickListener(null);
    viewSearchCancle = null;
  }
}
