/*
 * Connects ProductSearchActivity's view fields and click handler to views found by id under a root
 * view, and undoes this in unbind. The constructor fills each bound field with a required lookup.
 * For the back, clear-history and smart-match views, it installs a DebouncingOnClickListener that
 * forwards to onViewClicked. It keeps those three views so unbind can detach their listeners, and
 * unbind may run once per binding.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view; the next two fields
   * serve the same purpose.
   */
  private View viewSmartMatch;

  private View viewClearHistory;

  private View viewBack;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing or the view has
    // another type.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_smart_match, "field 'mIvSmartMatch' and method 'onViewClicked'");
    target.mIvSmartMatch = Utils.castView(view, R.id.iv_smart_match, "field 'mIvSmartMatch'", ImageView.class);
    viewSmartMatch = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'mTvHotSearch'", TextView.class);
    target.mFtlHotSearch = Utils.findRequiredViewAsType(source, R.id.ftl_hot_search, "field 'mFtlHotSearch'", FlowTagLayout.class);
    target.mTvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'mTvSearchHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'mIvClearHistory' and method 'onViewClicked'");
    target.mIvClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'mIvClearHistory'", ImageView.class);
    viewClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFtlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ftl_search_history, "field 'mFtlSearchHistory'", FlowTagLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mClListErrorHeader = Utils.findRequiredViewAsType(source, R.id.cl_list_error_header, "field 'mClListErrorHeader'", ConstraintLayout.class);
    // The back view has no field; it is looked up only to receive the shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer refers to the views.
    target.mEtSearch = null;
    target.mIvSmartMatch = null;
    target.mTvHotSearch = null;
    target.mFtlHotSearch = null;
    target.mTvSearchHistory = null;
    target.mIvClearHistory = null;
    target.mFtlSearchHistory = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mClListErrorHeader = null;

    // Removing the listeners drops their reference to the captured activity.
    viewSmartMatch.setOnClickListener(null);
    viewSmartMatch = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
